/*
 * Lets the user edit the saved bezel step through a text field and a Done button. Done parses the
 * text as an Int and saves it through ConfigManage only when it lies in 100..1,000,000, then
 * closes the screen; any other input shows a toast and keeps the screen open. Rotary scrolling
 * changes only the field's text, and nothing is saved until Done. configManage must be assigned
 * before the listeners run, which onCreate does first.
 */
package com.zalroria.tasker

import android.os.Bundle
import android.view.InputDevice
import android.view.MotionEvent
import android.view.ViewConfiguration

import androidx.activity.ComponentActivity
import androidx.core.view.ViewConfigurationCompat

import com.zalroria.tasker.databinding.ActivityBezelSelectBinding

import miveren.hlibs.android.helper.Ui

class BezelConfigActivity : ComponentActivity() {
    private lateinit var binding : ActivityBezelSelectBinding;
    lateinit var configManage: ConfigManage;
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configManage = ConfigManage(this);
        binding= ActivityBezelSelectBinding.inflate(layoutInflater);
        setContentView(binding.root);
        var activity = this;
        binding.buttonDone.setOnClickListener {
            val value=binding.textValue.text.toString().toIntOrNull();
            // A null from toIntOrNull, for empty, non-numeric or Int-overflowing text, fails this
            // check just like an out-of-range number.
            if(value != null && value in 100..1000000){
                activity.configManage.bezelValue =value;
                activity.finish();
            }
            else{
                Ui.Toast(activity,activity.getString(R.string.value_from_100_to_1_000_000))
            }
        };
        // The field starts with the saved value, or 10000 if none was ever stored.
        binding.textValue.setText(configManage.bezelValue.toString());
        // Rotary input steps the shown value up or down by the saved bezel value
        binding.textValue.setOnGenericMotionListener { v, event ->
            var handled = false

            if (event.action == MotionEvent.ACTION_SCROLL &&
                event.isFromSource(InputDevice.SOURCE_ROTARY_ENCODER)
            ) {
                var value: Long
                val vScroll = -event.getAxisValue(MotionEvent.AXIS_SCROLL)
                val factorVscroll= ViewConfigurationCompat.getScaledVerticalScrollFactor(ViewConfiguration.get(activity),activity)
                // The scroll factor sets the direction, and a product of exactly zero falls
                // through to the decrease branch. With a saved step of 10000 and the text 500, a
                // step up gives 10500, while a step down gives -9500.
                if(vScroll * factorVscroll>0){
                    // Long arithmetic keeps repeated steps from overflowing Int. There is no upper
                    // cap here; Done rejects anything above 1,000,000. Empty or non-numeric text
                    // counts as 0.
                    value =(binding.textValue.text.toString().toLongOrNull() ?: 0) + activity.configManage.bezelValue;
                    binding.textValue.setText(value.toString());
                }
                else {
                    value = (binding.textValue.text.toString().toLongOrNull() ?: 0) - activity.configManage.bezelValue;
                    // A decrease that would go below 100 leaves the text unchanged, so the -9500
                    // above is never shown.
                    if(value>=100){
                        binding.textValue.setText(value.toString());
                    }
                }
                // Every rotary scroll is consumed, even when the text did not change.
                handled = true
            }
            handled
        }
    }
    override fun onDestroy() {
        super.onDestroy()
    }
}

/*
 * Lets the user adjust a whole number with the rotary bezel and returns it to the caller. Each
 * bezel step adds or subtracts ConfigManage.bezelValue from the number shown in textValue, and
 * Done sends that text back as EXTRA_TEXT with RESULT_OK before finishing.
 */
package com.zalroria.tasker

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.activity.ComponentActivity
import androidx.core.view.InputDeviceCompat
import androidx.core.view.ViewConfigurationCompat
import com.zalroria.tasker.databinding.ActivityValueSelectBinding

class ValueSelectActivity : ComponentActivity() {

    private lateinit var binding: ActivityValueSelectBinding
    lateinit var configManage: ConfigManage
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configManage = ConfigManage(this)
        binding = ActivityValueSelectBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val activity: Activity = this
        binding.buttonDone.setOnClickListener {
            val result = Intent()
            // The value goes back as text, so the caller must parse it.
            result.putExtra(Intent.EXTRA_TEXT, binding.textValue.text.toString())
            activity.setResult(Activity.RESULT_OK, result)
            activity.finish()
        }
        // Returning true consumes rotary scroll events; any other motion event returns false so
        // the view's normal handling still runs.
        binding.textValue.setOnGenericMotionListener { view, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_SCROLL &&
                motionEvent.isFromSource(InputDeviceCompat.SOURCE_ROTARY_ENCODER)
            ) {
                // Don't forget the negation here
                val delta = -motionEvent.getAxisValue(MotionEvent.AXIS_SCROLL) *
                        ViewConfigurationCompat.getScaledVerticalScrollFactor(
                            ViewConfiguration.get(activity), activity
                        )

                // The field is parsed with toLong on every step, so it must hold digits only.
                // Example with bezelValue 100: 2050 turned up becomes 2150; turned down it would
                // be 1950, which is not above 2000, so the text stays 2050.
                if (delta > 0) {
                    var newValue: Long = binding.textValue.text.toString().toLong();
                    newValue += configManage.bezelValue
                    binding.textValue.text = newValue.toString()

                } else {
                    var newValue: Long = binding.textValue.text.toString().toLong();
                    newValue -= configManage.bezelValue
                    if (newValue > 2000) {
                        binding.textValue.text = newValue.toString()
                    }
                }
                true
            } else false
        }
    }

    override fun onDestroy() {
        super.onDestroy()

    }
}

/*
 * Tests two watch pickers. BezelConfigActivity edits the step stored in ConfigManage.bezelValue.
 * ValueSelectActivity moves an amount by that step and returns it as Intent.EXTRA_TEXT. Rotary
 * input comes from rotate, where a negative scroll steps up. The activities and config share the
 * default preferences, so the last test saves its step before starting the picker.
 */
package com.zalroria.tasker

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PickerTest {
    private val config = ConfigManage(RuntimeEnvironment.getApplication())

    @Test
    fun bezelStepShowsTheSavedStepAndRotaryChangesItAboveTheFloor() {
        val activity = Robolectric.buildActivity(BezelConfigActivity::class.java).setup().get()
        val value = activity.findViewById<EditText>(R.id.text_value)
        assertEquals("10000", value.text.toString())
        // One step up turns 10000 into 20000. Two steps down end at 10000 again, so the value does
        // not drop below 10000. An empty field also gives 10000 after a step up.
        rotate(value, -1f)
        assertEquals("20000", value.text.toString())
        rotate(value, 1f)
        rotate(value, 1f)
        assertEquals("10000", value.text.toString())
        value.setText("")
        rotate(value, -1f)
        assertEquals("10000", value.text.toString())
    }

    @Test
    fun bezelDoneSavesAStepInRangeAndRefusesOthers() {
        val activity = Robolectric.buildActivity(BezelConfigActivity::class.java).setup().get()
        val value = activity.findViewById<EditText>(R.id.text_value)
        // Values below 100, above 1,000,000, and an empty field each show the range toast and keep
        // the activity open. None of them replaces the saved 10000.
        for (refused in listOf("99", "1000001", "")) {
            value.setText(refused)
            activity.findViewById<TextView>(R.id.button_done).performClick()
            assertEquals("Value from 100 to 1,000,000", ShadowToast.getTextOfLatestToast())
            assertFalse(activity.isFinishing)
        }
        assertEquals(10000, config.bezelValue)
        value.setText("1000000")
        activity.findViewById<TextView>(R.id.button_done).performClick()
        assertTrue(activity.isFinishing)
        assertEquals(1000000, config.bezelValue)
    }

    @Test
    fun amountStepsBySavedStepStaysAbove2000AndIsReturned() {
        // The step of 500 is saved before the picker starts. One step up then reads 10500, so the
        // amount started at 10000.
        config.bezelValue = 500
        val activity = Robolectric.buildActivity(ValueSelectActivity::class.java).setup().get()
        val value = activity.findViewById<TextView>(R.id.text_value)
        rotate(value, -1f)
        assertEquals("10500", value.text.toString())
        // From 2600, a step down gives 2100. The next step would reach 1600, below 2000, so the
        // value stays at 2100.
        value.text = "2600"
        rotate(value, 1f)
        assertEquals("2100", value.text.toString())
        rotate(value, 1f)
        assertEquals("2100", value.text.toString())
        activity.findViewById<TextView>(R.id.button_done).performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("2100", shadowOf(activity).resultIntent.getStringExtra(Intent.EXTRA_TEXT))
    }
}

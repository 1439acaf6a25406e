/*
 * Runs MainActivity on a round 227dp screen through Robolectric and checks its seven-row list: the
 * title, yesterday, today and tomorrow as lunar dates, settings, the version, and a last row with
 * its menu hidden. The day rows are compared with Lunar computed for UTC+7 from today's calendar.
 * A shorter screen checks the delayed scroll to tomorrow. The version row is tested against a
 * local HTTPS server that answers the newest-release query with chosen JSON, and the main looper
 * is pumped until the toast posted by the background reply appears.
 */
package com.zalroria.tasker

import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import miveren.hlibs.other.Lunar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.MetadataServer
import java.time.Duration
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w227dp-h227dp-round")
class MainActivityTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val list = activity.findViewById<RecyclerView>(R.id.recycle_view)
    /**
     * Reads the text of one TextView in a bound row. It throws if the row has no view with that
     * id.
     */
    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()

    @Test
    fun rowsShowTitleLunarDaysSettingsAndVersion() {
        assertEquals(7, list.adapter!!.itemCount)
        assertEquals("Tasker", text(row(list, 0), R.id.layout_title))
        listOf(-1 to "Yesterday", 0 to "Today", 1 to "Tomorrow").forEachIndexed { i, (shift, word) ->
            val day = Calendar.getInstance().apply { add(Calendar.DATE, shift) }
            // Calendar months start at 0, so adding 1 gives the 1-based month that Lunar takes.
            // 7.0 is the UTC offset in hours. lunar[0] is the lunar day and lunar[1] the lunar
            // month.
            val lunar = Lunar.convertSolar2Lunar(day.get(Calendar.DATE), day.get(Calendar.MONTH) + 1, day.get(Calendar.YEAR), 7.0)
            val row = row(list, i + 1)
            assertEquals("${lunar[0]}, Th.${lunar[1]} ÂL", text(row, R.id.textView))
            val date = "%02d/%02d".format(day.get(Calendar.DATE), day.get(Calendar.MONTH) + 1)
            // Only the weekday is left open, as CN or T2 to T7. For example, tomorrow on 5 March
            // must match "Tomorrow - T4, 05/03" or another weekday code. The row text doubles as
            // the failure message.
            assertTrue(text(row, R.id.textView1), text(row, R.id.textView1).matches(Regex("$word - (CN|T[2-7]), $date")))
            if (shift == 0) {
                val moon = activity.getDrawable(App.getMoonIcon(lunar[0]))!!.constantState
                assertEquals(moon, row.findViewById<ImageView>(R.id.image).drawable.constantState)
            }
        }
        assertEquals("Settings", text(row(list, 4), R.id.textView))
        assertEquals("1.1.171.release", text(row(list, 5), R.id.textView))
        assertEquals(View.GONE, row(list, 6).findViewById<View>(R.id.layout_menu).visibility)
    }

    @Test
    @Config(qualifiers = "w227dp-h160dp-round")
    fun scrollsToTomorrowAfterASecond() {
        val manager = list.layoutManager!!
        // On the 160dp-high screen, tomorrow's row at position 3 is not laid out at the start.
        assertEquals(null, manager.findViewByPosition(3))
        // Moves the main looper's clock forward three seconds, so a scroll posted with a delay at
        // start-up gets to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(manager.findViewByPosition(3)!!.let { it.top >= 0 && it.bottom <= list.height })
    }

    @Test
    fun settingsRowOpensSettings() {
        row(list, 4).performClick()
        assertEquals(SettingsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun versionRowTellsWhetherANewerVersionIsOut() {
        val keys = "target/stub-tls.p12"
        // The served versionCode 171 matches the app's 1.1.171, so the reply counts as up to date.
        MetadataServer("""{"elements":[{"versionCode":171,"versionName":"1.1.171"}]}""", 443, keys, "stubpass").use {
            row(list, 5).performClick()
            assertEquals("Your app is up to date", awaitToast())
        }
        // Clears the latest toast so that the next awaitToast cannot return the previous message.
        org.robolectric.shadows.ShadowToast.reset()
        MetadataServer("""{"elements":[{"versionCode":172,"versionName":"1.1.172"}]}""", 443, keys, "stubpass").use {
            row(list, 5).performClick()
            assertEquals("Version 1.1.172 available, please check from zalroria.com or Play Store", awaitToast())
        }
        org.robolectric.shadows.ShadowToast.reset()
        MetadataServer("""{"other":1}""", 443, keys, "stubpass").use {
            row(list, 5).performClick()
            val looper = shadowOf(Looper.getMainLooper())
            val deadline = System.currentTimeMillis() + 20_000
            // JSON without elements must produce no toast, so the test instead waits up to 20
            // seconds for the reply to post anything to the main looper, then runs it.
            while (looper.isIdle && System.currentTimeMillis() < deadline) Thread.sleep(50)
            assertFalse("the answer never reached the main thread", looper.isIdle)
            looper.idle()
        }
        // The unusable answer shows no toast and leaves the activity open.
        assertEquals(null, org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
    }
}

/*
 * Drives the app under Robolectric as a smoke run that prints what it sees and asserts nothing.
 * The round 227dp xhdpi qualifiers pick the watch resources, and native graphics mode makes
 * drawing produce real pixels for the screenshot. The main screen is read through the activity's
 * views. Then the three complication services are created one by one, and each is both requested
 * and previewed for two text types.
 */
package com.zalroria.tasker

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.wear.complications.ComplicationProviderService
import androidx.wear.complications.ComplicationRequest
import androidx.wear.complications.data.ComplicationData
import androidx.wear.complications.data.ComplicationType
import androidx.wear.complications.data.LongTextComplicationData
import androidx.wear.complications.data.ShortTextComplicationData
import com.zalroria.tasker.complication.DuoCalendarComp
import com.zalroria.tasker.complication.LunarCalendarComp
import com.zalroria.tasker.complication.SingleLineLunarCalendarComp
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The README's start command: Robolectric plays a round watch, launches MainActivity, prints each
 * row and writes target/main-screen.png; then, as a watch face would, asks each complication
 * provider for SHORT_TEXT and LONG_TEXT data and previews and prints their texts.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w227dp-h227dp-round-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartWatch {
    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs work posted to the main looper within two seconds of simulated time, so anything
        // queued during setup is done before the list is counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val list = activity.findViewById<RecyclerView>(R.id.recycle_view)
        println("Main screen rows:")
        // adapter!! throws if the list still has no adapter at this point.
        for (position in 0 until list.adapter!!.itemCount) {
            val row = row(list, position)
            val title = row.findViewById<TextView>(R.id.layout_title)
            // A row with a visible layout_title prints that title; any other row prints textView
            // and textView1 joined by " | ".
            val text = if (title.visibility == View.VISIBLE) title.text
            else "${row.findViewById<TextView>(R.id.textView).text} | ${row.findViewById<TextView>(R.id.textView1).text}"
            println("  $position: $text")
        }
        val root = activity.window.decorView
        // The bitmap takes the decor view's laid-out size; a width or height of 0 makes
        // createBitmap throw IllegalArgumentException.
        val screen = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(screen))
        // The path is relative to the run's working directory, and outputStream throws
        // FileNotFoundException if the target directory does not exist.
        val png = File("target/main-screen.png")
        png.outputStream().use { screen.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${png.absolutePath}")

        println("Complications:")
        for (provider in listOf(DuoCalendarComp::class.java, LunarCalendarComp::class.java, SingleLineLunarCalendarComp::class.java)) {
            // setupService creates the service and runs its onCreate before any request is sent.
            val service = Robolectric.setupService(provider)
            for (type in listOf(ComplicationType.SHORT_TEXT, ComplicationType.LONG_TEXT)) {
                // The listener prints only what the provider delivers, so a provider that never
                // calls back leaves no live line for that type.
                service.onComplicationRequest(ComplicationRequest(1, type), object : ComplicationProviderService.ComplicationRequestListener {
                    override fun onComplicationData(complicationData: ComplicationData?) {
                        println("  ${provider.simpleName} $type: ${describe(complicationData)}")
                    }
                })
                // The preview is asked for separately, so each of the six provider and type pairs
                // prints a preview line beside its live one.
                println("  ${provider.simpleName} $type preview: ${describe(service.getPreviewData(type))}")
            }
        }
    }

    /**
     * Only texts are shown as written; images and tap actions are reported by presence alone, and
     * null or any other data type prints "nothing".
     */
    private fun describe(data: ComplicationData?): String = when (data) {
        is ShortTextComplicationData -> listOfNotNull(data.title?.let { "title \"$it\"" }, "text \"${data.text}\"",
            data.monochromaticImage?.let { "moon image" }, data.tapAction?.let { "tap opens MainActivity" }).joinToString(", ")
        is LongTextComplicationData -> listOfNotNull("text \"${data.text}\"", data.smallImage?.let { "moon image" },
            data.tapAction?.let { "tap opens MainActivity" }).joinToString(", ")
        else -> "nothing"
    }
}

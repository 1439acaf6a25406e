/*
 * Publishes a watch-face complication showing today's date as converted by the Lunar helper, in a
 * short-text form and a long-text form. Both getPreviewData and onComplicationRequest read the
 * current day, month and year with DateFormat and pass them to Lunar.convertSolar2Lunar. They
 * build the text from the first two elements of the returned array and pick a moon drawable with
 * App.getMoonIcon from the first element. The preview path builds data without a tap action. A
 * live request adds a pending intent from ComplicationToggleReceiver and delivers the data through
 * the listener.
 */
package com.zalroria.tasker.complication

import android.content.ComponentName
import android.graphics.drawable.Icon
import android.text.format.DateFormat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.wear.complications.ComplicationProviderService
import androidx.wear.complications.ComplicationRequest
import androidx.wear.complications.data.ComplicationData
import androidx.wear.complications.data.ComplicationType
import androidx.wear.complications.data.LongTextComplicationData
import androidx.wear.complications.data.MonochromaticImage
import androidx.wear.complications.data.PlainComplicationText
import androidx.wear.complications.data.ShortTextComplicationData
import androidx.wear.complications.data.SmallImage
import androidx.wear.complications.data.SmallImageType
import com.zalroria.tasker.App
import miveren.hlibs.other.Lunar
import java.util.Date

class SingleLineLunarCalendarComp : ComplicationProviderService() {

    /**
     * Returns the sample shown in the complication picker. It runs the same conversion on the real
     * current date, so the preview changes with the day, and it has no tap action.
     */
    override fun getPreviewData(type: ComplicationType): ComplicationData? {
        when (type) {
            ComplicationType.SHORT_TEXT -> {
                // Year, day and month each come from their own Date() instance, formatted with a
                // numeric pattern and parsed back to Int; for example "07" becomes 7.
                val year = DateFormat.format("yyyy", Date()).toString().toInt()
                val lunar = Lunar.convertSolar2Lunar(
                    DateFormat.format("dd", Date()).toString().toInt(),
                    DateFormat.format("MM", Date()).toString().toInt(),
                    year,
                    7.0
                )
                // The short form joins the first array element and Lunar.getMontCompact of the
                // second with a slash; the long form uses a comma and getLunarShortMont instead.
                val content = "${lunar[0]}/${Lunar.getMontCompact(lunar[1])}"
                val contentText = PlainComplicationText.Builder(content).build()
                val label = "1 line lunar"
                val labelText = PlainComplicationText.Builder(label).build()
                // The drawable id is chosen from the same first element that appears in the text.
                val moonIcon = ContextCompat.getDrawable(this, App.getMoonIcon(lunar[0]))
                return ShortTextComplicationData.Builder(contentText, labelText).apply {
                    setMonochromaticImage(MonochromaticImage.Builder(
                        Icon.createWithBitmap(moonIcon?.toBitmap())
                    ).build())
                }.build()
            }
            ComplicationType.LONG_TEXT -> {
                val year = DateFormat.format("yyyy", Date()).toString().toInt()
                val lunar = Lunar.convertSolar2Lunar(
                    DateFormat.format("dd", Date()).toString().toInt(),
                    DateFormat.format("MM", Date()).toString().toInt(),
                    year,
                    7.0
                )
                val content = "${lunar[0]},${Lunar.getLunarShortMont(lunar[1])}"
                val contentText = PlainComplicationText.Builder(content).build()
                val label = "Lunar Calendar 1 line"
                val labelText = PlainComplicationText.Builder(label).build()
                val moonIcon = ContextCompat.getDrawable(this, App.getMoonIcon(lunar[0]))
                return LongTextComplicationData.Builder(contentText, labelText).apply {
                    setSmallImage(SmallImage.Builder(
                        Icon.createWithBitmap(moonIcon?.toBitmap()), SmallImageType.ICON
                    ).build())
                }.build()
            }
            else -> {
                // Types other than SHORT_TEXT and LONG_TEXT get no preview.
                return null
            }
        }
    }

    override fun onComplicationDeactivated(complicationId: Int) {
    }

    /**
     * Builds live data for the requested type and hands it to the listener; for any other type
     * nothing is sent.
     */
    override fun onComplicationRequest(
        request: ComplicationRequest,
        listener: ComplicationRequestListener
    ) {
        // The toggle intent receives this provider's component name and the instance id of the
        // request being served.
        val thisProvider = ComponentName(this, javaClass)
        val complicationPendingIntent =
            ComplicationToggleReceiver.getToggleIntent(
                this, thisProvider, request.complicationInstanceId
            )
        when (request.complicationType) {
            ComplicationType.SHORT_TEXT -> {
                val year = DateFormat.format("yyyy", Date()).toString().toInt()
                val lunar = Lunar.convertSolar2Lunar(
                    DateFormat.format("dd", Date()).toString().toInt(),
                    DateFormat.format("MM", Date()).toString().toInt(), year, 7.0
                )
                val content = "${lunar[0]}/${Lunar.getMontCompact(lunar[1])}"
                val contentText = PlainComplicationText.Builder(content).build()
                val label = "Lunar Calendar 1 line"
                val labelText = PlainComplicationText.Builder(label).build()
                val moonIcon = ContextCompat.getDrawable(this, App.getMoonIcon(lunar[0]))
                val complicationData = ShortTextComplicationData.Builder(contentText, labelText).apply {
                        // Unlike the preview, live data carries the toggle intent as its tap
                        // action.
                        setTapAction(complicationPendingIntent)
                        setMonochromaticImage(
                            MonochromaticImage.Builder(
                                Icon.createWithBitmap(moonIcon?.toBitmap())
                            ).build()
                        )
                    }.build()
                try {
                    listener.onComplicationData(complicationData)
                } catch (ex: Exception) {
                }
            }
            ComplicationType.LONG_TEXT -> {
                val year = DateFormat.format("yyyy", Date()).toString().toInt()
                val lunar = Lunar.convertSolar2Lunar(
                    DateFormat.format("dd", Date()).toString().toInt(),
                    DateFormat.format("MM", Date()).toString().toInt(),
                    year,
                    7.0
                )
                val content = "${lunar[0]},${Lunar.getLunarShortMont(lunar[1])}"
                val contentText = PlainComplicationText.Builder(content).build()
                // This live long label differs from both the short label and the long preview
                // label, so the picker and the placed complication can show different labels.
                val label = "Lunar Cal Long"
                val labelText = PlainComplicationText.Builder(label).build()
                val moonIcon = ContextCompat.getDrawable(this, App.getMoonIcon(lunar[0]))
                val complicationData = LongTextComplicationData.Builder(contentText, labelText).apply {
                        setTapAction(complicationPendingIntent)
                        setSmallImage(SmallImage.Builder(
                            Icon.createWithBitmap(moonIcon?.toBitmap()), SmallImageType.ICON
                        ).build())
                    }.build()
                try {
                    listener.onComplicationData(complicationData)
                } catch (ex: Exception) {
                }
            }
            else -> {
            }
        }
    }

    companion object
}

/*
 * Serves a complication showing only today's lunar date, in short-text and long-text forms. Each
 * text reads today's day, month and year through DateFormat, parses them to Int and passes them
 * with 7.0 to Lunar.convertSolar2Lunar. Element 0 of the result gives the lunar day, and element 1
 * is turned into a month label. The short form shows the day as its text and the compact month
 * from Lunar.getMontCompact as its title, while the long form joins the day and the month from
 * Lunar.getLunarShortMont in one string. Live data gets a tap action from
 * ComplicationToggleReceiver.getToggleIntent; previews do not.
 */
package com.zalroria.tasker.complication

import android.content.ComponentName
import android.text.format.DateFormat
import androidx.wear.complications.ComplicationProviderService
import androidx.wear.complications.ComplicationRequest
import androidx.wear.complications.data.ComplicationData
import androidx.wear.complications.data.ComplicationType
import androidx.wear.complications.data.LongTextComplicationData
import androidx.wear.complications.data.PlainComplicationText
import androidx.wear.complications.data.ShortTextComplicationData
import miveren.hlibs.other.Lunar
import java.util.Date

/**
 * Complication that shows today's lunar day and month.
 */
class LunarCalendarComp : ComplicationProviderService() {

    /**
     * Answers one complication request; types other than SHORT_TEXT and LONG_TEXT fall to the
     * empty else branch, so listener is never called for them.
     */
    override fun onComplicationRequest(
        request: ComplicationRequest,
        listener: ComplicationRequestListener
    ) {
        // Keyed by complicationInstanceId, so each placed instance opens MainActivity with its own
        // id in the extras.
        val complicationPendingIntent = ComplicationToggleReceiver.getToggleIntent(
            this, ComponentName(this, javaClass), request.complicationInstanceId
        )

        when (request.complicationType) {
            ComplicationType.SHORT_TEXT -> {
                // The lunar day alone, converted with toString, is the main text and the compact
                // month name is set as the title; "Lunar Calendar Short" is only the content
                // description.
                val data = ShortTextComplicationData.Builder(
                    PlainComplicationText.Builder(
                        Lunar.convertSolar2Lunar(
                            DateFormat.format("dd", Date()).toString().toInt(),
                            DateFormat.format("MM", Date()).toString().toInt(),
                            DateFormat.format("yyyy", Date()).toString().toInt(), 7.0
                        ).get(0).toString()
                    ).build(),
                    PlainComplicationText.Builder("Lunar Calendar Short").build()
                ).setTitle(
                    PlainComplicationText.Builder(
                        Lunar.getMontCompact(
                            Lunar.convertSolar2Lunar(
                                DateFormat.format("dd", Date()).toString().toInt(),
                                DateFormat.format("MM", Date()).toString().toInt(),
                                DateFormat.format("yyyy", Date()).toString().toInt(), 7.0
                            ).get(1)
                        )
                    ).build()
                ).setTapAction(
                    complicationPendingIntent
                ).build()
                // Delivery errors are caught and dropped, so the request ends without an update.
                try {
                    listener.onComplicationData(data)
                } catch (_: Exception) {
                }
            }

            ComplicationType.LONG_TEXT -> {
                // The long form uses getLunarShortMont instead of getMontCompact and joins the two
                // parts with a comma. The text is the lunar day, ",", then that month label, with
                // no other characters around them.
                val data = LongTextComplicationData.Builder(
                    PlainComplicationText.Builder(
                        "${
                            Lunar.convertSolar2Lunar(
                                DateFormat.format("dd", Date()).toString().toInt(),
                                DateFormat.format("MM", Date()).toString().toInt(),
                                DateFormat.format("yyyy", Date()).toString().toInt(), 7.0
                            ).get(0)
                        },${
                            Lunar.getLunarShortMont(
                                Lunar.convertSolar2Lunar(
                                    DateFormat.format("dd", Date()).toString().toInt(),
                                    DateFormat.format("MM", Date()).toString().toInt(),
                                    DateFormat.format("yyyy", Date()).toString().toInt(), 7.0
                                ).get(1)
                            )
                        }"
                    ).build(),
                    PlainComplicationText.Builder("Lunar Cal Long").build(),
                ).setTapAction(
                    complicationPendingIntent
                ).build()
                // As in the short branch, an exception from delivery is swallowed.
                try {
                    listener.onComplicationData(data)
                } catch (_: Exception) {
                }
            }

            else -> {}
        }
    }

    /**
     * Editor preview built from the current date exactly as the live data, minus the tap action;
     * null is returned for any type other than SHORT_TEXT or LONG_TEXT.
     */
    override fun getPreviewData(type: ComplicationType): ComplicationData? {
        return when (type) {
            ComplicationType.SHORT_TEXT -> ShortTextComplicationData.Builder(
                PlainComplicationText.Builder(
                    Lunar.convertSolar2Lunar(
                        DateFormat.format("dd", Date()).toString().toInt(),
                        DateFormat.format("MM", Date()).toString().toInt(),
                        DateFormat.format("yyyy", Date()).toString().toInt(), 7.0
                    ).get(0).toString()
                ).build(),
                PlainComplicationText.Builder("Lunar Calendar Short").build()
            ).setTitle(
                PlainComplicationText.Builder(
                    Lunar.getMontCompact(
                        Lunar.convertSolar2Lunar(
                            DateFormat.format("dd", Date()).toString().toInt(),
                            DateFormat.format("MM", Date()).toString().toInt(),
                            DateFormat.format("yyyy", Date()).toString().toInt(), 7.0
                        ).get(1)
                    )
                ).build()
            ).build()

            // The content description here is "Lunar Calendar Long", while the live long form
            // sends "Lunar Cal Long"; the displayed text is the same.
            ComplicationType.LONG_TEXT -> LongTextComplicationData.Builder(
                PlainComplicationText.Builder(
                    "${
                        Lunar.convertSolar2Lunar(
                            DateFormat.format("dd", Date()).toString().toInt(),
                            DateFormat.format("MM", Date()).toString().toInt(),
                            DateFormat.format("yyyy", Date()).toString().toInt(), 7.0
                        ).get(0)
                    },${
                        Lunar.getLunarShortMont(
                            Lunar.convertSolar2Lunar(
                                DateFormat.format("dd", Date()).toString().toInt(),
                                DateFormat.format("MM", Date()).toString().toInt(),
                                DateFormat.format("yyyy", Date()).toString().toInt(), 7.0
                            ).get(1)
                        )
                    }"
                ).build(),
                PlainComplicationText.Builder("Lunar Calendar Long").build()
            ).build()

            else -> null
        }
    }

    /**
     * Nothing is kept per instance, so there is nothing to release.
     */
    override fun onComplicationDeactivated(complicationId: Int) {}

    companion object
}

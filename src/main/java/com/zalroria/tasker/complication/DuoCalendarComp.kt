/*
 * Serves a complication that pairs today's solar day and month with the lunar day and a compact
 * lunar month name, in short-text and long-text forms. Both onComplicationRequest and
 * getPreviewData read the current date through DateFormat and turn day, month and year into
 * integers. They pass these with 7.0 to Lunar.convertSolar2Lunar, use element 0 of the result as
 * the lunar day and hand element 1 to Lunar.getMontCompact. Live requests add the tap action built
 * by ComplicationToggleReceiver.getToggleIntent, while previews carry none. No state is kept
 * between calls, and refreshes after clock or time-zone changes are triggered by
 * ComplicationToggleReceiver.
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
 * Complication that shows today's solar date together with the lunar date.
 */
class DuoCalendarComp : ComplicationProviderService() {

    /**
     * Builds the data for one complication instance and delivers it through listener; for any type
     * other than SHORT_TEXT or LONG_TEXT the empty else branch runs and nothing is sent.
     */
    override fun onComplicationRequest(
        request: ComplicationRequest,
        listener: ComplicationRequestListener
    ) {
        // Created once per request and keyed by the instance id, so a tap opens MainActivity for
        // this specific complication.
        val complicationPendingIntent = ComplicationToggleReceiver.getToggleIntent(
            this, ComponentName(this, javaClass),
            request.complicationInstanceId
        )

        when (request.complicationType) {
            ComplicationType.SHORT_TEXT -> {
                // The short form parses "dd" and "MM" to Int, which drops leading zeros. On 5
                // March the text starts "5/T.3(", followed by the lunar day, a slash, the compact
                // lunar month and a closing parenthesis. The second builder argument is the
                // content description.
                val data = ShortTextComplicationData.Builder(
                    PlainComplicationText.Builder(
                        "${
                            DateFormat.format("dd", Date()).toString().toInt()
                        }/T.${
                            DateFormat.format("MM", Date()).toString().toInt()
                        }(${Lunar.convertSolar2Lunar(
                            DateFormat.format("dd", Date()).toString().toInt(),
                            DateFormat.format("MM", Date()).toString().toInt(),
                            DateFormat.format("yyyy", Date()).toString().toInt(), 7.0
                        ).get(0)}/${
                            Lunar.getMontCompact(
                                Lunar.convertSolar2Lunar(
                                    DateFormat.format("dd", Date()).toString().toInt(),
                                    DateFormat.format("MM", Date()).toString().toInt(),
                                    DateFormat.format("yyyy", Date()).toString().toInt(), 7.0
                                ).get(1)
                            )
                        })"
                    ).build(),
                    PlainComplicationText.Builder("Lunar Calendar Short").build()
                ).setTapAction(
                    complicationPendingIntent
                ).build()
                // Any exception thrown while delivering the data is swallowed, so the request
                // simply ends without an update.
                try {
                    listener.onComplicationData(data)
                } catch (_: Exception) {
                }
            }

            ComplicationType.LONG_TEXT -> {
                // The long form keeps the formatted strings as they are, so leading zeros stay. On
                // 5 March it gives "05/03(", then the lunar day, a dot, the compact lunar month
                // and ")". Only the separators and zero padding differ from the short form.
                val data = LongTextComplicationData.Builder(
                    PlainComplicationText.Builder(
                        "${
                            DateFormat.format("dd", Date())
                        }/${
                            DateFormat.format("MM", Date())
                        }(${Lunar.convertSolar2Lunar(
                            DateFormat.format("dd", Date()).toString().toInt(),
                            DateFormat.format("MM", Date()).toString().toInt(),
                            DateFormat.format("yyyy", Date()).toString().toInt(), 7.0
                        ).get(0)}.${
                            Lunar.getMontCompact(
                                Lunar.convertSolar2Lunar(
                                    DateFormat.format("dd", Date()).toString().toInt(),
                                    DateFormat.format("MM", Date()).toString().toInt(),
                                    DateFormat.format("yyyy", Date()).toString().toInt(), 7.0
                                ).get(1)
                            )
                        })"
                    ).build(),
                    PlainComplicationText.Builder("Lunar Cal Long").build(),
                ).setTapAction(
                    complicationPendingIntent
                ).build()
                try {
                    listener.onComplicationData(data)
                } catch (_: Exception) {
                }
            }

            else -> {}
        }
    }

    /**
     * Returns sample data for the editor using the real current date and the same text layouts as
     * onComplicationRequest, but without a tap action; unsupported types yield null.
     */
    override fun getPreviewData(type: ComplicationType): ComplicationData? {
        return when (type) {
            ComplicationType.SHORT_TEXT -> ShortTextComplicationData.Builder(
                PlainComplicationText.Builder(
                    "${
                        DateFormat.format("dd", Date()).toString().toInt()
                    }/T.${
                        DateFormat.format("MM", Date()).toString().toInt()
                    }(${Lunar.convertSolar2Lunar(
                        DateFormat.format("dd", Date()).toString().toInt(),
                        DateFormat.format("MM", Date()).toString().toInt(),
                        DateFormat.format("yyyy", Date()).toString().toInt(), 7.0
                    ).get(0)}/${
                        Lunar.getMontCompact(
                            Lunar.convertSolar2Lunar(
                                DateFormat.format("dd", Date()).toString().toInt(),
                                DateFormat.format("MM", Date()).toString().toInt(),
                                DateFormat.format("yyyy", Date()).toString().toInt(), 7.0
                            ).get(1)
                        )
                    })"
                ).build(),
                PlainComplicationText.Builder("Lunar Calendar Short").build()
            ).build()

            // Same text as the live long form; only the content description differs, "Lunar
            // Calendar Long" here against "Lunar Cal Long" in onComplicationRequest.
            ComplicationType.LONG_TEXT -> LongTextComplicationData.Builder(
                PlainComplicationText.Builder(
                    "${
                        DateFormat.format("dd", Date())
                    }/${
                        DateFormat.format("MM", Date())
                    }(${Lunar.convertSolar2Lunar(
                        DateFormat.format("dd", Date()).toString().toInt(),
                        DateFormat.format("MM", Date()).toString().toInt(),
                        DateFormat.format("yyyy", Date()).toString().toInt(), 7.0
                    ).get(0)}.${
                        Lunar.getMontCompact(
                            Lunar.convertSolar2Lunar(
                                DateFormat.format("dd", Date()).toString().toInt(),
                                DateFormat.format("MM", Date()).toString().toInt(),
                                DateFormat.format("yyyy", Date()).toString().toInt(), 7.0
                            ).get(1)
                        )
                    })"
                ).build(),
                PlainComplicationText.Builder("Lunar Calendar Long").build()
            ).build()

            else -> null
        }
    }

    /**
     * No per-instance state is held, so deactivation needs no cleanup.
     */
    override fun onComplicationDeactivated(complicationId: Int) {}

    companion object
}

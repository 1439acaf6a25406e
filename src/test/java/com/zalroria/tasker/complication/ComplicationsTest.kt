/*
 * Tests the three complication providers by calling onComplicationRequest and getPreviewData
 * directly and collecting what each sends to a listener. Texts are compared with Lunar for today
 * at UTC+7, computed once per test instance. Every short-text and long-text reply must carry a tap
 * PendingIntent into MainActivity with the complication id. A DATE_CHANGED broadcast must lead to
 * one update-all request per provider, in a fixed order, and an unrelated broadcast to none.
 */
package com.zalroria.tasker.complication

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.wear.complications.ComplicationProviderService
import androidx.wear.complications.ComplicationRequest
import androidx.wear.complications.data.ComplicationData
import androidx.wear.complications.data.ComplicationType
import androidx.wear.complications.data.LongTextComplicationData
import androidx.wear.complications.data.ShortTextComplicationData
import androidx.wear.complications.datasource.ComplicationDataSourceUpdateRequester
import com.zalroria.tasker.MainActivity
import miveren.hlibs.other.Lunar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class ComplicationsTest {
    private val now = Calendar.getInstance()
    private val day = now.get(Calendar.DATE)
    private val month = now.get(Calendar.MONTH) + 1
    /**
     * lunar holds the day, month, year and leap flag, as LunarTest shows.
     */
    private val lunar = Lunar.convertSolar2Lunar(day, month, now.get(Calendar.YEAR), 7.0)

    private fun request(service: ComplicationProviderService, type: ComplicationType): List<ComplicationData?> {
        val sent = mutableListOf<ComplicationData?>()
        // Complication id 5 must come back in the tap intent's extra. The list stays empty if the
        // provider sends nothing.
        service.onComplicationRequest(ComplicationRequest(5, type), object : ComplicationProviderService.ComplicationRequestListener {
            override fun onComplicationData(complicationData: ComplicationData?) {
                sent.add(complicationData)
            }
        })
        return sent
    }

    /** Asks for both text types and checks the texts, the tap into MainActivity and that other types get nothing. */
    private fun check(provider: Class<out ComplicationProviderService>, short: String, long: String): Pair<ShortTextComplicationData, LongTextComplicationData> {
        val service = Robolectric.setupService(provider)
        // single() requires exactly one reply, so sending twice or not at all fails. The cast also
        // checks the data type.
        val shortData = request(service, ComplicationType.SHORT_TEXT).single() as ShortTextComplicationData
        val longData = request(service, ComplicationType.LONG_TEXT).single() as LongTextComplicationData
        assertEquals(short, shortData.text.toString())
        assertEquals(long, longData.text.toString())
        for (data in listOf(shortData, longData)) {
            val tap = shadowOf(data.tapAction).savedIntent
            assertEquals(MainActivity::class.java.name, tap.component!!.className)
            assertEquals(5, tap.getIntExtra("EXTRA_COMPLICATION_ID", -1))
        }
        assertEquals(short, (service.getPreviewData(ComplicationType.SHORT_TEXT) as ShortTextComplicationData).text.toString())
        assertEquals(long, (service.getPreviewData(ComplicationType.LONG_TEXT) as LongTextComplicationData).text.toString())
        assertTrue(request(service, ComplicationType.RANGED_VALUE).isEmpty())
        assertEquals(null, service.getPreviewData(ComplicationType.SMALL_IMAGE))
        return shortData to longData
    }

    @Test
    fun duoCalendarShowsSolarAndLunarDates() {
        // For example, day 5 of month 3 with lunar day 15 of month 1 gives "5/T.3(15/T1)" as the
        // short text and "05/03(15.T1)" as the long text.
        check(DuoCalendarComp::class.java, "$day/T.$month(${lunar[0]}/T${lunar[1]})",
            "%02d/%02d(%d.T%d)".format(day, month, lunar[0], lunar[1]))
    }

    @Test
    fun lunarCalendarShowsDayWithMonthTitle() {
        val (short, _) = check(LunarCalendarComp::class.java, "${lunar[0]}", "${lunar[0]},Th.${lunar[1]}")
        // The short form splits the lunar date: the day is the text and T plus the month is the
        // title.
        assertEquals("T${lunar[1]}", short.title.toString())
    }

    @Test
    fun singleLineCarriesTheMoonImage() {
        val (short, long) = check(SingleLineLunarCalendarComp::class.java, "${lunar[0]}/T${lunar[1]}", "${lunar[0]},Th.${lunar[1]}")
        assertNotNull(short.monochromaticImage)
        assertNotNull(long.smallImage)
    }

    private fun updatesAfter(action: String): List<String> {
        val app = RuntimeEnvironment.getApplication()
        // The broadcast reaches the app's receivers when the main looper idles. The shadow then
        // lists every broadcast sent, which is narrowed to update-all requests and mapped to
        // provider class names.
        app.sendBroadcast(Intent(action))
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(app).broadcastIntents
            .filter { it.action == ComplicationDataSourceUpdateRequester.ACTION_REQUEST_UPDATE_ALL }
            .map { it.getParcelableExtra(ComplicationDataSourceUpdateRequester.EXTRA_PROVIDER_COMPONENT, ComponentName::class.java)!!.className }
    }

    @Test
    fun dateChangeRequestsUpdatesOfAllThreeProviders() {
        // The list is compared in order, so the providers must be asked in this sequence.
        assertEquals(
            listOf(DuoCalendarComp::class.java.name, LunarCalendarComp::class.java.name, SingleLineLunarCalendarComp::class.java.name),
            updatesAfter(Intent.ACTION_DATE_CHANGED)
        )
    }

    @Test
    fun unrelatedBroadcastRequestsNothing() {
        assertTrue(updatesAfter(Intent.ACTION_SCREEN_ON).isEmpty())
    }
}

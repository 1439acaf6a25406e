/*
 * Checks Lunar.convertSolar2Lunar, which maps a solar day, month and year plus a UTC offset in
 * hours to the lunar day, month, year and a leap-month flag of 1 or 0. The cases cover new years,
 * leap months, new moons that land on different days by time zone, and month and year ends.
 */
package miveren.hlibs.other

import org.junit.Assert.assertArrayEquals
import org.junit.Test

class LunarTest {
    private fun lunar(d: Int, m: Int, y: Int, zone: Double = 7.0) = Lunar.convertSolar2Lunar(d, m, y, zone)

    @Test
    fun newYearsStartOnTheNewMoonInVietnam() {
        assertArrayEquals(intArrayOf(1, 1, 2024, 0), lunar(10, 2, 2024))
        assertArrayEquals(intArrayOf(1, 1, 2025, 0), lunar(29, 1, 2025))
    }

    @Test
    fun leapMonthIsFlaggedAndTheNextMonthIsNot() {
        assertArrayEquals(intArrayOf(1, 2, 2023, 1), lunar(22, 3, 2023))
        assertArrayEquals(intArrayOf(2, 3, 2023, 0), lunar(21, 4, 2023))
        assertArrayEquals(intArrayOf(1, 6, 2025, 1), lunar(25, 7, 2025))
    }

    @Test
    fun timeZoneDecidesTheDayOfTheNewMoon() {
        // The 1985 new year fell a month apart in Vietnam (UTC+7) and China (UTC+8).
        assertArrayEquals(intArrayOf(1, 1, 1985, 0), lunar(21, 1, 1985))
        assertArrayEquals(intArrayOf(1, 12, 1984, 0), lunar(21, 1, 1985, 8.0))
    }

    @Test
    fun monthEndsAndYearEndsKeepTheLunarYear() {
        assertArrayEquals(intArrayOf(29, 12, 2024, 0), lunar(28, 1, 2025))
        // The day before a lunar new year still belongs to the previous lunar year's last month,
        // which here has 30 days.
        assertArrayEquals(intArrayOf(30, 12, 2023, 0), lunar(9, 2, 2024))
        assertArrayEquals(intArrayOf(25, 11, 1999, 0), lunar(1, 1, 2000))
        assertArrayEquals(intArrayOf(15, 8, 2024, 0), lunar(17, 9, 2024))
    }
}

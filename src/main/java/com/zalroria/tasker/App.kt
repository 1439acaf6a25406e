/*
 * Maps a lunar day to its moon-phase drawable through a fixed array held in the companion object,
 * so callers look it up as App.getMoonIcon without an App instance.
 */
package com.zalroria.tasker

import android.app.Application

class App : Application() {
    companion object {
        /**
         * Entry i is the drawable for lunar day i + 1, so day 15 reads index 14; a day of 0 or 31
         * throws ArrayIndexOutOfBoundsException.
         */
        private val moonIcons = intArrayOf(
            R.drawable.moon_0, R.drawable.moon_1, R.drawable.moon_2, R.drawable.moon_3,
            R.drawable.moon_4, R.drawable.moon_5, R.drawable.moon_6, R.drawable.moon_7,
            R.drawable.moon_8, R.drawable.moon_9, R.drawable.moon_10, R.drawable.moon_11,
            R.drawable.moon_12, R.drawable.moon_13, R.drawable.moon_14, R.drawable.moon_15,
            R.drawable.moon_16, R.drawable.moon_17, R.drawable.moon_18, R.drawable.moon_19,
            R.drawable.moon_20, R.drawable.moon_21, R.drawable.moon_22, R.drawable.moon_23,
            R.drawable.moon_24, R.drawable.moon_25, R.drawable.moon_26, R.drawable.moon_27,
            R.drawable.moon_28, R.drawable.moon_29
        )

        /** The moon phase drawable of a lunar day, 1 to 30. */
        fun getMoonIcon(lunarDay: Int): Int = moonIcons[lunarDay - 1]
    }
}

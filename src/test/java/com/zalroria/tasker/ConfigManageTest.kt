/*
 * Checks that ConfigManage keeps the app language, the first-run flag and the bezel step in the
 * app's default shared preferences. A second instance on the same context reads back what the
 * first wrote, and a stored language index that the enum doesn't know reads as the follow-system
 * default.
 */
package com.zalroria.tasker

import androidx.preference.PreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ConfigManageTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun settingsAreKeptInTheDefaultPreferences() {
        val first = ConfigManage(context)
        assertEquals(ConfigManage.APP_LANGUAGE.DEFAULT, first.appLanguage)
        assertTrue(first.isFirstInit)
        assertEquals(10000, first.bezelValue)
        first.appLanguage = ConfigManage.APP_LANGUAGE.VIETNAMES
        first.isFirstInit = false
        first.bezelValue = 2500
        // A new instance has to return the written values rather than the defaults checked above.
        val again = ConfigManage(context)
        assertEquals(ConfigManage.APP_LANGUAGE.VIETNAMES, again.appLanguage)
        assertEquals("Vietnamese(Tiếng Việt)", again.getAppLanguageName())
        assertFalse(again.isFirstInit)
        assertEquals(2500, again.bezelValue)
    }

    @Test
    fun unknownStoredLanguageReadsAsFollowSystem() {
        // Writes an index outside the enum directly under the key that ConfigManage reads.
        // commit() finishes the write before the read that follows.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("_conf_app_lang", 7).commit()
        assertEquals(ConfigManage.APP_LANGUAGE.DEFAULT, ConfigManage(context).appLanguage)
        assertEquals("Follow system(Hệ thống)", ConfigManage(context).getAppLanguageName())
    }
}

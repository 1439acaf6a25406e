/*
 * Wraps the app's default SharedPreferences in typed properties for the language, the first-run
 * flag and the bezel step. Each getter reads the preferences on every access, so nothing is cached
 * in this object, and each setter writes straight through.
 */
package com.zalroria.tasker

import android.content.Context
import android.content.SharedPreferences

import androidx.preference.PreferenceManager

class ConfigManage(val context: Context) {
    val prefrenceManage: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

    enum class APP_LANGUAGE(val type: Int) {
        DEFAULT(0), ENGLISH(1), VIETNAMES(2);
    }

    var appLanguage: APP_LANGUAGE
        get() {
            // Language is stored as the enum's type number, and any unknown number reads back as
            // DEFAULT.
            val languageType = prefrenceManage.getInt("_conf_app_lang", 0);
            if (languageType == APP_LANGUAGE.DEFAULT.type) {
                return APP_LANGUAGE.DEFAULT;
            } else if (languageType == APP_LANGUAGE.ENGLISH.type) {
                return APP_LANGUAGE.ENGLISH;
            } else if (languageType == APP_LANGUAGE.VIETNAMES.type) {
                return APP_LANGUAGE.VIETNAMES;
            } else {
                return APP_LANGUAGE.DEFAULT;
            }
        }
        set(value) {
            // commit writes synchronously, unlike the apply used by the other setters.
            prefrenceManage.edit().putInt("_conf_app_lang", value.type).commit();
        }
    var isFirstInit: Boolean
        get() = prefrenceManage.getBoolean("_conf_first_init", true)
        set(value) {
            prefrenceManage.edit().putBoolean("_conf_first_init", value).apply();
        }
    /**
     * Repeats the getter's number-to-language mapping on the raw stored int and returns fixed
     * bilingual labels.
     */
    fun getAppLanguageName():String{
        val languageType = prefrenceManage.getInt("_conf_app_lang", 0);
        if (languageType == APP_LANGUAGE.DEFAULT.type) {
            return "Follow system(Hệ thống)";
        } else if (languageType == APP_LANGUAGE.ENGLISH.type) {
            return "English(Tiếng Anh)";
        } else if (languageType == APP_LANGUAGE.VIETNAMES.type) {
            return "Vietnamese(Tiếng Việt)";
        } else {
            return "Follow system(Hệ thống)";
        }
    };
    var bezelValue:Int
        get() = prefrenceManage.getInt("_conf_bezel_value", 10000)
        set(value) {
            prefrenceManage.edit().putInt("_conf_bezel_value", value).apply();
        }

}

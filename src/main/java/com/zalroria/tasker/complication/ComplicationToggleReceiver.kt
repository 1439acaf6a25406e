/*
 * Reacts to system date, time and time-zone change broadcasts by asking the complication system to
 * refresh every active instance of three calendar providers. It also builds the tap action those
 * providers attach to their data. onReceive acts only on those three actions. getToggleIntent is
 * called from each provider's onComplicationRequest, so tapping a complication launches
 * MainActivity with the provider component and complication id as extras.
 */
package com.zalroria.tasker.complication

import android.app.ActivityOptions
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.wear.complications.datasource.ComplicationDataSourceUpdateRequester
import com.zalroria.tasker.MainActivity

class ComplicationToggleReceiver : BroadcastReceiver() {

    /**
     * Receives broadcast intents for date/time updates.
     */
    override fun onReceive(context: Context?, intent: Intent) {
        // A null context or any other action does nothing. A null action also does nothing,
        // because Kotlin's String?.equals returns false for a null receiver.
        if (context != null && (intent.action.equals(Intent.ACTION_DATE_CHANGED) || intent.action.equals(
                Intent.ACTION_TIME_CHANGED) || intent.action.equals(Intent.ACTION_TIMEZONE_CHANGED))) {
            try {
                // Each provider is refreshed in its own try block, so a failure for one still lets
                // the others update; requestUpdateAll covers every active instance of that
                // provider.
                ComplicationDataSourceUpdateRequester.create(
                    context, ComponentName(context, DuoCalendarComp::class.java)
                ).requestUpdateAll()
            } catch (_: Exception) {
            }

            try {
                ComplicationDataSourceUpdateRequester.create(
                    context, ComponentName(context, LunarCalendarComp::class.java)
                ).requestUpdateAll()
            } catch (_: Exception) {
            }

            try {
                ComplicationDataSourceUpdateRequester.create(
                    context, ComponentName(context, SingleLineLunarCalendarComp::class.java)
                )
                    .requestUpdateAll()
            } catch (_: Exception) {
            }
        }
    }

    companion object {
        /**
         * Extra keys under which getToggleIntent stores the provider component and complication id
         * for MainActivity.
         */
        private const val EXTRA_PROVIDER_COMPONENT: String = "EXTRA_PROVIDER_COMPONENT"
        private const val EXTRA_COMPLICATION_ID: String = "EXTRA_COMPLICATION_ID"


        /**
         * Creates a PendingIntent that opens MainActivity for the given complication.
         */
        @Suppress("DEPRECATION")
        fun getToggleIntent(
            context: Context,
            provider: ComponentName,
            complicationId: Int
        ): PendingIntent {
            val intent = Intent(context, MainActivity::class.java)
            // NEW_TASK is added because the intent is fired from a PendingIntent rather than from
            // inside an existing activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra(EXTRA_PROVIDER_COMPONENT, provider)
            intent.putExtra(EXTRA_COMPLICATION_ID, complicationId)

            val options: ActivityOptions = ActivityOptions.makeBasic()
            // On API 34 and later the creator must opt in before the PendingIntent may start an
            // activity from the background; the branch is skipped on older versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                options.setPendingIntentBackgroundActivityStartMode(
                    ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED
                )
            }

            // The complication id is the request code, so each complication gets its own
            // PendingIntent. A repeat call for the same id replaces the extras through
            // FLAG_UPDATE_CURRENT, and FLAG_IMMUTABLE stops the sender from changing them.
            return PendingIntent.getActivity(
                context, complicationId, intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
                options.toBundle()
            )!!
        }
    }
}

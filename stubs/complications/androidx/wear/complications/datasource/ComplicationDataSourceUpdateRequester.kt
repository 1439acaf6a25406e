/*
 * Stand-in for the watch face's complication API (a host API): asks the system, by a broadcast
 * that names the provider's component, to request fresh data from that provider.
 */
package androidx.wear.complications.datasource

import android.content.ComponentName
import android.content.Context
import android.content.Intent

class ComplicationDataSourceUpdateRequester private constructor(
    private val context: Context,
    private val complicationDataSourceComponent: ComponentName
) {
    /** Asks for new data for every complication that shows this provider. */
    fun requestUpdateAll() {
        context.sendBroadcast(
            Intent(ACTION_REQUEST_UPDATE_ALL).putExtra(EXTRA_PROVIDER_COMPONENT, complicationDataSourceComponent)
        )
    }

    companion object {
        const val ACTION_REQUEST_UPDATE_ALL = "android.support.wearable.complications.ACTION_REQUEST_UPDATE_ALL"
        const val EXTRA_PROVIDER_COMPONENT = "android.support.wearable.complications.EXTRA_PROVIDER_COMPONENT"

        fun create(context: Context, complicationDataSourceComponent: ComponentName) =
            ComplicationDataSourceUpdateRequester(context, complicationDataSourceComponent)
    }
}

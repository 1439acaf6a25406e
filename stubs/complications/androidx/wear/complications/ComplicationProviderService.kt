/*
 * Stand-in for the watch face's complication API (a host API that no registry serves under this
 * package): only the members that this app calls. The watch face binds the provider service and
 * asks it for data; here a caller (the start command, the tests) calls these methods directly.
 */
package androidx.wear.complications

import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.wear.complications.data.ComplicationData
import androidx.wear.complications.data.ComplicationType

/** A service that answers a watch face's requests for complication data. */
abstract class ComplicationProviderService : Service() {

    /** Receives the data that a provider builds for one request. */
    interface ComplicationRequestListener {
        fun onComplicationData(complicationData: ComplicationData?)
    }

    /** Builds the data for [request] and hands it to [listener]; it may send nothing. */
    abstract fun onComplicationRequest(request: ComplicationRequest, listener: ComplicationRequestListener)

    /** Data shown while a user picks this provider, or null for a type it doesn't supply. */
    abstract fun getPreviewData(type: ComplicationType): ComplicationData?

    /** Called when the complication [complicationId] stops using this provider. */
    open fun onComplicationDeactivated(complicationId: Int) {}

    /** No watch face binds here. */
    override fun onBind(intent: Intent?): IBinder? = null
}

/** One watch face complication's request: which instance asks, for which type of data. */
class ComplicationRequest(val complicationInstanceId: Int, val complicationType: ComplicationType)

package miveren.hlibs.android

import miveren.hlibs.android.helper.Ui
import java.net.HttpURLConnection
import java.net.URL

/**
 * Plain HTTP requests made off the main thread. The callbacks run on the main thread.
 */
class Web {
    private var token: String = ""

    /** Sends the token as a bearer Authorization header; an empty token sends none. */
    fun addTokenAuth(token: String): Web {
        this.token = token
        return this
    }

    /**
     * Fetches the URL and passes the body to [callback], or a message to [error] when the request
     * fails or the status is not 2xx.
     */
    fun GET(url: String, callback: (String) -> Unit, error: ((String) -> Unit)? = null) {
        Thread {
            val body = try {
                val connection = URL(url).openConnection() as HttpURLConnection
                if (token != "") {
                    connection.setRequestProperty("Authorization", "Bearer $token")
                }
                try {
                    if (connection.responseCode !in 200..299) {
                        val message = "HTTP ${connection.responseCode}"
                        Ui.r { error?.invoke(message) }
                        return@Thread
                    }
                    connection.inputStream.bufferedReader().use { it.readText() }
                } finally {
                    connection.disconnect()
                }
            } catch (e: Exception) {
                Ui.r { error?.invoke(e.message ?: e.toString()) }
                return@Thread
            }
            Ui.r { callback(body) }
        }.start()
    }
}

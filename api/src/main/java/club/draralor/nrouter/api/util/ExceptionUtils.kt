package club.draralor.nrouter.api.util

import android.util.Log

object ExceptionUtils {

    private const val TAG = "NRouter"

    /**
     * Reports the error at error level and returns, so the caller can go on.
     */
    fun exception(message: String) {
        Log.e(TAG, message)
    }
}

// Stand-in for the Unleash Android SDK's listener types (no registry serves io.getunleash.android).
package io.getunleash.android.events

/** Any listener that can be added to the client. */
interface UnleashListener

interface UnleashReadyListener : UnleashListener {
    fun onReady()
}

/** What a failed fetch of the toggles reports. */
data class HeartbeatEvent(val message: String?)

interface UnleashFetcherHeartbeatListener : UnleashListener {
    fun togglesChecked()
    fun togglesUpdated()
    fun onError(event: HeartbeatEvent)
}

/*
 * Turns connectivity changes into analytics events sent through the injected Analytics, holding no
 * state of its own, so calls may come in any order. Availability and loss each send an event named
 * only from the network-connection subject and an action, with no attributes. A transport change
 * sends an event whose name also carries the transport as a fixed upper-case target value, plus an
 * isConnected attribute taken from the same state.
 */
package ru.x5.dalnetra.aura.app.analytics

import ru.x5.dalnetra.aura.common.analytics.AnalyticsFacadeScope
import ru.x5.dalnetra.aura.common.analytics.attributes
import ru.x5.dalnetra.aura.common.analytics.model.Action
import ru.x5.dalnetra.aura.common.analytics.model.Subject
import ru.x5.dalnetra.aura.common.analytics.naming.eventName
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.platform.core.analytics.base.AnalyticsEvent
import ru.x5.dalnetra.platform.core.connectivity.ConnectivityState
import ru.x5.dalnetra.platform.core.connectivity.NetworkTransport

class ConnectivityAnalytics(
    private val analytics: Analytics,
) : AnalyticsFacadeScope {

    fun connectionAvailable() {
        analytics.sendEvent(
            AnalyticsEvent(
                name = eventName(
                    sourceSubject = Subject.NetworkConnection,
                    actionSubject = null,
                    action = Action.Available,
                ),
            )
        )
    }

    fun connectionLost() {
        analytics.sendEvent(
            AnalyticsEvent(
                name = eventName(
                    sourceSubject = Subject.NetworkConnection,
                    actionSubject = null,
                    action = Action.Lost,
                ),
            )
        )
    }

    /**
     * The transport comes from the state and becomes the event's target value. isConnected is true
     * only for Healthy. For example, NoServerLink over Wifi gives target WIFI with isConnected
     * false, and NoNetwork gives UNKNOWN with isConnected false.
     */
    fun transportChanged(state: ConnectivityState) {
        val transport = state.extractTransport()
        analytics.sendEvent(
            AnalyticsEvent(
                name = eventName(
                    sourceSubject = Subject.NetworkTransport,
                    actionSubject = null,
                    action = Action.ChangeTo,
                    targetValue = transport.map(),
                ),
                attributes = attributes {
                    set("isConnected", state is ConnectivityState.Healthy)
                },
            )
        )
    }

    /**
     * States that carry no transport report Unknown. This when has no else branch, so a new
     * ConnectivityState subtype will not compile until it is handled here.
     */
    private fun ConnectivityState.extractTransport(): NetworkTransport {
        return when (this) {
            is ConnectivityState.Healthy -> transport
            is ConnectivityState.NoServerLink -> transport
            is ConnectivityState.NoNetwork -> NetworkTransport.Unknown
            is ConnectivityState.Unknown -> NetworkTransport.Unknown
        }
    }

    /**
     * These literal strings are what analytics receives, so renaming a NetworkTransport constant
     * leaves them unchanged. A new constant must be mapped here, since there is no else branch.
     */
    private fun NetworkTransport.map() = when (this) {
        NetworkTransport.Unknown -> "UNKNOWN"
        NetworkTransport.None -> "NONE"
        NetworkTransport.Wifi -> "WIFI"
        NetworkTransport.Cellular -> "CELLULAR"
        NetworkTransport.Bluetooth -> "BLUETOOTH"
        NetworkTransport.Ethernet -> "ETHERNET"
        NetworkTransport.Vpn -> "VPN"
        NetworkTransport.WifiAware -> "WIFI_AWARE"
        NetworkTransport.Lowpan -> "LOWPAN"
        NetworkTransport.Usb -> "USB"
    }
}

/*
 * Closed set of four connectivity outcomes, each tagged with its network transport; a when over it
 * needs no else branch.
 */
package ru.x5.dalnetra.platform.core.connectivity

sealed interface ConnectivityState {
    val transport: NetworkTransport

    data class Healthy(
        override val transport: NetworkTransport,
    ) : ConnectivityState

    data class NoServerLink(
        override val transport: NetworkTransport,
    ) : ConnectivityState

    /**
     * Transport defaults to None here and in Unknown.
     */
    data class NoNetwork(
        override val transport: NetworkTransport = NetworkTransport.None,
    ) : ConnectivityState

    data class Unknown(
        override val transport: NetworkTransport = NetworkTransport.None,
    ) : ConnectivityState
}

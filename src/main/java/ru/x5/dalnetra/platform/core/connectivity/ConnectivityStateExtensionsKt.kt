/*
 * Extension properties and suspend callbacks that test a ConnectivityState by its subtype. Each
 * on* helper runs its block only when the receiver matches and returns that same receiver through
 * apply, so calls can be chained, for example state.onConnected { }.onNoConnection { }.
 */
package ru.x5.dalnetra.platform.core.connectivity

public val ConnectivityState.isConnected: Boolean
    get() = this is ConnectivityState.Healthy
public val ConnectivityState.isNoNetwork: Boolean
    get() = this is ConnectivityState.NoNetwork
public val ConnectivityState.isNoServerLink: Boolean
    get() = this is ConnectivityState.NoServerLink

// Alias of isNoServerLink.
public val ConnectivityState.isBackendNotReachable: Boolean
    get() = this is ConnectivityState.NoServerLink

/**
 * Both NoNetwork and NoServerLink count as no connection here, and the block takes no argument
 * because either subtype may be the one that matched.
 */
public suspend fun ConnectivityState.onNoConnection(
    block: suspend () -> Unit,
): ConnectivityState = apply {
    if (this is ConnectivityState.NoNetwork || this is ConnectivityState.NoServerLink) {
        block()
    }
}

/**
 * Unlike onNoConnection, this passes the receiver already narrowed to Healthy into the block.
 */
public suspend fun ConnectivityState.onConnected(
    block: suspend (ConnectivityState.Healthy) -> Unit,
): ConnectivityState = apply {
    if (this is ConnectivityState.Healthy) {
        block(this)
    }
}

public suspend fun ConnectivityState.onNoNetwork(
    block: suspend (ConnectivityState.NoNetwork) -> Unit,
): ConnectivityState = apply {
    if (this is ConnectivityState.NoNetwork) {
        block(this)
    }
}

public suspend fun ConnectivityState.onNoServerLink(
    block: suspend (ConnectivityState.NoServerLink) -> Unit,
): ConnectivityState = apply {
    if (this is ConnectivityState.NoServerLink) {
        block(this)
    }
}

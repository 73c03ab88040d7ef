/*
 * Receives one DNS lookup's outcome: resolved addresses or an error.
 */
package ru.x5.dalnetra.platform.core.connectivity.internal

import java.net.InetAddress

internal interface AndroidDnsCallback {
    fun onAnswer(addresses: List<InetAddress>)
    fun onError(error: AndroidDnsQueryError)
}

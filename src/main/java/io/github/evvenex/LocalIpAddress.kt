package io.github.evvenex

import java.net.Inet4Address
import java.net.NetworkInterface

/**
 * The device's IPv4 address on its network, where a desktop client reaches the server; the
 * loopback address when it has none.
 */
internal fun getLocalIpAddress(): String = runCatching {
    NetworkInterface.getNetworkInterfaces().toList()
        .filter { it.isUp && !it.isLoopback }
        .flatMap { it.inetAddresses.toList() }
        .firstOrNull { it is Inet4Address && !it.isLoopbackAddress }
        ?.hostAddress
}.getOrNull() ?: "127.0.0.1"

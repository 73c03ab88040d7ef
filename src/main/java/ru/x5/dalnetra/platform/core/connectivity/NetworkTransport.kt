/*
 * Enum of network transport kinds, with None and Unknown beside the concrete transports.
 */
package ru.x5.dalnetra.platform.core.connectivity

public enum class NetworkTransport {
    None,
    Wifi,
    Cellular,
    Bluetooth,
    Ethernet,
    Vpn,
    WifiAware,
    Lowpan,
    Usb,
    Unknown,
}

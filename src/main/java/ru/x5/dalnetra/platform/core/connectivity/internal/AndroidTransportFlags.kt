package ru.x5.dalnetra.platform.core.connectivity.internal

/** Представление транспортов активной сети в платформо-независимом виде. */
data class AndroidTransportFlags(
    val hasVpn: Boolean = false,
    val hasWifi: Boolean = false,
    val hasCellular: Boolean = false,
    val hasEthernet: Boolean = false,
    val hasBluetooth: Boolean = false,
    val hasWifiAware: Boolean = false,
    val hasLowpan: Boolean = false,
    val hasUsb: Boolean = false,
)

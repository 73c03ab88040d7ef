/*
 * Maps ConnectivityManager and NetworkCapabilities data into DeviceNetworkState values.
 * Capabilities are first reduced to transport and validation flag objects. resolveAndroidTransport
 * and resolveAndroidValidation then turn those flags into model values, taking only the flags and
 * no Android types. A missing active network or null capabilities yields Disconnected, while any
 * non-null capabilities give isAvailable = true.
 */
package ru.x5.dalnetra.platform.core.connectivity.internal

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build

import ru.x5.dalnetra.platform.core.connectivity.NetworkTransport
import ru.x5.dalnetra.platform.core.connectivity.NetworkValidationState

/**
 * The onLost callback sets the flag when no network is active or the lost network is still the
 * active one, and gets Disconnected. Otherwise the default has already moved, so the other
 * network's state is passed through unchanged.
 */
fun resolveLostNetworkState(
    activeNetworkMatchesLostNetwork: Boolean,
    activeNetworkState: DeviceNetworkState,
): DeviceNetworkState =
    if (activeNetworkMatchesLostNetwork) {
        DeviceNetworkState.Disconnected
    } else {
        activeNetworkState
    }

internal fun ConnectivityManager.currentDeviceNetworkState(): DeviceNetworkState {
    val network = activeNetwork ?: return DeviceNetworkState.Disconnected
    return deviceNetworkState(network)
}

internal fun ConnectivityManager.deviceNetworkState(network: Network): DeviceNetworkState =
    processNetworkCapabilities(getNetworkCapabilities(network))

fun processNetworkCapabilities(
    capabilities: NetworkCapabilities?,
): DeviceNetworkState {
    // getNetworkCapabilities can return null for a network, and that case is reported as
    // Disconnected rather than as an available network.
    if (capabilities == null) {
     return DeviceNetworkState.Disconnected
    }

    val transportFlags = AndroidTransportFlags(
        hasVpn = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN),
        hasWifi = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI),
        hasCellular = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR),
        hasEthernet = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET),
        hasBluetooth = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH),
        hasWifiAware = capabilities.hasWifiAwareTransport(),
        hasLowpan = capabilities.hasLowpanTransport(),
        hasUsb = capabilities.hasUsbTransport(),
    )
    val validationFlags = AndroidValidationFlags(
        hasValidatedInternet = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED),
    )

    val transport = resolveAndroidTransport(transportFlags)
    val validation = resolveAndroidValidation(validationFlags)
    return DeviceNetworkState(
        isAvailable = true,
        transport = transport,
        validation = validation,
    )
}

/**
 * The priority order picks one transport when several flags are set. A VPN over Wi-Fi reports Vpn,
 * and Wi-Fi plus cellular reports Wifi.
 */
fun resolveAndroidTransport(flags: AndroidTransportFlags): NetworkTransport = when {
    // The public model stores the single preferred transport; Android may expose several.
    flags.hasVpn -> NetworkTransport.Vpn
    flags.hasWifi -> NetworkTransport.Wifi
    flags.hasCellular -> NetworkTransport.Cellular
    flags.hasEthernet -> NetworkTransport.Ethernet
    flags.hasBluetooth -> NetworkTransport.Bluetooth
    flags.hasWifiAware -> NetworkTransport.WifiAware
    flags.hasLowpan -> NetworkTransport.Lowpan
    flags.hasUsb -> NetworkTransport.Usb
    // Any other transport is surfaced as Unknown.
    else -> NetworkTransport.Unknown
}

/**
 * Only the VALIDATED capability counts, so a network with INTERNET but without VALIDATED reports
 * Unvalidated.
 */
fun resolveAndroidValidation(flags: AndroidValidationFlags): NetworkValidationState =
    if (flags.hasValidatedInternet) {
        NetworkValidationState.Validated
    } else {
        NetworkValidationState.Unvalidated
    }

private fun NetworkCapabilities.hasWifiAwareTransport(): Boolean =
    hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE)

/**
 * Below O_MR1 this returns false without calling hasTransport, because the && short-circuits.
 */
private fun NetworkCapabilities.hasLowpanTransport(): Boolean =
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1 &&
        hasTransport(NetworkCapabilities.TRANSPORT_LOWPAN)

/**
 * Likewise this returns false below S, so USB-only networks on older releases fall through to
 * Unknown.
 */
private fun NetworkCapabilities.hasUsbTransport(): Boolean =
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
        hasTransport(NetworkCapabilities.TRANSPORT_USB)

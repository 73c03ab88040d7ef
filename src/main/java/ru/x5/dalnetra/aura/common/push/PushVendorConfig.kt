package ru.x5.dalnetra.aura.common.push

/**
 * Gms carries no data, while Hms requires an appId.
 */
sealed class PushVendorConfig {
    data object Gms : PushVendorConfig()
    data class Hms(val appId: String) : PushVendorConfig()
}

/*
 * Describes a device as one of four immutable data variants, and because the interface is sealed a
 * `when` over DeviceInfo can cover every case without an else branch.
 */
package ru.x5.dalnetra.platform.core.device

sealed interface DeviceInfo {
    /**
     * All six fields are required non-null Strings, and data-class equality compares every one.
     */
    data class BrowserDevice(
        val userAgent: String,
        val platform: String,
        val product: String,
        val productSub: String,
        val vendor: String,
        val vendorSub: String,
    ) : DeviceInfo

    data class DesktopDevice(
        val osName: String,
        val osVersion: String,
        val osArch: String,
    ) : DeviceInfo

    /**
     * machineIdentifier is the only optional field in any variant and is null when omitted.
     */
    data class IOSDevice(
        val name: String,
        val systemName: String,
        val systemVersion: String,
        val model: String,
        val localizedModel: String,
        val isMultitaskingSupported: Boolean,
        val isGeneratingDeviceOrientationNotifications: Boolean,
        val machineIdentifier: String? = null,
    ) : DeviceInfo

    /**
     * Nothing here ties the 32-bit and 64-bit ABI lists to supportedAbis.
     */
    data class AndroidDevice(
        val board: String,
        val bootloader: String,
        val brand: String,
        val device: String,
        val display: String,
        val fingerprint: String,
        val hardware: String,
        val host: String,
        val id: String,
        val manufacturer: String,
        val model: String,
        val product: String,
        val supportedAbis: List<String>,
        val supported32BitAbis: List<String>,
        val supported64BitAbis: List<String>,
        val tags: String,
    ) : DeviceInfo
}

/*
 * Reports an emulator when the Build-based physical-device check on this device returns false.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")

package ru.x5.dalnetra.platform.core.device

actual fun isEmulatorDevice(): Boolean {
    val device = getDeviceInfo() as DeviceInfo.AndroidDevice
    return false == device.isPhysicalDevice()
}

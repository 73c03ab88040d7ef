/*
 * Device kinds that DeviceTypeMapper turns into type strings for requests.
 */
package ru.x5.una.providers.pushNotifications.deviceInfo

internal enum class DeviceType {
    ANDROID,
    ANDROID_PD,
    ANDROID_TD
}

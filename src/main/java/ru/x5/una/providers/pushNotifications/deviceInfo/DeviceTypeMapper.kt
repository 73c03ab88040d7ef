/*
 * Maps each DeviceType to the lowercase type string sent in requests; as a function-typed object
 * it is called directly, so DeviceTypeMapper(DeviceType.ANDROID_PD) gives android_pd.
 */
package ru.x5.una.providers.pushNotifications.deviceInfo

private const val ANDROID_PD_TYPE = "android_pd"

private const val ANDROID_TD_TYPE = "android_td"

private const val ANDROID_TYPE = "android"

internal object DeviceTypeMapper : (DeviceType) -> String {

    override operator fun invoke(deviceType: DeviceType): String =
        when (deviceType) {
            DeviceType.ANDROID -> ANDROID_TYPE
            DeviceType.ANDROID_PD -> ANDROID_PD_TYPE
            DeviceType.ANDROID_TD -> ANDROID_TD_TYPE
        }
}

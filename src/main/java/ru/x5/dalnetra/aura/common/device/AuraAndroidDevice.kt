/*
 * Implements AuraDevice for Android: device info is read once when the object is built, and the
 * unique id is computed again from that info and the context on every read.
 */
package ru.x5.dalnetra.aura.common.device

import android.content.Context
import ru.x5.dalnetra.platform.core.device.DeviceInfo
import ru.x5.dalnetra.platform.core.device.DeviceInfo.AndroidDevice
import ru.x5.dalnetra.platform.core.device.getDeviceInfo
import ru.x5.dalnetra.platform.core.device.getUniqueId

/**
 * Данные об устройстве на Android.
 *
 * @param context Контекст Android.
 */
@Suppress("KotlinConstantConditions")
internal class AuraAndroidDevice(private val context: Context): AuraDevice {
    override val info: DeviceInfo = getDeviceInfo()
    /**
     * Requires info to be an AndroidDevice; any other DeviceInfo type makes this cast throw
     * ClassCastException.
     */
    override val deviceUniqueId: String
        get() = (info as AndroidDevice).getUniqueId(context)
    /**
     * Reading deviceUniqueId here calls getUniqueId each time the object is logged.
     */
    override fun toString(): String = "AuraAndroidDevice[id=\"$deviceUniqueId\", info=$info]"
}

@file:JvmName("AuraDeviceKt")

package ru.x5.dalnetra.aura.common.device

import ru.x5.dalnetra.aura.common.device.terminal.AuraTerminalDevice
import ru.x5.dalnetra.platform.core.device.DeviceInfo.AndroidDevice
import ru.x5.dalnetra.platform.core.device.DeviceInfo.IOSDevice

/** Проверка, что тип операционной системы устройства - Android. */
fun AuraDevice.isAndroidDevice(): Boolean = info is AndroidDevice

/** Получение данных об устройстве на Android. */
fun AuraDevice.getAndroidDeviceInfo(): AndroidDevice? = if (isAndroidDevice()) info as AndroidDevice else null

/** Определение производителя и модели терминального устройства. */
fun AuraDevice.getTerminalDevice(): AuraTerminalDevice? = getAndroidDeviceInfo()?.let { device ->
    AuraTerminalDevice.defineDevice(manufacturer = device.manufacturer, model = device.model)
}

/** Проверка, что терминальное устройство. */
fun AuraDevice.isTerminalDevice(): Boolean = getTerminalDevice() != null

/** Проверка, что тип операционной системы устройства - iOS. */
fun AuraDevice.isIOSDevice(): Boolean = info is IOSDevice

/** Получение данных об устройстве на iOS. */
fun AuraDevice.getIOSDeviceInfo(): IOSDevice? = if (isIOSDevice()) info as IOSDevice else null

/** Проверка, что устройство является смартфоном или планшетом (не терминалом). */
fun AuraDevice.isPersonalDevice(): Boolean = isIOSDevice() || (isAndroidDevice() && !isTerminalDevice())

/** Проверка, что устройство является смартфоном или планшетом. */
fun AuraDevice.isMobileDevice(): Boolean = isIOSDevice() || isAndroidDevice()

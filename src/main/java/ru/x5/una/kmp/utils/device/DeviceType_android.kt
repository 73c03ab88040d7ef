/*
 * Android device-kind flags: always personal, and a portable terminal only for recognised models.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")
package ru.x5.una.kmp.utils.device

actual val isPersonalDevice: Boolean
    get() = true

actual val isPortableTerminalDevice: Boolean
    get() = MobileDevice.defineDevice().isPortableTerminal

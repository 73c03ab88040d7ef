package ru.x5.dalnetra.aura.common.device

import ru.x5.dalnetra.platform.core.device.DeviceInfo

/**
 * Методы для получения данных об устройстве.
 */
sealed interface AuraDevice {
    /** Уникальный идентификатор устройства. */
    val deviceUniqueId: String
    /** Данные об устройстве (ОС, модель и т. п.) */
    val info: DeviceInfo

    /** Выводит класс и его свойства в текстовом виде для логирования. */
    override fun toString(): String
}

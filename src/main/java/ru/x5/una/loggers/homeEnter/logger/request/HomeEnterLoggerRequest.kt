package ru.x5.una.loggers.homeEnter.logger.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Запрос на добавление пользователя в логи
 *
 * @property eventType Тип события
 * @property personNumber Табельный номер
 * @property sapId ID точки
 */
@Serializable
internal class HomeEnterLoggerRequest(
    @SerialName("event_type") val eventType: EventType,
    @SerialName("person_number") val personNumber: String,
    @SerialName("sap_id") val sapId: String,
) {

    /**
     * Тип события
     *
     * @property TO_UNA Переход в Веб версию
     * @property TO_MRM Переход в МРМ
     * @property TO_UNA_ENTER Переход на макет
     */
    enum class EventType {
        /**
         * The SerialName values are what gets serialized, e.g. TO_UNA becomes "to_una". Renaming a
         * constant keeps the serialized value; editing a SerialName changes it.
         */
        @SerialName("to_una") TO_UNA,
        @SerialName("to_mrm") TO_MRM,
        @SerialName("to_una_enter") TO_UNA_ENTER,
    }
}

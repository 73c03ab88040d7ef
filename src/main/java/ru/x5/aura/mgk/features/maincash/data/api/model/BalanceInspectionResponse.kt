package ru.x5.aura.mgk.features.maincash.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Модель ответа после проведения вскрытия Мгк
 */
@Serializable
data class BalanceInspectionResponse(
    /**
     * Идентификатор
     */
    val id: String,
    /**
     * Ожидаемая сумма
     */
    @SerialName("expectedAmount")
    val expectedAmountCoin: Long,
    /**
     * Сведения ожидаемые по банкнотам
     */
    val expectedDenominationAmount: DenominationCountResponse?,
    /**
     * Фактическая сумма
     */
    val cashDeviceAmount: Long?,
)

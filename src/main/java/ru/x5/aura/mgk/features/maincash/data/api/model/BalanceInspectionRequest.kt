package ru.x5.aura.mgk.features.maincash.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Модель запроса на вскрытие мгк
 */
@Serializable
data class BalanceInspectionRequest(
    /**
     * Тип вскрытия
     */
    @SerialName("type")
    val reason: String,
    /**
     * Код роли подтверждающего контролера
     */
    val controllerRoleCode: String?,
)

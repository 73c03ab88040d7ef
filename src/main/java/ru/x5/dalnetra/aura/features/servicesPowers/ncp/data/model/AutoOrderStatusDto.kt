package ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.model

import kotlinx.serialization.Serializable

/**
 * Constants carry no SerialName, so renaming one changes the expected wire string.
 */
@Serializable
enum class AutoOrderStatusDto {
    /**
     * Ожидание решения о согласовании
     */
    AWAITING_APPROVAL,

    /**
     * Согласование произведено
     */
    APPROVED,

    /**
     * Согласовано в GK
     */
    APPROVED_IN_GK
}

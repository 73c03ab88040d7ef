package ru.x5.dalnetra.features.fivePost.inventory.presentation.model

/**
 * Причина ручного указания
 */
data class UiManualReason(
    /**
     * Код причины
     */
    val id: String,
    /**
     * Локализованная расшифровка причины
     */
    val localized: String
)

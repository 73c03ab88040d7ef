package ru.x5.dalnetra.taskManager.features.acceptance.presentation.components

/**
 * Модель данных списка паллет
 */
data class PalletDataUi(
    val id: Long,
    val number: String,
    val isConfirmed: Boolean,
    val isConfidential: Boolean,
    val isConsistent: Boolean,
    val isDefected: Boolean,
    val isDeletable: Boolean
)

package ru.x5.dalnetra.taskManager.features.acceptance.presentation.components

/**
 * Данные для детальной информации о паллете
 */
@Deprecated("")
data class PalletDetailsData(
    val registryWeight: String,
    val actualWeight: String,
    val positionsCount: String,
    val discrepancy: String,
    val isDiscrepancyCritical: Boolean,
    val violation: String,
    val confirmPair: Pair<String, Boolean>
)

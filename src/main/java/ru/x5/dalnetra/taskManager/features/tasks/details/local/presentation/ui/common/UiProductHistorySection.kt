/*
 * A display model that carries preformatted strings and flags for TaskInfoStockAndCostDiffSection.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.ui.common

data class UiProductHistorySection(
    val calculatedValue: String,
    val differenceValue: String? = null,
    val priceDifferenceValue: String? = null,
    val isNegative: Boolean = false,
    val isCheckDiff: Boolean = false,
)

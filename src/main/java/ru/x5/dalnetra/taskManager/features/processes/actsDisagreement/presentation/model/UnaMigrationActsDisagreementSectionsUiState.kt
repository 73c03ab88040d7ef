/*
 * Screen state for three section counts, kept as display-ready strings defaulting to "0", plus
 * loading and error.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.model

data class UnaMigrationActsDisagreementSectionsUiState(
    val qualityCount: String = "0",
    val quantityCount: String = "0",
    val shelfLifeCount: String = "0",
    val isLoading: Boolean = false,
    val error: String? = null,
)

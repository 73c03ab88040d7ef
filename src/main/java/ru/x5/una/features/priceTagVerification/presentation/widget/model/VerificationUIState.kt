/*
 * Holds the verification widget's screen state: four counts that default to zero, plus loading and
 * error flags.
 */
package ru.x5.una.features.pricetagverification.presentation.widget.model

import ru.x5.una.base.ui.BaseUiState

data class VerificationUIState(
    val total: Int = 0,
    val pluTotal: Int = 0,
    val wrong: Int = 0,
    val correct: Int = 0,

    val isLoading: Boolean = false,
    val isError: Boolean = false,
) : BaseUiState

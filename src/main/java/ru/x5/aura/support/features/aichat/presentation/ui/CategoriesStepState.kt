package ru.x5.aura.support.features.aichat.presentation.ui

/**
 * States of the categories step: checkbox grid data, an error with a message, or a separate final
 * error with a message.
 */
sealed class CategoriesStepState {
    data class Data(
        val checkBoxesState: CheckBoxGreedState
    ) : CategoriesStepState()

    data class Error(
        val message: String
    ) : CategoriesStepState()

    data class FinalError(
        val message: String
    ) : CategoriesStepState()
}

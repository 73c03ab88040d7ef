/*
 * Models a checkbox as either loading or loaded with a title and a checked flag.
 */
package ru.x5.aura.support.features.aichat.presentation.ui

sealed interface CheckBoxState {

    data object Loading : CheckBoxState

    data class Data(
        val checked: Boolean = false,
        val title: String
    ) : CheckBoxState {
        /**
         * Returns only the title, so string conversion shows just the label.
         */
        override fun toString(): String {
            return title
        }
    }
}

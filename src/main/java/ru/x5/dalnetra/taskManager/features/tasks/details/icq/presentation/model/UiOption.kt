/*
 * Holds one choice with its id, text and selection state, and whether it accepts custom input.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model

data class UiOption(
    val id: String,
    val text: String,
    val hasCustomInput: Boolean,
    val isSelected: Boolean,
    val customInputValue: String?
)

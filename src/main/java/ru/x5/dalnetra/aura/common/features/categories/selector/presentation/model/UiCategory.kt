/*
 * Immutable UI row for a category: its id, label and checked state.
 */
package ru.x5.dalnetra.aura.common.features.categories.selector.presentation.model

@Deprecated("")
data class UiCategory(
    val id: Int,
    val name: String,
    val isChecked: Boolean
)

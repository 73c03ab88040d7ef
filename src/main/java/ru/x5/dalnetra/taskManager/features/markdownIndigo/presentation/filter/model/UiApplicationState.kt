/*
 * Holds one selectable filter entry whose name and type may be absent.
 */
package ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.filter.model

data class UiApplicationState(
    val id: Int,
    val name: String?,
    val type: Int?,
    val isSelected: Boolean = false,
)

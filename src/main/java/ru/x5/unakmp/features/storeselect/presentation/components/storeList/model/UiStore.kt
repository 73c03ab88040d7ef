package ru.x5.unakmp.features.storeselect.presentation.components.storeList.model

/**
 * A store in the list; [isSelected] marks the store that is selected now.
 */
data class UiStore(
    val title: String,
    val id: Long,
    val sapCode: String,
    val isSelected: Boolean,
)

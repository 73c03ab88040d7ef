package ru.x5.unakmp.features.storeselect.presentation.components.storeList.model

/**
 * The store that the user picked.
 */
data class StoreSelectResult(
    val id: Long,
    val title: String,
    val sapCode: String,
)

/*
 * Immutable UI model pairing a store's numeric id with its name.
 */
package ru.x5.una.features.main.presentation.model

data class UiStoreInfo(
    val id: Long,
    val name: String,
)

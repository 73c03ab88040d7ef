/*
 * Holds one process for display, with a nullable position among favorites.
 */
package ru.x5.una.features.processes.common.ui.model

import androidx.compose.runtime.Immutable

@Immutable
data class UiProcess(
    val id: Int,
    val type: UiProcessType,
    val name: String,
    val orderInFavorites: Int?
)

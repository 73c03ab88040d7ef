package ru.x5.dalnetra.features.allprocesses.presentation.model

/**
 * A process as the all-processes screen lists it: its name in the current locale, and its place
 * among the favourites (null when it is not one).
 */
data class UnaMigrationUiProcess(
    val id: Int,
    val type: UnaMigrationUiProcessType,
    val name: String,
    val primaryOrder: Int?,
)

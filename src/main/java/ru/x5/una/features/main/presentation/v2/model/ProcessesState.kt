/*
 * Holds the processes section: its list of processes, a loading flag and an optional error.
 */
package ru.x5.una.features.main.presentation.v2.model

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import ru.x5.una.features.processes.common.ui.model.UiProcess
import ru.x5.una.ui.utils.error.UiError

/**
 * The list is a Compose SnapshotStateList that can be changed in place, and copy() keeps the same
 * list instance rather than duplicating it.
 */
data class ProcessesState(
    val processes: SnapshotStateList<UiProcess> = mutableStateListOf(),
    val isLoading: Boolean = false,
    val loadingError: UiError? = null,
)

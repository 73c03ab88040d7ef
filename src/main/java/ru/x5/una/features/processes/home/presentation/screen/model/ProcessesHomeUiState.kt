/*
 * Screen state that pairs a Compose-observable list of processes, null by default, with a flag
 * marking an ongoing refresh.
 */
package ru.x5.una.features.processes.home.presentation.screen.model

import androidx.compose.runtime.snapshots.SnapshotStateList
import ru.x5.una.base.ui.BaseUiState
import ru.x5.una.features.processes.common.ui.model.UiProcess

data class ProcessesHomeUiState(
    val processes: SnapshotStateList<UiProcess>? = null,
    val isRefreshing: Boolean = false,
) : BaseUiState

/*
 * Holds the awards screen state: a snapshot-observed award list, so in-place edits recompose
 * readers, plus a loading flag and an optional error.
 */
package ru.x5.una.features.main.presentation.v2.model

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import ru.x5.una.features.awards.presentation.model.UiAward
import ru.x5.una.ui.utils.error.UiError

data class AwardsState(
    val awards: SnapshotStateList<UiAward> = mutableStateListOf(),
    val isLoading: Boolean = false,
    val loadingError: UiError? = null,
)

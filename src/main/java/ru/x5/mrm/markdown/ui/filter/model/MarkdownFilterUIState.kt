/*
 * State of the filter screen: two snapshot-backed category lists, which Compose observes when they
 * change in place, plus reset and apply button flags and a checked count.
 */
package ru.x5.mrm.markdown.ui.filter.model

import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import ru.x5.mrm.markdown.ui.main.model.UiMarkdownProductCategory

@Stable
data class MarkdownFilterUIState(
    val myCategories: SnapshotStateList<UiMarkdownProductCategory> = mutableStateListOf(),
    val otherCategories: SnapshotStateList<UiMarkdownProductCategory> = mutableStateListOf(),
    val showResetButton: Boolean = false,
    val enableApplyButton: Boolean = false,
    val checkedCount: Long = 0
)

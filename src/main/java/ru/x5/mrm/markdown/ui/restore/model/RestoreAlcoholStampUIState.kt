/*
 * Screen state where every field has a default, so it can be built with no arguments.
 */
package ru.x5.mrm.markdown.ui.restore.model

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList

data class RestoreAlcoholStampUIState(
    val product: UiProduct? = null,
    val exciseStampKinds: SnapshotStateList<UiExciseStampKind> = mutableStateListOf(),

    val series: String? = null,
    val seriesError: String? = null,

    val number: String? = null,
    val numberError: String? = null,
)

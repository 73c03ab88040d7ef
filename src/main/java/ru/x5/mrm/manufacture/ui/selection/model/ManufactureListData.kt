/*
 * States of the on-screen manufacture list: not loaded yet, loaded with observable items, or
 * failed to load.
 */
package ru.x5.mrm.manufacture.ui.selection.model

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList

sealed class ManufactureListData {
    object Init : ManufactureListData()

    data class Success(
        val items: SnapshotStateList<UiManufactureItem> = mutableStateListOf()
    ) : ManufactureListData()

    object Error : ManufactureListData()
}

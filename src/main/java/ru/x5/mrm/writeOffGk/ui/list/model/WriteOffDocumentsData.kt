/*
 * Models the phases of loading the document list: initial, failed, or loaded into a Compose
 * snapshot list.
 */
package ru.x5.mrm.writeOffGk.ui.list.model

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList

import ru.x5.mrm.writeOffGk.ui.model.UiWriteOffDocument

sealed class WriteOffDocumentsData {

    object Init : WriteOffDocumentsData()
    object Error : WriteOffDocumentsData()
    /**
     * A snapshot list lets Compose observe in-place changes, and each instance gets its own new
     * list by default.
     */
    class Success(
        val documents: SnapshotStateList<UiWriteOffDocument> = mutableStateListOf(),
    ) : WriteOffDocumentsData()

}

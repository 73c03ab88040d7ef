/*
 * Holds everything the manual task screen draws: task info, user, photos, attachments,
 * requirements, product filters, products, comments, and one-shot scroll flags. The list fields
 * are Compose snapshot lists, so their contents can change without building a new state object.
 */
package ru.x5.mrm.manualTask.ui.model

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import ru.x5.mrm.comments.ui.compose.model.UiCommentData
import ru.x5.mrm.composeUiComponents.attachment.UiAttachmentItemData
import ru.x5.mrm.task.common.ui.model.UiTaskInfo

data class ManualTaskUIState(
    val taskInfo: UiTaskInfo?,
    val user: UiUser,
    val photos: SnapshotStateList<String> = mutableStateListOf(),
    val attachments: SnapshotStateList<UiAttachmentItemData> = mutableStateListOf(),
    val requirements: UiRequirements = UiRequirements(),
    val productFilters: SnapshotStateList<UiProductFilter> = mutableStateListOf(),
    val products: SnapshotStateList<UiManualTaskProduct> = mutableStateListOf(),
    val comments: SnapshotStateList<UiCommentData> = mutableStateListOf(),
    val scrollToRequirements: Boolean = false,
    val productsListAction: ProductsListAction = ProductsListAction.None,
    val isAutoCloseableTask: Boolean = false,
) {
    /**
     * Uses the data class equality, so any field that differs from DEFAULT_STATE, such as a
     * non-null taskInfo, makes this false.
     */
    val isDefaultState: Boolean get() = this == DEFAULT_STATE

    companion object {

        /**
         * Built once, with a null taskInfo and UiUser() as the user; every other field keeps its
         * constructor default.
         */
        internal val DEFAULT_STATE =
            ManualTaskUIState(
                taskInfo = null,
                user = UiUser(),
                scrollToRequirements = false,
                isAutoCloseableTask = false
            )
    }
}

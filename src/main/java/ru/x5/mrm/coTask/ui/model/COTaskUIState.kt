/*
 * Holds the whole screen state for one task: task info, user, photos, attachments, requirements,
 * product filters, products and comments, plus two scroll signals. The lists are Compose snapshot
 * lists, so they can change in place. The companion keeps a baseline instance to compare against.
 */
package ru.x5.mrm.coTask.ui.model

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import ru.x5.mrm.comments.ui.compose.model.UiCommentData
import ru.x5.mrm.composeUiComponents.attachment.UiAttachmentItemData
import ru.x5.mrm.task.common.ui.model.UiTaskInfo

data class COTaskUIState(
    val taskInfo: UiTaskInfo?,
    val user: UiUser,
    val photos: SnapshotStateList<String> = mutableStateListOf(),
    val attachments: SnapshotStateList<UiAttachmentItemData> = mutableStateListOf(),
    val requirements: UiRequirements = UiRequirements(),
    val productFilters: SnapshotStateList<UiProductFilter> = mutableStateListOf(),
    val products: SnapshotStateList<UiCOTaskProduct> = mutableStateListOf(),
    val comments: SnapshotStateList<UiCommentData> = mutableStateListOf(),
    val scrollToRequirements: Boolean = false,
    val productsListAction: ProductsListAction = ProductsListAction.None
) {
    /**
     * Relies on data-class equality, which compares every constructor property of this instance
     * with the baseline.
     */
    fun isDefaultState(): Boolean = this == DEFAULT_STATE

    companion object {
        /**
         * The baseline has no task info, a default user, and defaults for every other property. It
         * is visible only inside this module.
         */
        internal val DEFAULT_STATE = COTaskUIState(taskInfo = null, user = UiUser())
    }
}

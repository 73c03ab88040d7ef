/*
 * Holds one immutable snapshot of the screen: task info, user role, filters, product rows, the
 * current list action and a print flag, with Compose snapshot lists for the two collections.
 */
package ru.x5.mrm.top.v2.ui.model

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList

import ru.x5.mrm.core.model.Role
import ru.x5.mrm.task.common.ui.model.UiTaskInfo

data class TopTaskUIState(
    val taskInfo: UiTaskInfo?,
    val userRole: Role?,
    val productFilters: SnapshotStateList<UiProductFilter> = mutableStateListOf(),
    val products: SnapshotStateList<UiTopTaskProduct> = mutableStateListOf(),
    val productsListAction: ProductsListAction = ProductsListAction.None,
    val isExistsPriceTagForPrint: Boolean = false
) {
    /**
     * Uses data class equality, so it is true only when each of the six properties equals its
     * counterpart in DEFAULT_STATE by that property's own equals.
     */
    fun isDefaultState(): Boolean = this == DEFAULT_STATE

    companion object {
        /**
         * Each use of the default arguments creates new empty lists, so this instance owns its own
         * pair.
         */
        internal val DEFAULT_STATE = TopTaskUIState(null, null)
    }
}

/*
 * Holds the screen's state as an immutable data class: task info and user role, which stay null
 * until loaded, plus Compose snapshot lists of filters and products and a pending list action.
 */
package ru.x5.mrm.expirationDate.ui.task.model

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import ru.x5.mrm.core.model.Role
import ru.x5.mrm.expirationDate.ui.product.UiExpirationDateProduct
import ru.x5.mrm.task.common.ui.model.UiTaskInfo

data class ExpirationDateTaskUIState constructor(
    val taskInfo: UiTaskInfo?,
    val userRole: Role?,
    val productFilters: SnapshotStateList<UiProductFilter> = mutableStateListOf(),
    val products: SnapshotStateList<UiExpirationDateProduct> = mutableStateListOf(),
    val productsListAction: ProductsListAction = ProductsListAction.None
) {
    /**
     * Uses the generated data-class equality across all five fields, including both lists and the
     * action.
     */
    fun isDefaultState() = this == DEFAULT_STATE

    companion object {
        /**
         * Default arguments are evaluated on each call, so this instance gets its own empty lists.
         */
        internal val DEFAULT_STATE = ExpirationDateTaskUIState(null, null)
    }
}

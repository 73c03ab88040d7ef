/*
 * Row model for the planogram product delegate. Every field is optional, and the highlight flag is
 * mutable so the delegate can clear it after animating.
 */
package ru.x5.mrm.core.adapter.localDelegates.newPlanogram

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.adapter.model.CheckListViewItem

data class NewPlanogramProductViewItem(
    val positionId: String? = null,
    val name: String? = null,
    val plu: String? = null,
    val photoUrl: String? = null,
    val merchGroup: String? = null,
    val categoryName: String? = null,
    val stock: String? = null,
    val shelfPositionNumber: String? = null,
    val facesNumber: String? = null,
    val quantityNumber: String? = null,
    val checkListItems: List<CheckListViewItem>? = null,
    var isHighlight: Boolean = false
) : AdapterItem {

    /**
     * Rows match by positionId alone, so two items that both have a null positionId count as the
     * same row.
     */
    override fun areItemsTheSame(newItem: AdapterItem) =
        newItem is NewPlanogramProductViewItem &&
                positionId == newItem.positionId

    override fun areContentsTheSame(newItem: AdapterItem) = this == newItem
}

/*
 * Groups four data classes under one memberless interface, so a single list can hold product rows,
 * photo attachments, alarm text and a description block side by side.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.model

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.model.EquipmentTaskItemState

/**
 * The interface is not sealed, so any class may implement it and a when over it needs an else
 * branch.
 */
@Suppress("BUGBOOL", "BUGBOOLIFTHEN")
@Deprecated("")
interface UIEquipmentTaskItem {

    /**
     * isHighlight is the only var; data-class equals and hashCode include it, so changing it
     * alters comparison and hashing.
     */
    data class EquipmentTaskItem(
        val id: String,
        val photo: String? = null,
        val name: String,
        val plu: String,
        val quantity: Float,
        val stock: String,
        val unit: ProductUnit?,
        val state: EquipmentTaskItemState,
        var isHighlight: Boolean = false
    ) : UIEquipmentTaskItem

    data class AttachmentItem(
        val photos: List<PictureItem>,
        val emptyMessage: String? = null,
        val isEdit: Boolean,
    ) : UIEquipmentTaskItem


    data class Alarm(
        val text: String
    ) : UIEquipmentTaskItem

    data class DescriptionItem(
        val photoUrl: String?,
        val description: String,
        val isPrintButtonVisible: Boolean,
        val isPrinterSettingsVisible: Boolean,
    ): UIEquipmentTaskItem
}

/*
 * Serializable screen state for one planogram task product, carrying required product identity and
 * unit plus optional photos, stock, prices and the new and old shelf placements.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.productInfo.model

import kotlinx.serialization.Serializable
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

/**
 * Only productPlu and unit lack defaults, so every other property may be left out when decoding.
 */
@Serializable
data class PlanogramTaskProductInfoScreenData(
    val productPhotoThumbnail: String? = null,
    val productPhotoFullSize: String? = null,
    val productPlu: String,
    val productName: String? = null,
    val unit: ProductUnit,
    val stock: Float? = null,
    val sellingPrice: Float? = null,
    val regularPrice: Float? = null,
    val newPlanogramInfo: PlanogramPositionInfo? = null,
    val oldPlanogramInfo: PlanogramPositionInfo? = null
) {
    /**
     * Shelf placement data; no property has a default, so each must be passed explicitly, even
     * when null.
     */
    @Serializable
    data class PlanogramPositionInfo(
        val segmentNumber: Int?,
        val shelfNumber: Int?,
        val positionNumber: Int?,
        val merchGroupCode: String?,
        val faceWidth: Int?,
        val faceHeight: Int?,
        val faceDepth: Int?,
        val itemsNumber: Int?,
        val displayStyle: String?
    )
}

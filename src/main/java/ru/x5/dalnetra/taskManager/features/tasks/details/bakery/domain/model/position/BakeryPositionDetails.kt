/*
 * Holds a bakery position's detailed view: the same id, PLU, quantity and baking fields as
 * BakeryPosition, plus a main photo and vendor name, without the promo flag or added method.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position

data class BakeryPositionDetails(
    val id: String,
    val plu: String,
    val rawMaterialPlu: String?,
    val name: String,
    val mainPhotoUrl: String?,
    val thumbnailPhotoUrl: String?,
    val bakingProgram: String?,
    val defrostingTime: String?,
    val itemsPerBakingSheet: Int?,
    val vendorName: String?,
    val planQty: Int?,
    val factQty: Int?,
)

/*
 * Describes one bakery position: its id and PLU codes, plan and fact quantities, baking and
 * defrosting settings, a promo flag and how it was added.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position

data class BakeryPosition(
    val defrostingTime: String?,
    val itemsPerBakingSheet: Int?,
    val id: String,
    val plu: String,
    val rawMaterialPlu: String?,
    val name: String,
    val thumbnailPhotoUrl: String?,
    val planQty: Int?,
    val factQty: Int?,
    val bakingOrderNo: Int?,
    val bakingProgram: String?,
    val isPromo: Boolean,
    val addedMethod: BakeryPositionAddedMethod
)

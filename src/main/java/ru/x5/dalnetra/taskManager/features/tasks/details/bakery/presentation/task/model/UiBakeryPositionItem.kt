/*
 * Holds what the screen shows for one bakery position: product identity, defrosting and baking
 * details, planned and actual quantities, and an optional editor for the actual quantity.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.model

data class UiBakeryPositionItem(
    val defrostingTime: String?,
    val itemsPerBakingSheet: Int?,
    val bakingProgram: String? = null,
    val id: String,
    val name: String,
    val plu: String,
    val thumbnailPhotoUrl: String?,
    val isPromo: Boolean,
    val factQty: Int?,
    val planQty: Int?,
    val factEditor: UiBakeryPositionFactEditor? = null
)

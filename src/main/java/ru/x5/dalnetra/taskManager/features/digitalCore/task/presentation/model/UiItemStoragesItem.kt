/*
 * Display row for one product: article, name, optional unit, unit name, prices as ready-made text,
 * optional thumbnail, a manual-selection flag and its target locations.
 */
package ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.model

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

data class UiItemStoragesItem(
    val article: String,
    val name: String,
    val productUnit: ProductUnit?,
    val uomName: String,
    val regularPriceText: String?,
    val salesPriceText: String?,
    val thumbnailUrl: String?,
    val canSelectManually: Boolean,
    val targetLocations: List<UiItemStoragesTargetLocation>,
)

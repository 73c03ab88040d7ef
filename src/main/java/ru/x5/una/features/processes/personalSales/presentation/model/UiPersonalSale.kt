/*
 * Holds one personal sale ready for display: its id, product code and unit, an optional name,
 * count and thumbnail, and its creation time.
 */
package ru.x5.una.features.processes.personalsales.presentation.model

import java.time.LocalDateTime

import ru.x5.una.features.products.common.domain.model.ProductUnit

class UiPersonalSale(
    val id: String,
    val plu: String,
    val unit: ProductUnit,
    val productName: String?,
    val count: Float?,
    val photoThumbnail: String?,
    val createdAt: LocalDateTime,
)

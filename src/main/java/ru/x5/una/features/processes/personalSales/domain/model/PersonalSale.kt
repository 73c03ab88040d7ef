/*
 * Domain record of one personal sale. productName and count may be absent, while unit is never
 * null; the response mapper substitutes ST when none is sent.
 */
package ru.x5.una.features.processes.personalsales.domain.model

import java.time.LocalDateTime

import ru.x5.una.features.products.common.domain.model.ProductUnit

class PersonalSale(
    val id: String,
    val plu: String,
    val productName: String?,
    val count: Float?,
    val unit: ProductUnit,
    val photoThumbnail: String?,
    val photoFullSize: String?,
    val createdAt: LocalDateTime,
)

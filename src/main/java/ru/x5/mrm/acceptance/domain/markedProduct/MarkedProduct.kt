/*
 * Immutable product line of an arrival, keyed by id and arrivalId, with ordered, accepted and
 * packing-list counts that may each be null.
 */
package ru.x5.mrm.acceptance.domain.markedProduct

import ru.x5.mrm.core.model.ProductUnit

class MarkedProduct(
    val id: String,
    val arrivalId: Long,
    val name: String,
    val plu: String,
    val orderedCount: Float?,
    val acceptedCount: Float?,
    val ttnCount: Float?,
    val unit: ProductUnit,
    val isCisesNullifyAvailable: Boolean,
    val veterinaryCertificateQuantity: Float?
)

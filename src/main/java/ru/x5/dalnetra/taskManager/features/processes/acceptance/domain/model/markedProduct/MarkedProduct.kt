/*
 * Holds one marked product of an arrival with its PLU, unit and nullable ordered, accepted, ttn
 * and veterinary certificate quantities.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.markedProduct

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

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

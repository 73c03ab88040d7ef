/*
 * Carries one position's data into the marked alcohol acceptance screen as a single
 * kotlinx-serializable value, so it can be encoded and passed whole.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedAlcoholAcceptance.model

import kotlinx.serialization.Serializable
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

/**
 * The three quantities may be null, and name defaults to null, so callers can leave it out.
 */
@Serializable
class MarkedAlcoholAcceptanceScreenData(
    val arrivalId: Long,
    val positionId: String,
    val plu: String,
    val name: String? = null,
    val unit: ProductUnit,
    val orderQuantity: Float?,
    val tnQuantity: Float?,
    val acceptedQuantity: Float?,
    val positionActions: List<String>,
    val barcodeValue: String,
    val isScannedDataMatrix: Boolean,
)

/*
 * Holds one goods item from a reclamation goods search, decoded from JSON through
 * kotlinx.serialization.
 */
package ru.x5.aura.mgk.features.incomings.data.api.model.reclamation

import kotlinx.serialization.Serializable

/**
 * No property has a default value, so each one must be passed to the constructor, and the nullable
 * ones accept null.
 */
@Serializable
data class ReclamationSearchGoodsResponse(
    val article: String,
    val fullName: String,
    val merchandiseGroupId: String?,
    val merchandiseGroupName: String?,
    val unitOfMeasureCode: String?,
    val incomingQuantity: Double,
    val shelfLifeForOverdeliveredRequired: String,
    val manualCountAllowed: Boolean,
    val barcode: ShortBarcodeResponse?,
    val ttnEgaisExists: Boolean?
)

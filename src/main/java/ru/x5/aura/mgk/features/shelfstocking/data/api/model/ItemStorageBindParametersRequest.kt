/*
 * Serializable payload pairing an article with new and previous storage places, quantity and
 * reference numbers.
 */
package ru.x5.aura.mgk.features.shelfstocking.data.api.model

import kotlinx.serialization.Serializable

/**
 * Every property is nullable with no default, so each must be passed, possibly as null.
 */
@Serializable
data class ItemStorageBindParametersRequest(
    val article: String?,
    val itemStoragePlace: String?,
    val previousStoragePlace: String?,
    val quantity: Double?,
    val confirmedQuantity: Boolean?,
    val operation: String?,
    val receiptDocumentNumber: String?,
    val palletNumber: String?
)

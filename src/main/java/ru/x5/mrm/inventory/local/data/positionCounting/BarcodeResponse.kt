/*
 * Deserialized barcode part of an item response; a missing netWeight becomes null.
 */
package ru.x5.mrm.inventory.local.data.positionCounting

import kotlinx.serialization.Serializable

@Serializable
class BarcodeResponse(val netWeight: Float? = null)

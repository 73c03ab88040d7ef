/*
 * Serializable response whose net weight defaults to null when the field is missing.
 */
package ru.x5.mrm.inventory.local.data.detail

import kotlinx.serialization.Serializable

@Serializable
class BarcodeResponse(

    val netWeight: Float? = null
)

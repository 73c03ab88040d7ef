/*
 * Holds the create request's fields without article; datamatrix and shelf-life date default to
 * null when they are left out.
 */
package ru.x5.mrm.gk.model.writeOff

import kotlinx.serialization.Serializable

@Serializable
class WriteOffDocumentPositionUpdateRequest(
    val countedQuantity: Float?,
    val defect: String,
    val datamatrix: String? = null,
    val shelfLifeDate: String? = null
)

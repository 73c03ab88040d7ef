/*
 * Serializable write-off request with counted quantity, article and defect; both date fields are
 * nullable strings.
 */
package ru.x5.mrm.gk.model.writeOff

import kotlinx.serialization.Serializable

@Serializable
class WriteOffAddWithoutCisRequest(
    val countedQuantity: Float,
    val article: String,
    val expirationDate: String?,
    val productionDate: String?,
    val defect: String,
)

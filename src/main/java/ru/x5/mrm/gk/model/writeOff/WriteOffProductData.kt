/*
 * Serializable write-off product details: defect name, unit price, shelf life, expiry date-time
 * and insurance term, each of them nullable.
 */
package ru.x5.mrm.gk.model.writeOff

import kotlinx.serialization.Serializable

@Serializable
data class WriteOffProductData(
    val defectName: String?,
    val unitPrice: Float?,
    val shelfLife: Int?,
    val expirationDateTime: String?,
    val termOfInsurance: Int?
)

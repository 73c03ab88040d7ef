/*
 * Serializable request body with a required datamatrix code, article and defect, plus expiration
 * and production dates kept as nullable strings.
 */
package ru.x5.una.features.expirationDates.data.productList.model.writeOff

import kotlinx.serialization.Serializable

@Serializable
internal class WriteOffAddCisRequest(
    val datamatrix: String,
    val article: String,
    val expirationDate: String?,
    val productionDate: String?,
    val defect: String
)

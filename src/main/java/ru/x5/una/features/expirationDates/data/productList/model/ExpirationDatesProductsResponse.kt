/*
 * Deserializes a response carrying product items under the JSON key "data", plus nullable message
 * and pageCount fields.
 */
package ru.x5.una.features.expirationDates.data.productList.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ExpirationDatesProductsResponse(
    @SerialName("data")
    val productItems: List<ProductItemResponse>?,
    val message: String?,
    val pageCount: Int?
)

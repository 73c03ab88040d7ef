/*
 * Deserializes one merchant group entry from JSON.
 */
package ru.x5.una.features.expirationDates.data.productList.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fields default to null, so missing keys decode without error; isUserCategory is read from the
 * snake_case key "is_user_category".
 */
@Serializable
data class MerchantGroupIdsResponse(
    val code: String? = null,
    val id: Int? = null,
    @SerialName("is_user_category")
    val isUserCategory: Boolean? = null,
    val name: String? = null
)

/*
 * Serializable request describing one basket item: a required status plus an optional reason code,
 * defect and prices.
 */
package ru.x5.mrm.domain.basket

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The optional fields default to null, so input that leaves them out still decodes.
 */
@Serializable
class ItemInBasketRequest(
    val status: Int,

    @SerialName("reason_code")
    val reasonCode: String? = null,
    val defect: String? = null,

    @SerialName("markdown_price")
    val markdownPrice: Float? = null,

    @SerialName("regular_price")
    val regularPrice: Float? = null,
)

package ru.x5.aura.mgk.features.goodsreturn.data.api.model

import kotlinx.serialization.Serializable

/**
 * A position's veterinary risk category as GK sends it: the category number and its type code
 * ("LOW" or "HIGH"; the mappers read any other code as no risk).
 */
@Serializable
data class VeterinaryRiskCategoryResponse(
    val number: Int,
    val type: String? = null,
)

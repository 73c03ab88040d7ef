/*
 * Serializable defect entry whose code and description are both nullable, so either may be null.
 */
package ru.x5.aura.mgk.features.goodsreturn.data.api.model

import kotlinx.serialization.Serializable

@Serializable
data class DefectResponse(
    val code: String?,
    val description: String?,
)

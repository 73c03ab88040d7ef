/*
 * Serializable payload holding a nullable name and a nullable due-date string.
 */
package ru.x5.aura.mgk.features.goodsreturn.data.api.model

import kotlinx.serialization.Serializable

@Serializable
data class UpdateGoodsReturnClaimRequest(
    val name: String?,
    val dueDate: String?,
)

/*
 * Models one goods-return recipient as a kotlinx-serializable data class in which every field,
 * including the affordances list, is nullable.
 */
package ru.x5.aura.mgk.features.goodsreturn.data.api.model

import kotlinx.serialization.Serializable

@Serializable
data class RecipientResponse(
    val id: String?,
    val name: String?,
    val type: String?,
    val returnType: String?,
    val internal: Boolean?,
    val recyclable: Boolean?,
    val salmon: Boolean?,
    val affordances: List<String>?,
)

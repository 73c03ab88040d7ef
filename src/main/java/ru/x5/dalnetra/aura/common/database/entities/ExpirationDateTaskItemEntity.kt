/*
 * Holds one expiration-date task item as an immutable value with its own id plus string ids for
 * its task and task item; most product, price and status fields are nullable.
 */
package ru.x5.dalnetra.aura.common.database.entities

import kotlinx.datetime.LocalDateTime

/**
 * The deprecation has an empty message. Only absentInGk and markdownAllowed have defaults (false);
 * every other field, nullable or not, must be passed explicitly.
 */
@Deprecated("")
data class ExpirationDateTaskItemEntity(
    val id: String,
    val taskId: String,
    val taskItemId: String,
    val plu: String,
    val name: String,
    val category: Int,
    val categoryCode: String?,
    val photoThumbnail: String?,
    val photoFullSize: String?,
    val stock: Float?,
    val unit: String?,
    val sellingPrice: Float?,
    val regularPrice: Float?,
    val state: String?,
    val isMarkdownDone: Boolean?,
    val isWriteOffDone: Boolean?,
    val markdownUntil: LocalDateTime?,
    val absentInGk: Boolean = false,
    val markdownProductType: String?,
    val markdownAllowed: Boolean = false,
    val minMarkdownPrice: Float?,
    val alcoholSetSize: Int?,
    val minRetailPrice: Float?,
)

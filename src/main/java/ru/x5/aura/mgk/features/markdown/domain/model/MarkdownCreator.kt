/*
 * Serializable data class carrying one item's identity, unit, stock, group, price bounds, quantity
 * and print settings for creating a markdown.
 */
package ru.x5.aura.mgk.features.markdown.domain.model

import kotlinx.serialization.Serializable
import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode

/**
 * Fields with default values may be absent when decoding, so inputs without print settings, flags
 * or initialCis still parse.
 */
@Serializable
data class MarkdownCreator(
    val plu: String,
    val itemName: String,
    val uomCode: UomCode,
    val stock: Double,
    val groupId: String,
    val groupName: String,
    val regularPrice: Double,
    val sellingPrice: Double,
    val markdownPrice: Double,
    val minMarkdownPrice: Double,
    val maxMarkdownPrice: Double,
    val quantity: Double,
    val printerName: String = "",
    val printCopies: Int = 1,
    val inActiveMarkdownStatus: Boolean = false,
    val canCreateWithoutDatamatrix: Boolean = false,
    val initialCis: String? = null
) {
    /**
     * Has no backing field, so it is recomputed from inActiveMarkdownStatus on each read and is
     * not written out when serialized.
     */
    val isMarkable: Boolean get() = inActiveMarkdownStatus
}

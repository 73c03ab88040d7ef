/*
 * Serializable markdown item request: article, prices and quantity, plus optional stamp, cis,
 * barcode and shelf-life fields.
 */
package ru.x5.mrm.gk.model.markdown

import kotlinx.serialization.Serializable

@Serializable
class MarkdownItemRequest(
    val article: String?,
    val markdownPrice: Float?,
    val regularPrice: Float? = null,
    val quantity: Float?,
    val alcoSetsExciseStamps: List<List<String>>? = null,
    val exciseStamps: List<String>? = null,
    val cises: List<String>? = null,
    val barcode: String? = null,
    val shelfLifeDate: String? = null,
)

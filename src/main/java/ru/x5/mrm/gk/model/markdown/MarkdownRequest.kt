/*
 * Holds one item's nullable article, names, prices and quantity, with print settings defaulting to
 * one copy and an empty printer name.
 */
package ru.x5.mrm.gk.model.markdown

private const val DEFAULT_COPIES = 1

class MarkdownRequest(
    val article: String?,
    val itemName: String?,
    val markdownPrice: Float?,
    val merchandiseGroupId: String?,
    val merchandiseGroupName: String?,
    val quantity: Float?,
    val regularPrice: Float?,
    val unitOfMeasureCode: String?,
    val printCopies: Int = DEFAULT_COPIES,
    val printerName: String = ""
)

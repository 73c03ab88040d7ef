/*
 * Flattens a tree of markup blocks into layout rows, each holding an indent level, an optional
 * list marker and one piece of content. List items recurse one level deeper, and an item's marker
 * goes only on the first row its content produces. Consecutive images on one level merge into a
 * single row, and imageCount reports how many images a row's content holds.
 */
@file:JvmName("MarkupLayoutRowKt")

package ru.x5.dalnetra.aura.common.markup.html

internal fun MarkupRowContent.imageCount(): Int =
    when (this) {
        is MarkupRowContent.Images -> images.size
        is MarkupRowContent.Table -> listOf(table).imageUrls().size
        MarkupRowContent.Divider,
        is MarkupRowContent.Text,
        -> 0
    }

/**
 * Starts at indent 0 with no marker; every recursive call appends to this one shared list.
 */
internal fun List<MarkupBlock>.toLayoutRows(): List<MarkupLayoutRow> {
    val rows = mutableListOf<MarkupLayoutRow>()
    appendLayoutRows(rows, indentLevel = 0, pendingMarker = null)
    return rows
}

private fun List<MarkupBlock>.appendLayoutRows(
    rows: MutableList<MarkupLayoutRow>,
    indentLevel: Int,
    pendingMarker: String?,
) {
    var marker = pendingMarker
    for (block in this) {
        when (block) {
            is MarkupBlock.Paragraph -> {
                rows += MarkupLayoutRow(indentLevel, marker, MarkupRowContent.Text(block.text))
                marker = null
            }

            is MarkupBlock.Image -> {
                // An image after a marker starts its own marked row, so a list item's first image
                // is never merged upward; three bare images in a row give one Images row of three.
                val previous = rows.lastOrNull()
                // Consecutive images on the same level without a pending marker share one row.
                if (marker == null && previous?.content is MarkupRowContent.Images && previous.indentLevel == indentLevel) {
                    rows[rows.lastIndex] = previous.copy(content = MarkupRowContent.Images(previous.content.images + block))
                } else {
                    rows += MarkupLayoutRow(indentLevel, marker, MarkupRowContent.Images(listOf(block)))
                    marker = null
                }
            }

            is MarkupBlock.Table -> {
                rows += MarkupLayoutRow(indentLevel, marker, MarkupRowContent.Table(block))
                marker = null
            }

            MarkupBlock.Divider -> {
                rows += MarkupLayoutRow(indentLevel, marker, MarkupRowContent.Divider)
                marker = null
            }

            is MarkupBlock.ListBlock -> {
                block.items.forEach { item ->
                    item.content.appendLayoutRows(rows, indentLevel + 1, item.marker)
                }
                // Each nested item used its own marker, so a marker still pending at this level is
                // dropped here.
                marker = null
            }
        }
    }
}

/*
 * Block-level model of parsed markup. Lists and tables hold further blocks inside their items and
 * cells, so blocks form a tree.
 */
package ru.x5.dalnetra.aura.common.markup.html

import androidx.compose.ui.text.AnnotatedString

sealed interface MarkupBlock {
    data class Paragraph(val text: AnnotatedString) : MarkupBlock
    /**
     * Either size may be null when it is not given.
     */
    data class Image(val url: String, val widthDp: Int? = null, val heightDp: Int? = null) : MarkupBlock
    data class Table(
        val rows: List<MarkupTableRow>,
        val columnMinWidthsDp: List<Int> = emptyList(),
        val minWidthDp: Int? = null,
    ) : MarkupBlock
    data class ListBlock(
        val ordered: Boolean,
        val start: Int,
        val level: Int,
        val items: List<MarkupListItem>,
    ) : MarkupBlock
    data object Divider : MarkupBlock
}

package ru.x5.dalnetra.aura.common.markup.html

import androidx.compose.ui.text.AnnotatedString

/** Content of one markup row: text, a table, a row of images or a divider. */
sealed interface MarkupRowContent {
    data class Text(val text: AnnotatedString) : MarkupRowContent
    data class Table(val table: MarkupBlock.Table) : MarkupRowContent
    /**
     * Several images share one row.
     */
    data class Images(val images: List<MarkupBlock.Image>) : MarkupRowContent
    /**
     * It carries no data, so one shared instance serves every divider.
     */
    data object Divider : MarkupRowContent
}

package ru.x5.dalnetra.aura.common.markup.html

/** Строка разметки: уровень отступа, маркер и содержимое. */
data class MarkupLayoutRow(
    /** Уровень отступа строки. */
    val indentLevel: Int,
    /** Маркер строки или `null`, если его нет. */
    val marker: String?,
    /** Содержимое строки. */
    val content: MarkupRowContent,
) {
    /** Усекать по строкам можно только текстовые строки. */
    val isTruncatable: Boolean get() = content is MarkupRowContent.Text
}

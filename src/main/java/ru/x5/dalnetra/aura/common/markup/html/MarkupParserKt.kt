/*
 * Turns an HTML string into markup blocks by walking it with walkHtml into a BlockTreeBuilder and
 * building the result. Blank input gives no blocks. With the fallback option on, any throwable
 * during the build becomes one paragraph of the raw input; with it off, the throwable reaches the
 * caller. Small helpers parse attribute and inline CSS lengths.
 */
@file:JvmName("MarkupParserKt")

package ru.x5.dalnetra.aura.common.markup.html

import androidx.compose.ui.text.AnnotatedString

internal val BLOCK_TAGS = setOf(
    "p", "div", "blockquote", "section", "article", "header", "footer",
    "main", "aside", "figure", "figcaption", "address", "dl", "dt", "dd",
    "caption", "form", "fieldset", "legend", "nav", "details", "summary",
)

internal val HEADING_TAGS = setOf("h1", "h2", "h3", "h4", "h5", "h6")

internal val INLINE_CONTAINER_TAGS = setOf(
    "span", "font", "small", "big", "mark", "label", "abbr", "q",
)

fun parseMarkup(html: String, options: MarkupParseOptions = MarkupParseOptions.Default): MarkupDocument =
    MarkupDocument(parseMarkupBlocks(html, options), options)

fun parseMarkupBlocks(html: String, options: MarkupParseOptions = MarkupParseOptions.Default): List<MarkupBlock> {
    // Blank input returns before the builder or the fallback runs.
    if (html.isBlank()) return emptyList()
    if (!options.plainTextFallbackOnError) return buildBlocks(html, options)
    // The fallback paragraph holds the unparsed HTML text, tags included.
    return runCatching { buildBlocks(html, options) }
        .getOrElse { listOf(MarkupBlock.Paragraph(AnnotatedString(html))) }
}

private fun buildBlocks(html: String, options: MarkupParseOptions): List<MarkupBlock> {
    val builder = BlockTreeBuilder(options)
    walkHtml(html, builder)
    return builder.build()
}

/** Leading digits of a length value; empty, percentage and non-positive values give null. */
fun parseDimension(value: String?): Int? {
    val trimmed = value?.trim() ?: ""
    if (trimmed.isEmpty() || trimmed.endsWith("%")) return null
    // Only leading digits count: "120px" gives 120, "0" gives null, and "px12" gives null because
    // no leading digits remain.
    return trimmed.takeWhile { it.isDigit() }.toIntOrNull()?.takeIf { it > 0 }
}

/** Looks up [property] in an inline CSS declaration list and parses its length. */
fun cssLengthDp(css: String?, property: String): Int? {
    if (css.isNullOrBlank()) return null
    for (declaration in css.split(';')) {
        val separator = declaration.indexOf(':')
        // A separator at index 0 or none at all skips the declaration, so an empty property name
        // never matches.
        if (separator > 0) {
            if (declaration.substring(0, separator).trim().equals(property, ignoreCase = true)) {
                // The first matching declaration wins: "width:200px;height:50" with "height" gives
                // 50.
                return parseDimension(declaration.substring(separator + 1))
            }
        }
    }
    return null
}

/** Parses a row/column span, falling back to 1 and capping at [maxCellSpan]. */
internal fun String?.toSpan(maxCellSpan: Int): Int =
    this?.trim()?.toIntOrNull()?.takeIf { it > 0 }?.coerceAtMost(maxCellSpan) ?: 1

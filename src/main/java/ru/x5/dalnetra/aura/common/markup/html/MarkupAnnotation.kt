/*
 * Annotation tags that InlineTextBuilder uses for color, background and link ranges.
 */
package ru.x5.dalnetra.aura.common.markup.html

internal object MarkupAnnotation {
    const val COLOR = "markup.color"
    const val BACKGROUND = "markup.background"
    const val LINK = "markup.link"
}

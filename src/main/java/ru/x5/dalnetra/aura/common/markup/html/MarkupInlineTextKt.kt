/*
 * Turns text carrying "markup.color", "markup.background" and "markup.link" string annotations
 * into text with real span styles and URL links taken from a MarkupStyle. The composable caches
 * the click listener, keyed on onLinkClick, and the styled result, keyed on source, style and
 * listener, so restyling reruns only when one of them changes. resolveMarkupStyles reads all three
 * annotation kinds over the whole text and layers styles onto a copy.
 */
package ru.x5.dalnetra.aura.common.markup.html

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString

/**
 * Стилизация строковых аннотаций разметки: возвращает memoized [AnnotatedString]
 * с наложенными span'ами. onLinkClick заворачивается в [LinkInteractionListener],
 * который передаёт ему URL нажатой ссылки.
 */
@Composable
internal fun rememberStyledMarkupText(
    source: AnnotatedString,
    style: MarkupStyle,
    onLinkClick: ((String) -> Unit)? = null,
): AnnotatedString {
    // Remembering keeps the listener's identity stable across recompositions, so it does not
    // invalidate the second remember; a null onLinkClick gives a null listener.
    val linkListener =
        remember(onLinkClick) {
            onLinkClick?.let { handleClick ->
                LinkInteractionListener { link ->
                    // Url уже записан в link.url (resolveMarkupStyles); ссылки добавляются
                    // только как LinkAnnotation.Url.
                    handleClick((link as LinkAnnotation.Url).url)
                }
            }
        }
    return remember(source, style, linkListener) {
        source.resolveMarkupStyles(style, linkListener)
    }
}

/**
 * Накладывает стили на диапазоны строковых аннотаций разметки: роли цвета текста и фона —
 * палитру [MarkupStyle.roleColors], ссылки — стиль из [MarkupStyle] (с [linkListener] для перехвата кликов).
 */
internal fun AnnotatedString.resolveMarkupStyles(
    style: MarkupStyle,
    linkListener: LinkInteractionListener? = null,
): AnnotatedString {
    val source = this
    val colorRanges = source.getStringAnnotations("markup.color", 0, source.length)
    val backgroundRanges = source.getStringAnnotations("markup.background", 0, source.length)
    val linkRanges = source.getStringAnnotations("markup.link", 0, source.length)
    // With no markup annotations at all, the source instance is returned unchanged instead of
    // being rebuilt.
    if (colorRanges.isEmpty() && backgroundRanges.isEmpty() && linkRanges.isEmpty()) {
        return source
    }
    return buildAnnotatedString {
        // Appending the source first carries over its text and existing spans; the loops below
        // only add styles on top.
        append(source)
        // Unknown role names give null from MarkupColorRole.of and are skipped, as are roles
        // without a text color; for example, "ERROR" over 0..5 gets a span only if
        // roleColors[ERROR].text is set.
        colorRanges.forEach { range ->
            MarkupColorRole.of(range.item)?.let { role ->
                style.roleColors[role].text?.let { color ->
                    addStyle(SpanStyle(color = color), range.start, range.end)
                }
            }
        }
        backgroundRanges.forEach { range ->
            MarkupColorRole.of(range.item)?.let { role ->
                style.roleColors[role].background?.let { color ->
                    addStyle(SpanStyle(background = color), range.start, range.end)
                }
            }
        }
        // The annotation item is used as the URL; this is the LinkAnnotation.Url that the
        // remembered listener casts back.
        linkRanges.forEach { range ->
            addLink(
                LinkAnnotation.Url(
                    url = range.item,
                    styles =
                        TextLinkStyles(
                            style = style.linkStyle,
                            pressedStyle = style.linkPressedStyle,
                        ),
                    linkInteractionListener = linkListener,
                ),
                range.start,
                range.end,
            )
        }
    }
}

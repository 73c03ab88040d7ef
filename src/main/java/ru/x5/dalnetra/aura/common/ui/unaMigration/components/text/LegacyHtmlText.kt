/*
 * Turns an HTML string into an annotated string with HtmlConverter and shows it in a Material 3
 * Text with the given color, style and line limit. The conversion is remembered and keyed on the
 * text, so it runs again only when the string changes.
 */
package ru.x5.dalnetra.aura.common.ui.unaMigration.components.text

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.markup.html.HtmlConverter

@Deprecated("Import of Una component AS-IS for KMP migration. Use a new Halo component instead.")
@Composable
fun LegacyHtmlText(
    text: String?,
    modifier: Modifier = Modifier,
    maxLines: Int? = null,
    textColor: Color = HaloTheme.colors.onSurface,
    textStyle: TextStyle = HaloTheme.typography.bodyLarge,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) {
    // A null text emits nothing, so the modifier is never applied.
    text?.let {
        val htmlText = remember(text) {
            HtmlConverter.htmlToAnnotatedString(it)
        }
        // A null maxLines means no limit and becomes Int.MAX_VALUE, the same value the expandable
        // variant passes when expanded.
        Text(
            modifier = modifier,
            text = htmlText,
            color = textColor,
            maxLines = maxLines ?: Int.MAX_VALUE,
            style = textStyle,
            onTextLayout = onTextLayout,
        )
    }
}

@Composable
private fun HtmlTextPreview() {
    HaloThemeFlowColumnPreview {
        LegacyHtmlText(
            text = "Plain text with <b>bold</b>, <i>italic</i> and <u>underlined</u> parts.",
        )
        // A single-line limit, to show the text being cut.
        LegacyHtmlText(
            text = "Text limited to a single line with <b>html</b> markup that does not fit into it.",
            maxLines = 1,
        )
    }
}

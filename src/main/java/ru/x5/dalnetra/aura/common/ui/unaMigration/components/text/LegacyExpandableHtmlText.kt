/*
 * Shows HTML-marked text that is cut to a line count when collapsed and shown in full when
 * expanded, by passing everything to LegacyHtmlText. The caller owns the expanded flag; nothing
 * here holds state, so toggling means recomposing with a new value. The size change between the
 * two states is animated by animateContentSize on the modifier.
 */
package ru.x5.dalnetra.aura.common.ui.unaMigration.components.text

import androidx.compose.animation.animateContentSize
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview

@Deprecated("Import of Una component AS-IS for KMP migration. Use a new Halo component instead.")
@Composable
fun LegacyExpandableHtmlText(
    text: String,
    expanded: Boolean = false,
    modifier: Modifier = Modifier,
    maxLines: Int = DEFAULT_MAX_LINES,
    color: Color = Color.Unspecified,
    textStyle: TextStyle = LocalTextStyle.current,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) {
    // Expanded maps the limit to Int.MAX_VALUE, which lifts the cut; collapsed uses maxLines,
    // three by default.
    LegacyHtmlText(
        text = text,
        modifier = modifier.animateContentSize(),
        textColor = color,
        textStyle = textStyle,
        maxLines = if (expanded) Int.MAX_VALUE else maxLines,
        onTextLayout = onTextLayout,
    )
}

@Composable
private fun LegacyExpandableHtmlTextPreview() {
    HaloThemeFlowColumnPreview {
        // Collapsed case, so the long text is cut after the default three lines.
        LegacyExpandableHtmlText(
            text = "<b>Collapsed</b> text with <i>html</i> markup. It is long enough to be cut " +
                "after a few lines when the component is not expanded, so the rest of it stays hidden " +
                "until the user expands it.",
            expanded = false,
        )
        LegacyExpandableHtmlText(
            text = "<b>Expanded</b> text with <i>html</i> markup. It is long enough to be cut " +
                "after a few lines when the component is not expanded, but here all of it is shown.",
            expanded = true,
        )
    }
}

/**
 * Lines shown while collapsed when the caller passes no maxLines.
 */
private const val DEFAULT_MAX_LINES = 3

/*
 * Renders HTML text through HtmlText, clamped to a line limit that the expanded flag lifts, with
 * animateContentSize smoothing the height change when the flag flips. The text color is resolved
 * once here and passed down with the link color, style and layout callback unchanged.
 */
package ru.x5.una.ui.components.v2.text

import android.widget.TextView
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.text.TextStyle
import ru.x5.una.ui.theme.v2.UnaThemeV2
import ru.x5.una.ui.theme.v2.color.additionalBlue
import ru.x5.una.ui.utils.preview.PreviewUiModes

/**
 * Collapsed line limit used when the caller gives no maxLines.
 */
private const val DEFAULT_MAX_LINES = 3

/**
 * Color falls back from the color argument to textStyle.color to LocalContentColor.current. With
 * the defaults, collapsed shows at most 3 lines and expanded passes Integer.MAX_VALUE, so nothing
 * is cut.
 */
@Composable
fun UnaExpandableHtmlText(
    text: String,
    modifier: Modifier = Modifier,
    expanded: Boolean = false,
    color: Color = Color.Unspecified,
    maxLines: Int = DEFAULT_MAX_LINES,
    linkTextColor: Color = UnaThemeV2.colors.additionalBlue,
    textStyle: TextStyle = LocalTextStyle.current,
    onLayout: (TextView) -> Unit = {},
) = HtmlText(
    text = text,
    modifier = modifier.animateContentSize(),
    textColor = color.takeOrElse { textStyle.color.takeOrElse { LocalContentColor.current } },
    linkTextColor = linkTextColor,
    textStyle = textStyle,
    maxLines = if (expanded) Integer.MAX_VALUE else maxLines,
    onLayout = onLayout,
)

@PreviewUiModes
@Composable
private fun UnaExpandableHtmlTextPreview() = UnaThemeV2 {
    // Wrapped in UnaThemeV2, which the default linkTextColor reads, and left at expanded = false
    // to show the collapsed state.
    UnaExpandableHtmlText(
        modifier = Modifier.fillMaxWidth(),
        text = "Информацию можно получить по телефону Единой справочной службы 8-800-000-00-00, " +
            "email <a href=\"mailto:support@company.example\">support@company.example</a> или через онлайн-чат <a href=\"https://chat.example/chat\">chat.example/chat</a>.",
    )
}

package ru.x5.una.kmp.ui.components.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.una.kmp.ui.theme.UnaTheme

/**
 * Each platform supplies its own rendering. A null text is accepted.
 */
@Composable
expect fun HtmlText(
    text: String?,
    modifier: Modifier = Modifier,
    textColor: Color = UnaTheme.colors.contentPrimary,
    textStyle: TextStyle = UnaTheme.typography.bodySmall,
)

@Preview
@Composable
private fun HtmlTextPreview() {
    UnaTheme {
        HtmlText(
            text = "This is an <b>example</b> of <i>Html</i> text.",
        )
    }
}

/*
 * Declares an IDE preview that renders HtmlText with bold and italic markup inside UnaTheme.
 */
package ru.x5.una.kmp.ui.components.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.una.kmp.ui.theme.UnaTheme

@Preview
@Composable
private fun HtmlTextPreview() {
    UnaTheme {
        // Only text is passed, so the theme's contentPrimary colour and bodySmall style defaults
        // apply.
        HtmlText(
            text = "This is an <b>example</b> of <i>Html</i> text.",
        )
    }
}

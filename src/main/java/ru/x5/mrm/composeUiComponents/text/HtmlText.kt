/*
 * Shows an HTML string in a classic TextView embedded in Compose, so that links in the markup can
 * be tapped through LinkMovementMethod. Color and size default to the app theme. Of the text
 * style, only its font size is applied, and it is applied as sp.
 */
package ru.x5.mrm.composeUiComponents.text

import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import androidx.core.text.HtmlCompat.FROM_HTML_MODE_COMPACT
import ru.x5.mrm.composeResources.AppTheme

@Composable
fun HtmlText(
    text: String?,
    modifier: Modifier = Modifier,
    textColor: Color = AppTheme.colors.textPrimary,
    textStyle: TextStyle = AppTheme.typography.body1,
) {
    // The factory runs once per view; update reruns, reapplying color and size and
    // re-parsing the HTML each time. A null text shows as empty.
    AndroidView(
        factory = { context ->
            TextView(context).apply {
                movementMethod = LinkMovementMethod.getInstance() // Разрешаем интерактивную работу с текстом
                setTextColor(textColor.toArgb())
                setTextSize(TypedValue.COMPLEX_UNIT_SP, textStyle.fontSize.value)
            }
        },
        modifier = modifier,
        update = { textView ->
            textView.setTextColor(textColor.toArgb())
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textStyle.fontSize.value)
            textView.text = HtmlCompat.fromHtml(text ?: "", FROM_HTML_MODE_COMPACT)
        }
    )
}

@Preview
@Composable
private fun HtmlTextPreview() {
    AppTheme {

    }
}

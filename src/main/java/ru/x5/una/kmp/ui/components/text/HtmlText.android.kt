/*
 * Android implementation of HtmlText that hosts a platform TextView inside Compose, parses the
 * string as HTML in compact mode and makes its links tappable. The factory builds the view once,
 * and update runs after creation and on later recompositions, so the text is set only there.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")

package ru.x5.una.kmp.ui.components.text

import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import ru.x5.una.kmp.ui.theme.UnaTheme

@Composable
actual fun HtmlText(
    text: String?,
    modifier: Modifier = Modifier,
    textColor: Color = UnaTheme.colors.contentPrimary,
    textStyle: TextStyle = UnaTheme.typography.bodySmall,
) {
    AndroidView(
        factory = { context ->
            TextView(context).apply {
                // LinkMovementMethod makes the spans from anchor tags clickable; without it, links
                // render but do nothing when tapped.
                movementMethod = LinkMovementMethod.getInstance()

                setTextColor(textColor.toArgb())
                // Only fontSize is taken from textStyle, and its value is read as a number of sp,
                // so 14.sp gives 14.
                setTextSize(TypedValue.COMPLEX_UNIT_SP, textStyle.fontSize.value)
            }
        },
        update = { textView ->
            // Colour and size are reapplied here, so a changed textColor or textStyle reaches the view.
            textView.setTextColor(textColor.toArgb())
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textStyle.fontSize.value)
            textView.text = HtmlCompat.fromHtml(
                text ?: "",
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )
        },
        modifier = modifier
    )
}

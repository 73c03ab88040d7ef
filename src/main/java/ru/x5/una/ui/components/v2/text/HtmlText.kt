/*
 * Shows an HTML string in a platform TextView embedded in Compose, with tappable links and with
 * colors and font size taken from Compose values. The factory styles the new view, while update
 * reapplies the styling, parses the text in compact HTML mode and passes the TextView to onLayout
 * once it has a finished layout, so callers can read measured values such as line counts.
 */
package ru.x5.una.ui.components.v2.text

import android.text.method.LinkMovementMethod
import android.util.TypedValue.COMPLEX_UNIT_SP
import android.view.View
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import ru.x5.una.ui.theme.v2.UnaThemeV2
import ru.x5.una.ui.theme.v2.color.additionalBlue
import ru.x5.una.ui.utils.preview.PreviewUiModes

@Composable
fun HtmlText(
    text: String?,
    modifier: Modifier = Modifier,
    textColor: Color = UnaThemeV2.colors.contentPrimary,
    linkTextColor: Color = UnaThemeV2.colors.additionalBlue,
    /**
     * @param textStyle font size to apply in SP, no offset applied to other values
     */
    textStyle: TextStyle = UnaThemeV2.typography.bodySmall,
    maxLines: Int? = null,
    onLayout: (TextView) -> Unit = {},
) {
    // A null text is parsed as an empty string, and a null maxLines leaves whatever line limit the
    // view already has.
    AndroidView(
        modifier = modifier,
        factory = { ctx ->
            TextView(ctx).apply {
                setLinkTextColor(linkTextColor.toArgb())
                // Without this movement method, link spans from the parsed HTML would not respond
                // to taps.
                movementMethod = LinkMovementMethod.getInstance()
                setTextColor(textColor.toArgb())
                // will keep the value in sp in the result, but will scale it
                // to match current density, so final size depends on
                // density and text scaling of the user settings
                setTextSize(COMPLEX_UNIT_SP, textStyle.fontSize.value)
            }
        },
        update = { tv ->
            tv.setLinkTextColor(linkTextColor.toArgb())
            tv.setTextColor(textColor.toArgb())
            tv.setTextSize(COMPLEX_UNIT_SP, textStyle.fontSize.value)
            tv.text = HtmlCompat.fromHtml(
                text.orEmpty(),
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )
            maxLines?.let { tv.maxLines = it }
            if (tv.isLaidOut && !tv.isLayoutRequested) {
                // A view that is laid out with no layout pending already has valid measurements,
                // so the callback can run immediately.
                onLayout(tv)
            } else {
                // Otherwise the callback waits for the next layout pass, which reflects the text
                // and limits just set.
                tv.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int,
                    ) {
                        // The listener removes itself before calling back, so each registration
                        // triggers onLayout only once rather than on every later layout change.
                        v.removeOnLayoutChangeListener(this)
                        onLayout(tv)
                    }
                })
            }
        }
    )
}

@PreviewUiModes
@Composable
private fun HtmlTextPreview() {
    UnaThemeV2 {
        HtmlText("Hello <b>world</b>")
    }
}

/*
 * Holds the colors, text styles and spacings that PdfContent forwards to AndroidPdfContent, plus a
 * Default set that is used when the caller passes none.
 */
package ru.x5.dalnetra.platform.core.ui.viewers.pdf.content

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class PdfContentStyle(
    val surfaceColor: Color,
    val onSurfaceColor: Color,
    val onSurfaceVariantColor: Color,
    val titleMedium: TextStyle,
    val bodyMedium: TextStyle,
    val spacingM2: Dp,
    val spacingM4: Dp,
    val spacingM6: Dp,
) {
    companion object {
        /**
         * The text styles are empty TextStyle() values, and the spacings step by 8.dp: 8, 16 and
         * 24.
         */
        val Default = PdfContentStyle(
            surfaceColor = Color.White,
            onSurfaceColor = Color.Black,
            onSurfaceVariantColor = Color.DarkGray,
            titleMedium = TextStyle(),
            bodyMedium = TextStyle(),
            spacingM2 = 8.dp,
            spacingM4 = 16.dp,
            spacingM6 = 24.dp,
        )
    }
}

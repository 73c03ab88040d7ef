/*
 * Renders ScanCapture in three ways, each inside UnaTheme with safe content padding and a default
 * UnaScanCaptureStyle: a medium rectangle, a square, and a large rectangle with enabled set to
 * false.
 */
package ru.x5.una.kmp.features.scanner.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.safeContentPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.x5.una.kmp.ui.theme.UnaTheme

@Composable
private fun ScanCaptureRectanglePreview() {
    UnaTheme(true) {
        Box(modifier = Modifier.safeContentPadding()) {
            ScanCapture(
                spec = ScanCaptureSpec.Rectangle.MEDIUM,
                style = UnaScanCaptureStyle(),
            )
        }
    }
}

@Composable
private fun ScanCaptureSquarePreview() {
    UnaTheme(true) {
        Box(modifier = Modifier.safeContentPadding()) {
            ScanCapture(
                spec = ScanCaptureSpec.Square,
                style = UnaScanCaptureStyle(),
            )
        }
    }
}

@Composable
private fun ScanCaptureDisabledPreview() {
    UnaTheme(true) {
        Box(modifier = Modifier.safeContentPadding()) {
            // Only this variant passes enabled; the other two leave it out.
            ScanCapture(
                spec = ScanCaptureSpec.Rectangle.LARGE,
                style = UnaScanCaptureStyle(),
                enabled = false,
            )
        }
    }
}

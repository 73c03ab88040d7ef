/*
 * Draws a filled strip as tall as the top system-bar inset, giving edge-to-edge content a backdrop
 * under the status bar area. The insets come from WindowInsets.systemBars rather than from the
 * status bars alone. The strip is also indented by their start and end insets, so it stops short
 * of any bar on the sides. When the top inset is zero, nothing is emitted. An optional bottom
 * divider can be added.
 */
package ru.x5.una.ui.components.appBar.stub

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.utils.modifier.drawLineBottom

/**
 * Заглушка для TopBar
 *
 * @param modifier [Modifier] модификатор для заглушки
 * @param containerColor [Color] цвет заглушки
 * @param showBottomLine [Boolean] показывать линию снизу
 */
@Composable
fun UnaStubStatusBar(
    modifier: Modifier = Modifier,
    containerColor: Color = UnaTheme.colors.appbarOverlay,
    showBottomLine: Boolean = true,
) {
    val statusBarInsets = WindowInsets.systemBars
    val statusBarPaddingValues = statusBarInsets.asPaddingValues(LocalDensity.current)
    val statusBarPaddingTop = statusBarPaddingValues.calculateTopPadding()
    // Start and end are resolved with the current layout direction, so in right-to-left layouts
    // start is the right edge.
    val statusBarPaddingStart = statusBarPaddingValues.calculateStartPadding(LocalLayoutDirection.current)
    val statusBarPaddingEnd = statusBarPaddingValues.calculateEndPadding(LocalLayoutDirection.current)

    // Заглушка отображается только при ненулевом верхнем отступе системных панелей
    if (statusBarPaddingTop != 0.dp) {
        val bottomLine = if (showBottomLine) {
            Modifier.drawLineBottom(UnaTheme.colors.divider, 1.dp)
        } else {
            Modifier
        }
        Box(
            modifier = modifier
                .padding(
                    start = statusBarPaddingStart,
                    end = statusBarPaddingEnd,
                )
                .fillMaxWidth()
                .height(statusBarPaddingTop)
                .background(containerColor)
                .then(bottomLine)
        )
    }
}

/*
 * Draws a filled strip as tall as the bottom navigation-bar inset, giving edge-to-edge content a
 * backdrop behind the system navigation bar. The inset is read on each composition, so the strip
 * follows it. When the inset is zero, nothing is emitted. An optional top divider can be added.
 */
package ru.x5.una.ui.components.appBar.stub

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.utils.modifier.drawLineTop

/**
 * Заглушка для BottomBar
 *
 * @param modifier [Modifier] модификатор для заглушки
 * @param containerColor [Color] цвет заглушки
 * @param showTopLine [Boolean] показывать линию сверху
 */
@Composable
fun UnaStubBottomBar(
    modifier: Modifier = Modifier,
    containerColor: Color = UnaTheme.colors.appbarOverlay,
    showTopLine: Boolean = true,
) {
    val navBarInsets = WindowInsets.navigationBars
    val navBarPaddingValues = navBarInsets.asPaddingValues()
    // The height comes straight from the bottom inset. For example, a 48.dp inset gives a
    // full-width strip 48.dp tall.
    val navBarPaddingBottom = navBarPaddingValues.calculateBottomPadding()

    // Заглушка отображается только при ненулевом нижнем отступе навигационной панели
    if (navBarPaddingBottom != 0.dp) {
        // When showTopLine is false, an empty Modifier is chained instead, so one Box chain serves
        // both cases.
        val topLine = if (showTopLine) {
            Modifier.drawLineTop(UnaTheme.colors.divider, 1.dp)
        } else {
            Modifier
        }
        Box(
            modifier = modifier
                .fillMaxWidth()
                .height(navBarPaddingBottom)
                .background(color = containerColor)
                .then(topLine)
        )
    }
}

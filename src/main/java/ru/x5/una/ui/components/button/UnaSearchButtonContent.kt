/*
 * Shows two UnaSearchButton variants in a full-width column on the level-0 background: one sized
 * to its content and one stretched to full width, both with empty click handlers.
 */
package ru.x5.una.ui.components.button

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import ru.x5.una.ui.theme.UnaTheme

@Composable
fun UnaSearchButtonContent() {
    // The same dp16 value is used for the vertical padding and for the gap between items, so the
    // space between the buttons equals the top and bottom margins.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(UnaTheme.colors.backgroundLevel0)
            .padding(vertical = UnaTheme.dimens.offset.dp16),
        verticalArrangement = Arrangement.spacedBy(UnaTheme.dimens.offset.dp16),
        horizontalAlignment = Alignment.Start
    ) {
        // Without fillMaxWidth, this button takes only its content width and sits at the start
        // edge.
        UnaSearchButton(
            AnnotatedString("Найти"),
            {},
            Modifier.padding(horizontal = UnaTheme.dimens.offset.side)
        )
        // Padding comes after fillMaxWidth, so the button is inset by the side offset from both
        // edges.
        UnaSearchButton(
            AnnotatedString("Найти задачу"),
            {},
            Modifier
                .fillMaxWidth()
                .padding(horizontal = UnaTheme.dimens.offset.side),
        )
    }
}

/*
 * Renders a labelled value as a full-width themed card, with a caption in the secondary text
 * colour above a value in the primary text colour, both taken from an ElectronicNumberData. Two
 * previews show the card under the light and dark themes with the same sample data.
 */
package ru.x5.mrm.acceptance.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.mrm.composeResources.AppTheme

@Composable
fun ElectronicNumber(
    modifier: Modifier = Modifier,
    data: ElectronicNumberData
) {
    // The Surface paints the theme's surface colour behind the column, so the card background
    // follows light or dark mode.
    Surface(color = AppTheme.colors.surface) {
        // The caller's modifier comes first, and full width and side padding are appended to it,
        // so caller constraints apply before the padding.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(AppTheme.dimens.offset.side)
        ) {
            Text(
                text = data.title,
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.body2
            )
            Text(
                text = data.description,
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.body1
            )
        }
    }
}

@Preview
@Composable
private fun ElectronicNumberPreview() {
    AppTheme(isDarkMode = false) {
        ElectronicNumber(
            data = ElectronicNumberData(
                title = "Номер бумажного ТТН",
                description = "123-456"
            )
        )
    }
}

@Preview
@Composable
private fun ElectronicNumberDarkPreview() {
    AppTheme(isDarkMode = true) {
        ElectronicNumber(
            data = ElectronicNumberData(
                title = "Номер бумажного ТТН",
                description = "123-456"
            )
        )
    }
}

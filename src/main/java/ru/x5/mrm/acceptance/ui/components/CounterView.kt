/*
 * Draws one full-width themed row with an uppercased title on the left and an uppercased value
 * pushed to the right edge, and previews it in light and dark themes.
 */
package ru.x5.mrm.acceptance.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.mrm.composeResources.AppTheme

@Composable
fun CounterView(title: String, description: String
) {
    Row(
        modifier = Modifier
            .background(AppTheme.colors.background10)
            .padding(AppTheme.dimens.offset.side)
            .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
    ) {
        Text(
            text = title.uppercase(),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.captionMedium
        )
        // Measured after the title, this text fills the remaining width, which lets TextAlign.End
        // place the value at the right edge.
        Text(
            text = description.uppercase(),
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.textPrimary,
            textAlign = TextAlign.End,
            style = AppTheme.typography.captionMedium
        )
    }
}

/**
 * Sample values show a short count sitting opposite its label.
 */
@Preview(name = "CounterView")
@Composable
fun CounterViewPreview() {
    AppTheme(isDarkMode = false
    ) {
        CounterView(
            title = "Всего ЭН",
            description = "12"
        )
    }
}

@Preview(name = "CounterView dark")
@Composable
fun CounterViewPreviewDark() {
    AppTheme(isDarkMode = true
    ) {
        CounterView(
            title = "Всего ЭН",
            description = "10"
        )
    }
}

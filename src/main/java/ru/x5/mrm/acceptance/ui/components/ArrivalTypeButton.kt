/*
 * Renders a full-width tappable card with a title above a description, both styled from AppTheme,
 * and calls the caller's callback on tap. A private preview shows one sample wrapped in AppTheme.
 */
package ru.x5.mrm.acceptance.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import ru.x5.mrm.composeResources.AppTheme

/**
 * Кнопка выбора типа приёмки.
 * Содержит два текста: [title] и [description].
 */
@Composable
fun ArrivalTypeButton(
    title: String,
    description: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // The caller's modifier is applied first. Background and clickable come before padding, so
    // both the coloured surface and the tap area include the side padding.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.colors.surface)
            .clickable { onClick() }
            .padding(AppTheme.dimens.offset.side),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = title,
            style = AppTheme.typography.body1,
            color = AppTheme.colors.textPrimary,
        )

        // The description sits directly under the title with no spacer, in the smaller secondary
        // text style.
        Text(
            text = description,
            style = AppTheme.typography.body2,
            color = AppTheme.colors.textSecondary,
        )
    }
}

@Composable
private fun ArrivalTypeButtonPreview() {
    AppTheme {
        ArrivalTypeButton(
            title = "Приемка по накладной",
            description = "Товар будет храниться на РЦ",
            onClick = {},
        )
    }
}

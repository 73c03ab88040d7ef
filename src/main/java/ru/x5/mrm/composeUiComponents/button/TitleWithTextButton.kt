/*
 * Lays out a full-width row with the title text at the start and a text button at the end, each in
 * half of the width, and passes button clicks to the caller's onClick.
 */
package ru.x5.mrm.composeUiComponents.button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import ru.x5.mrm.composeResources.AppTheme

@Composable
fun TitleWithTextButton(
    modifier: Modifier = Modifier,
    data: TitleWithTextButtonData,
    onClick: () -> Unit
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both boxes use weight(1f), so the row's width is split equally and a long title wraps
        // inside its half.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            contentAlignment = Alignment.CenterStart
        ) {
            Text(text = data.title, style = AppTheme.typography.body1)
        }
        // CenterEnd keeps the button against the row's end edge.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            contentAlignment = Alignment.CenterEnd
        ) {
            AppTextButton(text = data.textButton, onClick = onClick)
        }
    }
}


/**
 * Shows sample data with a click handler that does nothing.
 */
@Preview(showBackground = true)
@Composable
private fun TitleWithTextButtonPreview() {
    val data = TitleWithTextButtonData(title = "Выбрано: 1", textButton = "Сбросить всё")
    TitleWithTextButton(data = data, onClick = {})
}

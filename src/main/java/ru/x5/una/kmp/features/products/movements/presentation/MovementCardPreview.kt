/*
 * Shows MovementCardPreview inside UnaTheme so the preview uses the app's theme.
 */
package ru.x5.una.kmp.features.products.movements.presentation

import androidx.compose.runtime.Composable

import ru.x5.una.kmp.ui.theme.UnaTheme

@PreviewScreen
@Composable
private fun MovementCardsPreview() {
    UnaTheme {
        MovementCardPreview()
    }
}

/*
 * Draws the theme's x24 back-arrow icon, tinted with the primary icon colour, as a reusable
 * composable.
 */
package ru.x5.mrm.mainCashBox.collection.ui.cashBoxCollection

import androidx.compose.runtime.Composable
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

@Composable
internal fun ArrowBackIcon() {
    Icon(
        icon = AppTheme.icons.x24.arrowBack,
        tint = AppTheme.colors.iconPrimary,
    )
}

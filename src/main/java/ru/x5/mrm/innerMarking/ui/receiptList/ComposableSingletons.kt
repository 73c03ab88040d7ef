/*
 * Holds a reusable composable lambda that draws the 24-dp back-arrow icon tinted with the theme's
 * primary icon colour.
 */
package ru.x5.mrm.innerMarking.ui.receiptList

import androidx.compose.runtime.Composable

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

internal object ComposableSingletons {

    val backIcon: @Composable () -> Unit = {
        Icon(
            AppTheme.icons.x24.arrowBack,
            tint = AppTheme.colors.iconPrimary
        )
    }
}

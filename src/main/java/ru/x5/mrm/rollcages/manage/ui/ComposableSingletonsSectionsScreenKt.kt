/*
 * Holds one shared composable lambda that draws the 24-size back-arrow icon from the app theme in
 * the theme's primary icon color.
 */
package ru.x5.mrm.rollcages.manage.ui

import androidx.compose.runtime.Composable
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

/**
 * Иконка «назад» для экрана разделов
 */
internal object ComposableSingletonsSectionsScreenKt {

    internal val arrowBackIcon: @Composable () -> Unit = {
        Icon(
            icon = AppTheme.icons.x24.arrowBack,
            tint = AppTheme.colors.iconPrimary
        )
    }
}

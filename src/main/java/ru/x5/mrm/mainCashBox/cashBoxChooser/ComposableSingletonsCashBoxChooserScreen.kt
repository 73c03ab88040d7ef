/*
 * Keeps a back-arrow icon as a shared composable lambda. It draws the 24-size arrow-back icon from
 * the app theme, tinted with the theme's primary icon colour.
 */
package ru.x5.mrm.mainCashBox.cashBoxChooser

import androidx.compose.runtime.Composable
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

val backIconLambda: @Composable () -> Unit = {
                                    Icon(
                                        icon = AppTheme.icons.x24.arrowBack,
                                        tintColor = AppTheme.colors.iconPrimary,
                                    )
}

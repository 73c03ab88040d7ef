/*
 * Supplies two shared composable lambdas drawing 24-size back-arrow and add icons tinted with the
 * theme's primary icon color.
 */
package ru.x5.mrm.actsDisagreement.quantity.incomingList.ui

import androidx.compose.runtime.Composable

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

object IncomingListScreenSingletons {
    /**
     * Created once, so each caller receives this same lambda instance.
     */
    val arrowBackIcon: @Composable () -> Unit = {
        Icon(
            icon = AppTheme.icons.x24.arrowBack,
            tint = AppTheme.colors.iconPrimary
        )
    }

    val addIcon: @Composable () -> Unit = {
        Icon(
            icon = AppTheme.icons.x24.add,
            tint = AppTheme.colors.iconPrimary
        )
    }
}

/*
 * Holds two fixed composable lambdas for the act position list screen: a back-arrow icon tinted
 * with the theme's primary icon color, and one that draws nothing.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionList

import androidx.compose.runtime.Composable

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

object ComposableSingletons {
    object ActPositionListScreenKt {
        val arrowBackIconLambda: @Composable () -> Unit = {
            Icon(
                icon = AppTheme.icons.x24.arrowBack,
                tint = AppTheme.colors.iconPrimary,
            )
        }
        val emptyLambda: @Composable () -> Unit = { }
    }
}

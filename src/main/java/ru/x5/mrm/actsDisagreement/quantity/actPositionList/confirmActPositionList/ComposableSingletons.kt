/*
 * Holds two composable lambdas as fields of a shared object, created once and reused by every
 * caller: one draws the 24-size cross icon in the primary icon tint, and the other draws nothing.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionList.confirmActPositionList

import androidx.compose.runtime.Composable

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

internal object ComposableSingletons {
    object ConfirmActPositionListScreenKt {
        val iconLambda: @Composable () -> Unit =
            @Composable {
                Icon(
                    icon = AppTheme.icons.x24.cross,
                    contentDescription = null,
                    tint = AppTheme.colors.iconPrimary,
                )
            }

        /**
         * This is an empty composable for any slot that needs a lambda but should draw nothing.
         */
        val emptyLambda: @Composable () -> Unit =
            @Composable {}
    }
}

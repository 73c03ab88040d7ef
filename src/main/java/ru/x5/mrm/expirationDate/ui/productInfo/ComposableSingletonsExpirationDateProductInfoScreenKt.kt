/*
 * Keeps two icon-only composable lambdas, for the back arrow and the box arrows, as single
 * long-lived instances in an object. Callers can then reuse the same lambda instead of allocating
 * a new one on each recomposition.
 */
package ru.x5.mrm.expirationDate.ui.productInfo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

// Shared composable lambdas for the back and box-arrows icons of the product info screen
internal object ComposableSingletonsExpirationDateProductInfoScreenKt {
    /**
     * Draws the 24-unit back arrow in the theme's primary icon tint. The first argument is the
     * group key composableLambdaInstance uses to tell this lambda apart.
     */
    internal var lambda31205710: @Composable () -> Unit = composableLambdaInstance(
        -31205710,
        false,
        @Composable {
            Icon(
                icon = AppTheme.icons.x24.arrowBack,
                tint = AppTheme.colors.iconPrimary
            )
        }
    ) as @Composable () -> Unit

    /**
     * Same pattern for the box-arrows icon, with its own key so the two groups stay distinct.
     */
    internal var lambda1301527845: @Composable () -> Unit = composableLambdaInstance(
        1301527845,
        false,
        @Composable {
            Icon(
                icon = AppTheme.icons.x24.boxArrows,
                tint = AppTheme.colors.iconPrimary
            )
        }
    ) as @Composable () -> Unit
}

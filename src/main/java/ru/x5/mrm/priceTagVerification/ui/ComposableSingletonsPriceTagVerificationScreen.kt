/*
 * Keeps three shared composable lambdas that draw 24-size theme icons: a back arrow in the primary
 * icon tint, and printer and price tag icons in the accent colour. The last two take a BoxScope
 * receiver, so they can only be invoked within a Box scope.
 */
package ru.x5.mrm.priceTagVerification.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

@Suppress("ObjectLiteralToLambda", "ktlint:standard:class-naming", "ImplicitNullableNothingType")
internal object ComposableSingletonsPriceTagVerificationScreen {
    val `lambda$708183927`: @Composable () -> Unit = {
        Icon(
            symbolId = AppTheme.icons.x24.arrowBack,
            tint = AppTheme.colors.iconPrimary,
        )
    }

    val `lambda$-2083365248`: @Composable BoxScope.() -> Unit = {
        Icon(
            symbolId = AppTheme.icons.x24.printer,
            tint = AppTheme.colors.accent,
        )
    }

    val `lambda$16001217`: @Composable BoxScope.() -> Unit = {
        Icon(
            symbolId = AppTheme.icons.x24.priceTag,
            tint = AppTheme.colors.accent,
        )
    }
}

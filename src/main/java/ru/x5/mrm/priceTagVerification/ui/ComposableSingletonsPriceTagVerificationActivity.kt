/*
 * Keeps two shared composable lambdas: one shows a stack navigator rooted at the price tag
 * verification screen with right-to-left slides, and the other wraps that first lambda in
 * AppTheme.
 */
package ru.x5.mrm.priceTagVerification.ui

import androidx.compose.runtime.Composable

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.navigation.StackNavigationHost
import ru.x5.mrm.navigation.transition.NodeTransition

@Suppress("ObjectLiteralToLambda", "ktlint:standard:class-naming", "ImplicitNullableNothingType")
internal object ComposableSingletonsPriceTagVerificationActivity {
    val `lambda$209120529`: @Composable () -> Unit = {
        StackNavigationHost(
            screenPriceTagVerification(),
            NodeTransition.SlideFromRightToLeft,
        )
    }

    val `lambda$-1671538008`: @Composable () -> Unit = {
        AppTheme(
            content = `lambda$209120529`,
        )
    }
}

/*
 * Holds two composable lambdas for the awards screen, created once and reused: a 24-size
 * back-arrow icon and a stub bottom bar. Passing these shared instances avoids building a new
 * lambda on each recomposition.
 */
package ru.x5.una.features.awards.presentation.screen

import androidx.compose.runtime.Composable

import ru.x5.una.ui.components.appBar.stub.UnaStubBottomBar
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.theme.icon.Icon

internal object ComposableSingletons {

    internal object AwardsScreenKt {
        public val backIconLambda: @Composable () -> Unit = @Composable {
            Icon(UnaTheme.icons.x24.arrowBack)
        }

        public val bottomBarLambda: @Composable () -> Unit = @Composable {
            UnaStubBottomBar()
        }
    }
}

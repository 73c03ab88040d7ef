/*
 * Holds three ready-made composable lambdas: a printer icon tinted with the accent colour for a
 * BoxScope slot, a white back-arrow icon and an empty lambda, each built once as an object
 * property.
 */
package ru.x5.mrm.activatedPriceTag.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

internal object ComposableSingletonsPrintActivatedPriceTagTaskScreenKt {
    val printIconLambda: @Composable (BoxScope.() -> Unit) = {
        Icon(
            AppTheme.icons.x24.printer, null, null, AppTheme.colors.accent
        )
    }

    val arrowBackIconLambda: @Composable () -> Unit = {
        Icon(
            AppTheme.icons.x24.arrowBack, null, null, AppTheme.colors.iconWhite
        )
    }

    val emptyLambda: @Composable () -> Unit = { }
}

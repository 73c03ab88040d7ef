/*
 * Keeps composable lambdas as shared object properties: a back arrow icon, an accent scan icon,
 * and a column that shows FooterBar twice.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcohol.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

internal object ComposableSingletonsActAlcoholPositionScreenKt {
    val arrowBackIcon: @Composable () -> Unit = {
        AppTheme.icons.x24.arrowBack.Icon(
            tint = AppTheme.colors.iconPrimary
        )
    }

    /**
     * The BoxScope receiver lets this icon be passed to a slot that runs its content inside a Box.
     */
    val scanBarcodeIcon: @Composable BoxScope.() -> Unit = {
        AppTheme.icons.x24.scanBarcodeRay.Icon(
            tint = AppTheme.colors.accent
        )
    }

    // Two footer bar states with no-op click handlers
    val footerBarsContent: @Composable () -> Unit = {
        Column {
            FooterBar(1, 2, 1, {}, {})
            // A theme offset separates the two footer bars so they do not touch.
            Spacer(Modifier.height(AppTheme.dimens.offset.dp4))
            FooterBar(2, 2, 2, {}, {})
        }
    }
}

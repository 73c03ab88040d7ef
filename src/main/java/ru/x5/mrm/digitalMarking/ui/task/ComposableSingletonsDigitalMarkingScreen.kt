/*
 * Holds reusable composable lambdas for the digital marking task screen: a scan icon in the accent
 * color, a white back arrow, an empty placeholder, and an uppercase "products" list header.
 */
package ru.x5.mrm.digitalMarking.ui.task

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.resources.R

internal object ComposableSingletonsDigitalMarkingScreen {

    /**
     * The BoxScope receiver means this lambda can only be invoked inside a Box content block.
     */
    val scanBarcodeIcon: @Composable BoxScope.() -> Unit = {
        Icon(
            AppTheme.icons.x24.scanBarcodeRay,
            tint = AppTheme.colors.accent,
        )
    }

    val arrowBackIcon: @Composable () -> Unit = {
        Icon(
            AppTheme.icons.x24.arrowBack,
            tint = AppTheme.colors.iconWhite,
        )
    }

    /**
     * Emits nothing, so it can fill a composable slot that must take a lambda but should show no
     * content.
     */
    val placeholder: @Composable () -> Unit = {}

    /**
     * The LazyItemScope receiver lets this be passed straight to a LazyColumn item. It draws a
     * full-width band in background10, with side padding on both edges, 32 at the top and 16 at
     * the bottom.
     */
    val productsHeader: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.products).uppercase(),
            modifier = Modifier
                .fillMaxWidth()
                .background(AppTheme.colors.background10)
                .padding(
                    start = AppTheme.dimens.offset.side,
                    top = AppTheme.dimens.offset.dp32,
                    end = AppTheme.dimens.offset.side,
                    bottom = AppTheme.dimens.offset.dp16,
                ),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.overline,
        )
    }
}

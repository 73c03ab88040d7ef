/*
 * Keeps four composable lambdas as single values held by an object. Two have a BoxScope receiver
 * and need a BoxScope to be invoked, while the other two take no receiver. They show a short
 * not-in-assortment label, a DataMatrix mark icon, a location icon and the product placement text.
 * Text and icons are resolved from resources when composed.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.presentation.components.composables

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import evmebex.features.commonscanner.presentation.generated.resources.Res
import evmebex.features.commonscanner.presentation.generated.resources.common_scanner__not_in_assortment_short
import evmebex.features.commonscanner.presentation.generated.resources.common_scanner__product_placement

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.LegacyIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.legacy.x16.location
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.markDatamatrix
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// Shared composable lambdas of the product info card.
object `ComposableSingletons$ProductInfoCardKt` {

    /**
     * Colour and style both come from HaloTheme, so the label follows theme changes. onPrimary is
     * the theme colour for content drawn over primary.
     */
    internal val `lambda$-1829280308`: @Composable BoxScope.() -> Unit = {
        Text(
            text = stringResource(resource = Res.string.common_scanner__not_in_assortment_short),
            color = HaloTheme.colors.onPrimary,
            style = HaloTheme.typography.labelMedium
        )
    }

    /**
     * No tint argument is given, so the Icon default applies here, unlike the primary-tinted
     * bottom bar icons.
     */
    internal val `lambda$-37854949`: @Composable BoxScope.() -> Unit = {
        HaloIcons.X24.markDatamatrix.Icon()
    }

    /**
     * This icon comes from the legacy 16-size set, not from the HaloIcons X24 set used for the
     * DataMatrix icon.
     */
    internal val `lambda$1907936234`: @Composable () -> Unit = {
        LegacyIcons.X16.location.Icon()
    }

    /**
     * Only the text is passed, with no colour or style, so Text falls back to its surrounding
     * defaults.
     */
    internal val `lambda$-280957528`: @Composable () -> Unit = {
        Text(
            text = stringResource(resource = Res.string.common_scanner__product_placement)
        )
    }
}

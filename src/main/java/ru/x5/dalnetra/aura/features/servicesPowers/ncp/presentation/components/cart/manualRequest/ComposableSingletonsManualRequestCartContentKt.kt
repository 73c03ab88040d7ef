/*
 * Holds ready-made composable lambdas for the manual request cart content. Each lambda sits in a
 * val of an internal object, so a single instance is created once and shared by every use. Five of
 * them take no receiver. The last one needs a LazyItemScope receiver, so it can only be used as
 * content inside a lazy list.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.manualRequest

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.material3.Text

import evnetra.features.ncp.consumables.presentation.generated.resources.Res
import evnetra.features.ncp.consumables.presentation.generated.resources.features_services_powers_ncp__cart_clear
import evnetra.features.ncp.consumables.presentation.generated.resources.features_services_powers_ncp__to_ncp

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.menuKebab
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.trashBin
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Suppress("ktlint:standard:function-naming")
internal object `ComposableSingletons$ManualRequestCartContentKt` {
    /**
     * Draws the 24 dp kebab menu icon with the Icon default tint.
     */
    internal val `lambda$_2017351875`: @Composable () -> Unit =
        {
            Icon(
                icon = HaloIcons.X24.menuKebab,
            )
        }

    /**
     * Draws the 24 dp left arrow icon with the Icon default tint.
     */
    internal val `lambda$498946231`: @Composable () -> Unit =
        {
            Icon(
                icon = HaloIcons.X24.arrowLeft,
            )
        }

    /**
     * The label text comes from stringResource, so it is looked up during composition and follows
     * the current locale.
     */
    internal val `lambda$616891521`: @Composable () -> Unit =
        {
            Text(
                text = stringResource(Res.string.features_services_powers_ncp__to_ncp),
            )
        }

    /**
     * Clear-cart label, with the theme's onSurface color and bodyLarge style set explicitly rather
     * than inherited.
     */
    internal val `lambda$299728216`: @Composable () -> Unit =
        {
            Text(
                text = stringResource(Res.string.features_services_powers_ncp__cart_clear),
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.bodyLarge,
            )
        }

    /**
     * Trash bin icon tinted with outlineVariant, which differs from the default tint used by the
     * other two icons.
     */
    internal val `lambda$_487533259`: @Composable () -> Unit =
        {
            Icon(
                icon = HaloIcons.X24.trashBin,
                tint = HaloTheme.colors.outlineVariant,
            )
        }

    /**
     * A spacer whose height is the theme's m4 spacing. The LazyItemScope receiver is what lets it
     * be passed where a lazy list expects item content.
     */
    internal val `lambda$_638442748`: @Composable LazyItemScope.() -> Unit =
        {
            Spacer(
                modifier = Modifier.height(HaloTheme.spacings.m4),
            )
        }
}

/*
 * Holds fixed composable lambdas for the manual request cart screen: a clear-cart label,
 * back-arrow and kebab-menu icons, a lazy-list spacer item, a muted trash icon and a to-ncp label.
 * Each is a val inside a nested object, so every read returns the same lambda instance. None takes
 * parameters, so each reads only theme values and string resources when it is composed.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.manualRequestWithCheckTm

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.jetbrains.compose.resources.stringResource

import evnetra.features.ncp.consumables.presentation.generated.resources.Res
import evnetra.features.ncp.consumables.presentation.generated.resources.features_services_powers_ncp__cart_clear
import evnetra.features.ncp.consumables.presentation.generated.resources.features_services_powers_ncp__to_ncp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.MenuKebab
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.TrashBin
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

object ComposableSingletons {

    // Shared composable lambdas used by the manual request cart content.
    object ManualRequestWithCheckTmCartContentKt {
        /**
         * The label is resolved by stringResource during composition, so it follows the current
         * resource locale; it uses bodyLarge type on the onSurface colour.
         */
        internal val `lambda$514221951`: @Composable () -> Unit = {
            Text(
                text = stringResource(Res.string.features_services_powers_ncp__cart_clear),
                style = HaloTheme.typography.bodyLarge,
                color = HaloTheme.colors.onSurface,
            )
        }

        internal val `lambda$-1310793954`: @Composable () -> Unit = {
            Icon(HaloIcons.X24.ArrowLeft)
        }

        internal val `lambda$-1406686172`: @Composable () -> Unit = {
            Icon(HaloIcons.X24.MenuKebab)
        }

        /**
         * The LazyItemScope receiver means this lambda can only run as the content of a lazy list
         * item, where it adds a vertical gap of the theme's m4 spacing.
         */
        internal val `lambda$-1202388054`: @Composable LazyItemScope.() -> Unit = {
            Spacer(Modifier.Companion.height(HaloTheme.spacings.m4))
        }

        /**
         * This icon is tinted outlineVariant, while the other icons here use the default tint of
         * Icon.
         */
        internal val `lambda$-129811428`: @Composable () -> Unit = {
            Icon(HaloIcons.X24.TrashBin, tint = HaloTheme.colors.outlineVariant)
        }

        /**
         * No style is passed, so the text takes whatever default style its container provides.
         */
        internal val `lambda$365480040`: @Composable () -> Unit = {
            Text(text = stringResource(Res.string.features_services_powers_ncp__to_ncp))
        }
    }
}

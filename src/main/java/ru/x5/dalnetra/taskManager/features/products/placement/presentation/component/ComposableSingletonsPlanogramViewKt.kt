/*
 * Holds three composable icon blocks (plus, minus and target) as shared object properties, each
 * drawn at 24 size and tinted with the theme's primary color.
 */
package ru.x5.dalnetra.taskManager.features.products.placement.presentation.component

import androidx.compose.runtime.Composable

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.minus
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.plus
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.target
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

object ComposableSingletonsPlanogramViewKt {
    /**
     * The tint is read from HaloTheme.colors.primary during composition, so it follows whichever
     * theme wraps the place the icon is shown.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        HaloIcons.X24.plus.Icon(
            tint = HaloTheme.colors.primary,
        )
    }

    internal val `lambda-2`: @Composable () -> Unit = {
        HaloIcons.X24.minus.Icon(
            tint = HaloTheme.colors.primary,
        )
    }

    internal val `lambda-3`: @Composable () -> Unit = {
        HaloIcons.X24.target.Icon(
            tint = HaloTheme.colors.primary,
        )
    }
}

/*
 * Holds two Compose UI lambdas as object fields so each is created once: a 16-size cross icon
 * tinted with the primary icon colour for a row slot, and a column that stacks several filter rows
 * over the theme surface colour.
 */
package ru.x5.mrm.composeUiComponents.filters

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

internal object `ComposableSingletons$AppContentFiltersRowKt` {
    /**
     * Runs in RowScope, so it fits a slot that takes row content; the icon and tint come from
     * AppTheme, so they follow the active theme.
     */
    internal val `lambda$894382192`: @Composable RowScope.() -> Unit = {
        Icon(
            AppTheme.icons.x16.cross,
            tint = AppTheme.colors.iconPrimary,
        )
    }

    // Shows the filters row three times: without callbacks, with chip callbacks, and with all callbacks.
    internal val `lambda$708385424`: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .background(AppTheme.colors.surface)
                .padding(vertical = AppTheme.dimens.offset.side),
            verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8),
        ) {
            // Passes only the items, so this row shows the defaults of every optional parameter.
            AppContentFiltersRow(
                filterItems,
            )
            // The empty lambdas accept clicks but change no state.
            AppContentFiltersRow(
                filterItems,
                onResetFilterClick = { },
                onChipClick = { },
            )
            // The empty trailingIcon lambda fills the slot without drawing anything in it.
            AppContentFiltersRow(
                filterItems,
                onResetFilterClick = { },
                onChipClick = { },
                trailingIcon = { },
            )
        }
    }
}

/*
 * Defines two composable lambdas: one draws the trash icon at the theme icon size in the primary
 * icon tint, the other stacks three Pallet items in a Column.
 */
package ru.x5.mrm.acceptance.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

internal val lambda714966508: @Composable () -> Unit =
    { Icon(AppTheme.icons.x24.trash, Modifier.size(AppTheme.dimens.size.icon), tint = AppTheme.colors.iconPrimary) }

internal val lambda1424301962: @Composable () -> Unit = {
    Column {
        // The three items share id 1 and the same code string, and differ only in their boolean
        // flags; their callbacks and trailing content do nothing.
        Pallet(palletData = PalletData(1L, "100000000000029950", true, true, true, false, false),
            onCheckedChanged = {}) {}
        Pallet(palletData = PalletData(1L, "100000000000029950", true, true, true, true, true),
            onCheckedChanged = {}) {}
        Pallet(palletData = PalletData(1L, "100000000000029950", false, true, true, true, true),
            onCheckedChanged = {}) {}
    }
}

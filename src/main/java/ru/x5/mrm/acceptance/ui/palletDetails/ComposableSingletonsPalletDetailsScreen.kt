/*
 * Holds two reusable composable lambdas for the pallet details screen, a label for adding the
 * pallet to the act and a back-arrow icon, both styled from AppTheme.
 */
package ru.x5.mrm.acceptance.ui.palletDetails

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.resources.R

internal object ComposableSingletonsPalletDetailsScreen {
    @JvmField
    val addToActText: @Composable (RowScope.() -> Unit) = @Composable {
        Text(
            text = stringResource(R.string.add_to_act),
            modifier = Modifier.weight(1f),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.body1
        )
    }

    @JvmField
    val backIcon: @Composable (() -> Unit) = @Composable {
        Icon(
            AppTheme.icons.x24.arrowBack,
            tint = AppTheme.colors.iconPrimary
        )
    }
}

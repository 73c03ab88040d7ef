/*
 * Holds the screen's fixed composable lambdas in a single object so they are created once and
 * reused on every recomposition. Both draw with AppTheme colours. One draws the toolbar back
 * arrow, and the other draws the quantity unit label from string resources.
 */
package ru.x5.mrm.mainCashBox.cashBoxCounting.ui.calculation

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.resources.R

object ComposableSingletonsCalculationScreenKt {

    // Back arrow icon for the screen toolbar
    internal val backIcon: @Composable () -> Unit = {
        Icon(
            AppTheme.icons.x24.arrowBack,
            color = AppTheme.colors.iconPrimary
        )
    }

    // Unit label shown next to banknote quantity fields
    internal val unitLabel: @Composable () -> Unit = {
        Text(
            stringResource(R.string.unit_st),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.body1
        )
    }
}

package ru.x5.mrm.priceTagVerification.statistics.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.resources.R

@Composable
internal fun rangeStatisticsTitle() {
    Text(
        modifier = Modifier.padding(AppTheme.dimens.offset.dp24),
        text = stringResource(R.string.range_statistics).uppercase(),
    )
}

@Composable
internal fun backArrowIcon() {
    Icon(
        icon = AppTheme.icons.x24.arrowBack,
        tint = AppTheme.colors.iconPrimary
    )
}

/**
 * The RowScope receiver allows calls only inside a Row.
 */
@Composable
internal fun RowScope.chevronDownIcon() {
    Icon(
        icon = AppTheme.icons.x16.chevronDown,
        tint = AppTheme.colors.iconPrimary
    )
}

@Composable
internal fun LazyItemScope.itemDivider() {
    HorizontalDivider(
        modifier = Modifier.padding(AppTheme.dimens.offset.dp16),
        color = AppTheme.colors.iconAdditional,
    )
}

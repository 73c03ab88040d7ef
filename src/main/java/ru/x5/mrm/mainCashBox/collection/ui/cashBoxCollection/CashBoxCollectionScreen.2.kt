package ru.x5.mrm.mainCashBox.collection.ui.cashBoxCollection

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.ktx.borderBottom
import ru.x5.mrm.core.utils.priceFormatter
import ru.x5.mrm.resources.R

private const val BAG_NUMBER_MASK = "AAAAAAAAAAAAAAAAAAAAAAAAAAAAAA"

@Composable
internal fun SmallDenominationsButton(smallDenominationsSum: Double?, onCoinsButtonClick: () -> Unit) {
    // Modifier order matters. The top offset comes before clickable and background, so that gap
    // neither takes taps nor gets the surface colour. The side padding comes after the border, so
    // it sits inside the border.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = AppTheme.dimens.offset.dp8)
            .clickable(onClick = onCoinsButtonClick)
            .background(AppTheme.colors.surface)
            .borderBottom(AppTheme.colors.divider, strokeWidth = 1.dp)
            .padding(AppTheme.dimens.offset.side),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = R.string.small_denominations),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.body1
            )
            // A null sum is shown as zero rather than hiding the line. The currency symbol follows
            // the formatted number after a space.
            Text(
                text = "${priceFormatter().format(smallDenominationsSum ?: 0)} ${stringResource(id = R.string.special_symbol_rub)}",
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.body2
            )
        }
        // A null contentDescription makes the chevron decorative. The row's texts carry the
        // meaning for accessibility.
        Icon(
            imageVector = AppTheme.icons.x24.chevronRight,
            modifier = Modifier.size(AppTheme.dimens.offset.dp24),
            contentDescription = null,
            tint = AppTheme.colors.iconAdditional
        )
    }
}

package ru.x5.mrm.returnAndRelocation.shipment.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.button.AppTextButton
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.core.utils.quantityFormatter
import ru.x5.mrm.resources.R
import ru.x5.mrm.returnAndRelocation.shipment.ui.components.position.model.UiShipmentPosition

// Footer block of an alcohol position: the quantity to ship, the optional
// stamp-scan button and the ready button.
@Composable
private fun AlcoholPositionBlock(
    position: UiShipmentPosition.UiAlcoholPosition,
    onScanClick: () -> Unit,
    onReadyClick: () -> Unit,
) {
    // Remembered so recomposition reuses one formatter instead of creating a new one each time.
    val formatter = remember { quantityFormatter() }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The second argument is null when stamps cannot be added.
        InnerBox(
            stringResource(R.string.to_be_shipped),
            if (position.canBeAddedAlcoholStamp) stringResource(R.string.to_scan_alcohol_stamps) else null,
            {
                Text(text = "${formatter.format(position.quantity)} ${position.measure}")
            },
            {},
            Modifier.padding(top = AppTheme.dimens.offset.dp12, end = AppTheme.dimens.offset.side, bottom = AppTheme.dimens.offset.dp12),
            AppTheme.colors.negative,
        )
        ContentDivider()
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppTheme.dimens.offset.side),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // This is the same flag that picks the scan-stamps label passed to InnerBox, so the
            // label and this button always appear together.
            if (position.canBeAddedAlcoholStamp) {
                AppTextButton(
                    onClick = { onScanClick() },
                    modifier = Modifier,
                    text = {
                        Text(
                            stringResource(R.string.to_scan_alcohol_stamps),
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                        )
                    },
                )
                // The gap exists only with the scan button, so the ready button starts at the row
                // padding when it stands alone.
                Spacer(Modifier.width(AppTheme.dimens.offset.side))
            }
            // Weighted children are measured after unweighted ones, so the ready button fills
            // whatever width the scan button leaves. The scan label is kept to one ellipsized
            // line.
            AppPrimaryButton(
                onClick = { onReadyClick() },
                text = stringResource(R.string.ready_state),
                modifier = Modifier.weight(1f),
            )
        }
    }
}

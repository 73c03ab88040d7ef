package ru.x5.mrm.writeOffGk.ui.position

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.material3.Text
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.button.AppTextButton
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.core.utils.quantityFormatter
import ru.x5.mrm.resources.R
import ru.x5.mrm.writeOffGk.ui.model.UiWriteOffDocumentTypedPosition

// Footer of a ready food marking position: counted quantity, optional manual adding,
// and the scan / ready actions.
@Composable
private fun ReadyFoodMarkingPositionBlock(
    data: UiWriteOffDocumentTypedPosition.UiReadyFoodMarkingPosition,
    onScanClick: () -> Unit,
    onReadyClick: () -> Unit,
    onAddManuallyClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        InnerBox(
            text = stringResource(R.string.write_off_product_added),
            subText = if (data.canBeAddedCis) stringResource(R.string.to_scan_datamatrix) else null,
            countContent = {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = data.countedQuantity?.let { quantityFormatter().format(it) } ?: "-",
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.h4
                    )
                }
            },
            rightContent = {},
            modifier = Modifier.padding(
                top = AppTheme.dimens.offset.dp12,
                end = AppTheme.dimens.offset.side,
                bottom = AppTheme.dimens.offset.dp4
            ),
            color = AppTheme.colors.negative
        )

        // Manual adding depends only on the expiration date flag, not on the CIS flag, so it can
        // appear without the scan button.
        if (data.canBeAddedExpirationDate) {
            AppTextButton(
                modifier = Modifier.padding(
                    start = AppTheme.dimens.offset.side - AppTheme.dimens.offset.buttonHorizontalSmall,
                    bottom = AppTheme.dimens.offset.dp4,
                ),
                text = stringResource(R.string.to_add_manually),
                onClick = onAddManuallyClick
            )
        }

        ContentDivider()
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppTheme.dimens.offset.side),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The scan button and its spacer appear only when a CIS can still be added, the same
            // flag that shows the scan hint above. Without the button the spacer would leave an
            // empty gap before the ready button.
            if (data.canBeAddedCis) {
                AppTextButton(
                    modifier = Modifier,
                    onClick = onScanClick,
                    leftImage = { Icon(AppTheme.images.icons.scanner, contentDescription = null) }
                )
                Spacer(Modifier.width(AppTheme.dimens.offset.side))
            }
            // Weight 1f makes the ready button take all width the scan button leaves, or the full
            // row when scanning is unavailable.
            AppPrimaryButton(
                modifier = Modifier.weight(1f),
                text = stringResource(R.string.ready_state),
                onClick = onReadyClick
            )
        }
    }
}

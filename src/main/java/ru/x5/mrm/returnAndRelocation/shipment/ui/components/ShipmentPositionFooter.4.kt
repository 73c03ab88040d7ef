package ru.x5.mrm.returnAndRelocation.shipment.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.button.AppTextButton
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.core.utils.quantityFormatter
import ru.x5.mrm.resources.R
import ru.x5.mrm.returnAndRelocation.shipment.ui.components.position.model.UiShipmentPosition

/**
 * Нижняя часть карточки позиции
 */
@Composable
private fun ExternalMarkingPositionBlock(
    position: UiShipmentPosition.UiExternalMarkingPosition,
    onScanClick: () -> Unit,
    onReadyClick: () -> Unit
) {

    // remember keeps one formatter across recompositions instead of creating a new one each time
    // the quantity is redrawn.
    val quantityFormatter = remember {
        quantityFormatter()
    }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val offset = AppTheme.dimens.offset

        // Only top, end and bottom padding are set here, so the block has no start padding of its
        // own.
        InnerBox(
            title = stringResource(R.string.to_be_shipped),
            subtitle = stringResource(R.string.to_scan_datamatrix),
            modifier = Modifier.padding(
                top = offset.dp12,
                end = offset.side,
                bottom = offset.dp12
            ),
            iconTint = AppTheme.colors.negative,
            content = {
                Text(
                    text = quantityFormatter.format(position.quantity),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.h4
                )
            },
            icon = { modifier ->
                Icon(
                    modifier = modifier,
                    painter = painterResource(id = R.drawable.ic_warning_outlined),
                    contentDescription = ""
                )

            }
        )

        // Separates the quantity summary from the action buttons.
        ContentDivider()

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppTheme.dimens.offset.side),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // This button has only an icon and no text, and it triggers scanning.
            AppTextButton(
                modifier = Modifier,
                icon = { _ ->
                    Icon(
                        painter = painterResource(id = R.drawable.ic_plus),
                        contentDescription = ""
                    )
                },
                onClick = { onScanClick() }
            )

            // The gap between the buttons equals the row's side padding, so the spacing stays
            // even.
            Spacer(Modifier.width(AppTheme.dimens.offset.side))

            // weight(1f) gives the primary button all the row width left after the icon button and
            // the spacer, so the icon button keeps its own size.
            AppPrimaryButton(
                text = stringResource(id = R.string.ready_state),
                onClick = { onReadyClick() },
                modifier = Modifier.weight(1f)
            )
        }
    }

}

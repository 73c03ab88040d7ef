package ru.x5.mrm.writeOffGk.ui.position

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.button.AppSecondaryButton
import ru.x5.mrm.composeUiComponents.button.AppTextButton
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.core.utils.quantityFormatter
import ru.x5.mrm.resources.R
import ru.x5.mrm.writeOffGk.ui.model.UiWriteOffDocumentTypedPosition

/**
 * Footer for a black caviar position with internal marking: the counted quantity with an edit
 * action, an optional DataMatrix scan button and a Ready button.
 */
@Composable
private fun InternalMarkingBlackCaviarPositionBlock(
    data: UiWriteOffDocumentTypedPosition.UiInternalMarkingBlackCaviarPosition,
    onEditClick: () -> Unit,
    onScanClick: () -> Unit,
    onReadyClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
    ) {
        InnerBox(
            title = stringResource(R.string.for_write_off),
            subtitle = if (data.canBeAddedCis) stringResource(R.string.to_scan_datamatrix) else null,
            modifier = Modifier.padding(
                top = AppTheme.dimens.offset.dp12,
                bottom = AppTheme.dimens.offset.dp12,
                start = 0.dp,
                end = AppTheme.dimens.offset.side - AppTheme.dimens.offset.dp8,
            ),
            containerColor = AppTheme.colors.negative,
            footer = {
                Image(
                    painter = painterResource(R.drawable.logo_internal_marking_black_caviar),
                    contentDescription = null
                )
            },
            content = {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A null counted quantity shows "-" rather than zero, so an uncounted position
                    // looks different from one counted as 0.
                    Text(
                        text = data.countedQuantity?.let(quantityFormatter()::format) ?: "-",
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.h4
                    )
                    Spacer(modifier = Modifier.width(AppTheme.dimens.offset.dp8))
                    // The clip comes before clickable so the press ripple is drawn as a circle
                    // instead of a square.
                    Box(
                        modifier = Modifier
                            .size(AppTheme.dimens.size.touchTargetDefault)
                            .clip(CircleShape)
                            .clickable(onClick = onEditClick),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            AppTheme.icons.x24.pencil,
                            tint = AppTheme.colors.iconSecondary
                        )
                    }
                }
            }
        )
        ContentDivider()
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppTheme.dimens.offset.side),
            verticalAlignment = Alignment.Top
        ) {
            // The same flag also controls the scan hint in the subtitle above, so the hint and the
            // scan button always appear together.
            if (data.canBeAddedCis) {
                AppTextButton(
                    modifier = Modifier,
                    text = {
                        Row {
                            Image(
                                painter = painterResource(R.drawable.ic_datamatrix),
                                contentDescription = null
                            )
                            Spacer(modifier = Modifier.width(AppTheme.dimens.offset.dp4))
                            Text(text = stringResource(R.string.scan_data_matrix_button_title))
                        }
                    },
                    onClick = onScanClick,
                )
                // This spacer exists only alongside the scan button, so no leading gap is left
                // when the button is hidden.
                Spacer(modifier = Modifier.width(AppTheme.dimens.offset.side))
            }
            // weight(1f) gives the Ready button whatever width remains, so it spans the full row
            // when the scan button is absent.
            AppSecondaryButton(
                modifier = Modifier.weight(1f),
                text = stringResource(R.string.ready_state),
                onClick = onReadyClick
            )
        }
    }
}

package ru.x5.mrm.writeOffGk.ui.position

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.res.stringResource
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.button.AppSecondaryButton
import ru.x5.mrm.composeUiComponents.button.AppTextButton
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.core.utils.quantityFormatter
import ru.x5.mrm.resources.R
import ru.x5.mrm.writeOffGk.ui.model.UiWriteOffDocumentTypedPosition

@Composable
private fun AlcoholPositionBlock(
    data: UiWriteOffDocumentTypedPosition.UiAlcoholPosition,
    onAlcoholStampsDeleteClick: () -> Unit,
    onScanClick: () -> Unit,
    onReadyClick: () -> Unit,
    modifier: Modifier = Modifier,
) = Column(
    modifier = modifier.fillMaxWidth(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
) {
    // End padding shrinks to dp8 when the delete button follows the quantity, and uses the side
    // offset otherwise. The subtitle uses the same flag as the Scan button, so it appears exactly
    // when Scan does.
    InnerBox(
        title = stringResource(R.string.for_write_off),
        subtitle = if (data.canBeAddedAlcoholStamp) stringResource(R.string.to_scan_alcohol_stamps) else null,
        color = AppTheme.colors.negative,
        modifier = Modifier.padding(
            top = AppTheme.dimens.offset.dp12,
            end = if (data.canBeDeletedAlcoholStamp) AppTheme.dimens.offset.dp8 else AppTheme.dimens.offset.side,
            bottom = AppTheme.dimens.offset.dp12,
        ),
        content = {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // A null counted quantity is shown as "-" instead of being formatted.
                Text(
                    text = data.countedQuantity
                        ?.let { quantityFormatter().format(it) }
                        ?: "-",
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.h4,
                )
                if (data.canBeDeletedAlcoholStamp) {
                    Spacer(modifier = Modifier.width(AppTheme.dimens.offset.dp8))
                    // Clip comes before clickable so the press ripple stays inside the circle
                    // rather than filling the square touch target.
                    Box(
                        modifier = Modifier
                            .size(AppTheme.dimens.size.touchTargetDefault)
                            .clip(CircleShape)
                            .clickable(onClick = onAlcoholStampsDeleteClick),
                        contentAlignment = Alignment.Center,
                    ) {
                        Icon(
                            icon = AppTheme.icons.x24.crossFilled,
                            tint = AppTheme.colors.iconSecondary,
                        )
                    }
                }
            }
        },
        header = {
            Spacer(modifier = Modifier.width(AppTheme.dimens.offset.side))
        },
    )

    ContentDivider()

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(AppTheme.dimens.offset.side),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Scan and its trailing spacer appear together, so Ready never gets a leftover gap when
        // Scan is hidden.
        if (data.canBeAddedAlcoholStamp) {
            AppTextButton(
                onClick = onScanClick,
                modifier = Modifier,
                label = { text(text = R.string.scan) }
            )

            Spacer(modifier = Modifier.width(AppTheme.dimens.offset.side))
        }

        // Weight is only available inside the Row scope. It makes Ready take all width left over,
        // whether or not Scan is shown.
        val readyModifier = Modifier.weight(1f)
        AppSecondaryButton(
            onClick = onReadyClick,
            modifier = readyModifier,
            text = stringResource(R.string.ready_state),
        )
    }
}

/*
 * Renders a product's name above a row that holds its uppercased PLU label. When a veterinary
 * status type is present, the row also shows a status icon and an optional certificate text tinted
 * with that type's color. A preview wraps the view in AppTheme with sample error-state data.
 */
package ru.x5.mrm.acceptance.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import ru.x5.mrm.acceptance.domain.VeterinaryStatusType
import ru.x5.mrm.acceptance.ui.VeterinaryStatusIcon
import ru.x5.mrm.acceptance.ui.getStatusColor
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.resources.R

@Composable
internal fun AcceptanceDescriptionView(data: AcceptanceDescriptionData) {
    // The surface background and side padding apply to the whole block, so the name and the PLU
    // row share one card-like area.
    Column(
        modifier = Modifier
            .background(AppTheme.colors.surface)
            .padding(AppTheme.dimens.offset.side)
    ) {
        Text(
            text = data.name,
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.body1Medium
        )
        Row(
            modifier = Modifier.padding(top = AppTheme.dimens.offset.dp4),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the PLU text all the remaining row width, which pushes the status
            // icon and certificate text to the row's end.
            Text(
                text = stringResource(R.string.plu, data.plu.uppercase()),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.body2,
                modifier = Modifier.weight(1f)
            )
            // The certificate text appears only when both vetStatusType and vetStatus are
            // non-null; if only vetStatus is set, nothing is shown after the PLU.
            if (data.vetStatusType != null) {
                VeterinaryStatusIcon(vetStatus = data.vetStatusType)
                if (data.vetStatus != null) {
                    Text(
                        text = stringResource(R.string.cert_vsd, data.vetStatus),
                        color = data.vetStatusType.getStatusColor(),
                        style = AppTheme.typography.body2Medium,
                        modifier = Modifier.padding(start = AppTheme.dimens.offset.dp8)
                    )
                }
            }
        }
    }
}

@Preview
@Composable
private fun AcceptanceDescriptionViewPreview() {
    // AppTheme supplies the colors, dimens and typography that the view reads through AppTheme
    // accessors.
    AppTheme {
        AcceptanceDescriptionView(
            AcceptanceDescriptionData(
                name = "Абрикосы желтые свежие ШТ",
                
                plu = "009614",
                
                vetStatusType = VeterinaryStatusType.ERROR,
                
                vetStatus = "ошибка"
            )
        )
    }
}

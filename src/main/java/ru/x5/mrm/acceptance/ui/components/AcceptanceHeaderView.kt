/*
 * Renders a product header card on the theme surface colour: the product name, then a row with the
 * formatted PLU and, when a veterinary status type is present, its icon and optional certificate
 * text. The PLU text takes all spare row width, so the status parts sit at the right edge. One
 * shared preview body feeds sample data to two previews, which differ only in the flag passed to
 * AppTheme.
 */
package ru.x5.mrm.acceptance.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
fun AcceptanceHeaderView(
    data: AcceptanceHeaderViewData,
) {
    Column(
        modifier = Modifier
            .background(AppTheme.colors.surface)
            .padding(AppTheme.dimens.offset.side),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        Text(
            text = data.name,
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.body1Medium,
        )

        Row(
            modifier = Modifier
                .padding(top = AppTheme.dimens.offset.dp4),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {

            // The PLU is uppercased before being put into the R.string.plu format, and weight(1f)
            // makes this text fill the row up to the status parts.
            Text(
                text = stringResource(R.string.plu, data.plu.uppercase()),
                modifier = Modifier.weight(1f),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.body2,
            )

            // With no status type, the icon and the certificate text are both left out, even if
            // vetStatus is set.
            if (data.vetStatusType != null) {
                VeterinaryStatusIcon(
                    vetStatus = data.vetStatusType,
                )

                if (data.vetStatus != null) {
                    // Uses the colour of the same status type as the icon, so the text and the
                    // icon match.
                    Text(
                        text = stringResource(R.string.cert_vsd, data.vetStatus),
                        modifier = Modifier.padding(
                            start = AppTheme.dimens.offset.dp8,
                        ),
                        color = data.vetStatusType.getStatusColor(),
                        style = AppTheme.typography.body2Medium,
                    )
                }
            }
        }
    }
}

/**
 * Adds no AppTheme of its own, so it must be called inside one; both previews below do this.
 */
@Composable
internal fun AcceptanceHeaderViewPreview() {
    AcceptanceHeaderView(
        AcceptanceHeaderViewData(
            name = "Весовой товар с ветеринарной категорией риска, 1 кг",
            plu = "013666",
            vetStatusType = VeterinaryStatusType.EXIST,
            vetStatus = "Есть",
        ),
    )
}

@Preview
@Composable
private fun AcceptanceHeaderViewPreviewLight() {
    AppTheme(false) {
        AcceptanceHeaderViewPreview()
    }
}

/**
 * Same as the light preview, but passes true to AppTheme.
 */
@Preview
@Composable
private fun AcceptanceHeaderViewPreviewDark() {
    AppTheme(true) {
        AcceptanceHeaderViewPreview()
    }
}

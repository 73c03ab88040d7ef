/*
 * Draws the header of an incoming document as a vertical stack: the creation date, a TTN number
 * label and the supplier, each in the secondary text colour and body2 style on the surface
 * background. All spacing and colours come from AppTheme, and the caller's modifier is added after
 * the built-in background and padding.
 */
package ru.x5.mrm.actsDisagreement.quantity.incomingDetails.model.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import java.time.LocalDateTime
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.resources.R

/**
 * Шапка
 *
 * [creationDate] - дата создания
 * [supplier] - код поставщика
 * [ttnNumber] - номер ттн
 * [modifier] - [Modifier]
 **/
@Composable
fun IncomingHeader(
    creationDate: LocalDateTime,
    supplier: String,
    ttnNumber: String,
    modifier: Modifier = Modifier
) {
    // The start padding uses the toolbar-title offset while the other three sides use the side
    // offset. Because the caller's modifier comes last via then, any padding it adds stacks inside
    // this padding instead of replacing it.
    Column(
        modifier = Modifier
            .background(color = AppTheme.colors.surface)
            .padding(
                start = AppTheme.dimens.offset.toolbarTitle,
                top = AppTheme.dimens.offset.side,
                end = AppTheme.dimens.offset.side,
                bottom = AppTheme.dimens.offset.side
            )
            .then(modifier)
    ) {
        Text(
            text = creationDate.format(DateTimePattern.DD_MM_YYYY),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.body2
        )

        // The resource supplies the label text and ttnNumber is passed as its format argument.
        Text(
            text = stringResource(R.string.acts_disagreement_ttn_number_short_title, ttnNumber),
            modifier = Modifier.padding(top = AppTheme.dimens.offset.dp4),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.body2
        )

        // With one child, SpaceBetween places the supplier text at the start edge.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = AppTheme.dimens.offset.dp8),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = supplier,
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.body2
            )
        }
    }
}

@Preview
@Composable
private fun ActDisagreementQuantityHeaderPreview() = AppTheme {
    // The date comes from LocalDateTime.now(), so the preview shows whatever day it is rendered
    // on.
    IncomingHeader(
        creationDate = LocalDateTime.now(),
        supplier = "34434",
        ttnNumber = "34"
    )
}

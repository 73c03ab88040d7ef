/*
 * Renders one act position as a card: a product card with photo, name, PLU and a shield icon
 * showing whether the position is entrusted, then a row with counted versus incoming quantity
 * beside the discrepancy, then a row with the expiration date. All values come from the single
 * UiPosition passed in, and the date text is chosen by matching its expiration date policy.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionList.model.component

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
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.info.TitleValueInfo
import ru.x5.mrm.composeUiComponents.product.BaseProductCardV2
import ru.x5.mrm.composeUiComponents.product.StockString
import ru.x5.mrm.composeUiComponents.product.stringByUnit
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.resources.R

/**
 * The same highlightString is passed to both the name and the PLU highlighting, and photoClick
 * runs when the photo in the product card is tapped.
 */
@Composable
fun ActPosition(
    item: UiPosition,
    highlightString: String = "",
    modifier: Modifier = Modifier,
    photoClick: () -> Unit
) {
    // The surface background comes before the caller's modifier in the chain, so any padding the
    // caller adds sits inside the coloured area rather than outside it.
    Column(
        modifier = Modifier
            .background(AppTheme.colors.surface)
            .then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        BaseProductCardV2(
            productPhoto = item.photoUrl,
            productName = item.name,
            productPlu = item.plu,
            photoSize = AppTheme.dimens.size.imageM,
            highlightNameString = highlightString,
            highlightPluString = highlightString,
            onPhotoClick = { photoClick() },
            photoLabelContent = {
                if (item.isEntrusted) {
                    // Entrusted positions get a check shield in the positive colour; all others
                    // get a cross shield in the attention colour.
                    Icon(icon = AppTheme.icons.x24.checkShieldFilled, tint = AppTheme.colors.positive)
                } else {
                    Icon(icon = AppTheme.icons.x24.crossShieldFilled, tint = AppTheme.colors.attention)
                }
            }
        )
        // The weights 1.5 and 1 split the row's width between the two cells, so the counters cell
        // gets 60% and the discrepancy cell 40%.
        Row(
            modifier = Modifier.padding(horizontal = AppTheme.dimens.offset.side, vertical = 0.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The value reads as "counted / incoming", for example "8 pcs / 10 pcs", with the
            // counted part in the primary text colour.
            TitleValueInfo(title = stringResource(R.string.acts_disagreement_quantity_positions_counters),
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1.5f),
                value = {
                    Text(
                        buildAnnotatedString {
                            append(stringByUnit(item.countedQuantity, item.unit))
                            // Only the separator and the incoming quantity inside this block take
                            // the secondary colour; the counted part before it keeps the Text
                            // colour.
                            withStyle(style = SpanStyle(color = AppTheme.colors.textSecondary)) {
                                append(" / ")
                                append(StockString(item.incomingQuantity, item.unit))
                            }
                        },
                        style = AppTheme.typography.body1,
                        color = AppTheme.colors.textPrimary
                    )
                })
            // The colour test is an exact float comparison with 0f, so only a discrepancy of
            // exactly zero is shown as positive; any other value, above or below zero, however
            // small, is shown as negative.
            TitleValueInfo(title = stringResource(R.string.discrepancy),
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(start = AppTheme.dimens.offset.dp4),
                value = {
                    Text(
                        discrepancyString(item.discrepancyQuantity, item.unit),
                        style = AppTheme.typography.body1,
                        color =
                            if (item.discrepancyQuantity == 0f) AppTheme.colors.positive else AppTheme.colors.negative
                        ,
                    )
                })
        }
        // The top padding is the small dp4 offset, which keeps the date row close to the
        // quantities row, while the bottom padding uses the side offset to close the card.
        Row(
            modifier = Modifier.padding(
                start = AppTheme.dimens.offset.side,
                top = AppTheme.dimens.offset.dp4,
                end = AppTheme.dimens.offset.side,
                bottom = AppTheme.dimens.offset.side
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            TitleValueInfo(title = stringResource(R.string.valid_until),
                modifier = Modifier.fillMaxWidth(),
                value = {
                    Text(
                        text = when (val dateTimePolicy = item.expirationDatePolicy) {
                            is UiPosition.ExpirationDateTimePolicy.DateTimeAvailable -> dateTimePolicy.dateTime.format(DateTimePattern.DD_MM_YYYY)
                            UiPosition.ExpirationDateTimePolicy.NoneData -> "-"
                            UiPosition.ExpirationDateTimePolicy.DateTimeNotAvailable -> stringResource(R.string.not_indicated)
                            UiPosition.ExpirationDateTimePolicy.DateTimeRequired -> stringResource(R.string.need_to_specify)
                        },
                        style = AppTheme.typography.body1,
                        color = AppTheme.colors.textPrimary
                    )
                }
            )
        }
    }
}

@Preview()
@Composable
private fun ActPositionPreview() {
    AppTheme {
    }
}

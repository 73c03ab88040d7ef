/*
 * Renders the header of one marked-alcohol position: a product card with the name and PLU, then a
 * row of three equal-width columns of read-only quantity fields. The formatting function is picked
 * from the unit and shared by every quantity string. Each string is remembered against the values
 * it reads, so recomposition reuses it until one of them changes. Which fields appear depends only
 * on whether tnWithDataMatrix and tnWithoutDataMatrix are null, so the same data always yields the
 * same layout.
 */
package ru.x5.mrm.acceptance.ui.components.markedAlcohol

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.mrm.acceptance.ui.markedAlcoholAcceptance.model.UiMarkedAlcoholPosition
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.color.transparent
import ru.x5.mrm.composeUiComponents.product.BaseProductCardV2
import ru.x5.mrm.composeUiComponents.product.string
import ru.x5.mrm.composeUiComponents.textfield.AppTextFieldNonEditable
import ru.x5.mrm.core.ktx.toString
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.core.utils.quantityFormatter
import ru.x5.mrm.core.utils.weightFormatter
import ru.x5.mrm.resources.R

/**
 * The modifier applies only to the outer column. Every inner element builds its own modifier, so a
 * caller cannot change their width or padding.
 */
@Composable
fun MarkedAlcoholPositionHeader(data: UiMarkedAlcoholPosition, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Arguments are positional, so their order must match BaseProductCardV2's parameter list.
        // The bottom padding of dp16 is the only gap between the card and the quantity row, and
        // the transparent background lets the card blend into whatever surface holds the header.
        BaseProductCardV2(
            null,
            data.name,
            null,
            data.plu,
            Modifier.fillMaxWidth(),
            PaddingValues(
                start = AppTheme.dimens.offset.side,
                top = 0.dp,
                end = AppTheme.dimens.offset.side,
                bottom = AppTheme.dimens.offset.dp16,
            ),
            false,
            backgroundColor = AppTheme.colors.transparent,
        )

        // The formatter is chosen once per unit. KG uses weightFormatter and any other unit uses
        // quantityFormatter. The key also invalidates each quantity string below when the unit
        // changes.
        val formatter = remember(data.unit) {
            if (data.unit == ProductUnit.KG) {
                weightFormatter()
            } else {
                quantityFormatter()
            }
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppTheme.dimens.offset.side),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // If the formatter produces no text for orderQuantity, a dash is shown instead.
                val targetQuantity = remember(data.orderQuantity, formatter) {
                    data.orderQuantity.toString(formatter) ?: "-"
                }

                // The fixed 92.dp width keeps this field narrower than its weighted column.
                AppTextFieldNonEditable(
                    text = targetQuantity,
                    modifier = Modifier.width(92.dp),
                    placeholderText = stringResource(R.string.ordered),
                    suffixText = data.unit.string(),
                )

                // The accepted total appears only when at least one split exists. A null accepted
                // split counts as zero, so 180 with DataMatrix and null without gives 180, and 180
                // plus 46 gives 226.
                if (data.tnWithDataMatrix != null || data.tnWithoutDataMatrix != null) {
                    val acceptedTotal = remember(data.acceptedWithDataMatrix, data.acceptedWithoutDataMatrix, formatter) {
                        ((data.acceptedWithDataMatrix ?: 0f) + (data.acceptedWithoutDataMatrix ?: 0f)).toString(formatter)
                    }
                    // If the formatter returns null for the sum, the field is left blank rather
                    // than showing a dash.
                    AppTextFieldNonEditable(
                        text = acceptedTotal.orEmpty(),
                        modifier = Modifier.width(92.dp),
                        placeholderText = stringResource(R.string.accepted_total),
                        suffixText = data.unit.string(),
                    )
                }
            }

            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // When this split exists, missing values fall back to "0" rather than the dash
                // used for order and tn quantities. This reflects that the split is known but
                // empty.
                if (data.tnWithDataMatrix != null) {
                    val computedTnWithDataMatrix = remember(data.tnWithDataMatrix, formatter) {
                        data.tnWithDataMatrix.toString(formatter) ?: "0"
                    }
                    val computedAcceptedWithDataMatrix = remember(data.acceptedWithDataMatrix, formatter) {
                        data.acceptedWithDataMatrix.toString(formatter) ?: "0"
                    }
                    AppTextFieldNonEditable(
                        text = computedTnWithDataMatrix,
                        placeholderText = stringResource(R.string.by_tn_with_dm),
                        suffixText = data.unit.string(),
                    )

                    AppTextFieldNonEditable(
                        text = computedAcceptedWithDataMatrix,
                        placeholderText = stringResource(R.string.accepted_with_dm),
                        suffixText = data.unit.string(),
                    )
                } else {
                    // The plain tnQuantity is shown only when there is no with-DataMatrix split,
                    // so this column never shows both.
                    val tnQuantity = remember(data.tnQuantity, formatter) {
                        data.tnQuantity.toString(formatter) ?: "-"
                    }

                    AppTextFieldNonEditable(
                        text = tnQuantity,
                        placeholderText = stringResource(R.string.tn_count),
                        suffixText = data.unit.string(),
                    )
                }
            }

            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // With no without-DataMatrix split, this column renders nothing. Its weight still
                // reserves a third of the row, which keeps the other two columns aligned.
                if (data.tnWithoutDataMatrix != null) {
                    val computedTnWithoutDataMatrix = remember(data.tnWithoutDataMatrix, formatter) {
                        data.tnWithoutDataMatrix.toString(formatter) ?: "0"
                    }
                    val computedAcceptedWithoutDataMatrix = remember(data.acceptedWithoutDataMatrix, formatter) {
                        data.acceptedWithoutDataMatrix.toString(formatter) ?: "0"
                    }
                    AppTextFieldNonEditable(
                        text = computedTnWithoutDataMatrix,
                        placeholderText = stringResource(R.string.by_tn_without_dm),
                        suffixText = data.unit.string(),
                    )

                    AppTextFieldNonEditable(
                        text = computedAcceptedWithoutDataMatrix,
                        placeholderText = stringResource(R.string.accepted_without_dm),
                        suffixText = data.unit.string(),
                    )
                }
            }
        }
    }
}

/**
 * The preview uses KG, so every value goes through the weight formatter. Both splits are non-null,
 * which fills all three columns and shows an accepted total of 226. It is wrapped in AppTheme
 * because the header reads dimensions and colors from it.
 */
@Preview
@Composable
private fun MarkedAlcoholPositionHeaderPreview() {
    AppTheme {
        MarkedAlcoholPositionHeader(
            UiMarkedAlcoholPosition(
                positionId = "1",
                name = "Беззаказный товар",
                plu = "1234567890",
                unit = ProductUnit.KG,
                orderQuantity = 260f,
                tnQuantity = 250f,
                acceptedQuantity = 256f,
                tnWithDataMatrix = 200f,
                tnWithoutDataMatrix = 50f,
                acceptedWithDataMatrix = 180f,
                acceptedWithoutDataMatrix = 46f,
                availabilityToTakeOverQuantity = false,
                currentQuantity = null,
            )
        )
    }
}

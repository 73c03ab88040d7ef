/*
 * Renders a read-only quantity header for a marked product as one surface-coloured row of two
 * equal-width columns: the left holds the ordered and accepted amounts, the right the tnCount
 * amount. Each amount is formatted by stringByUnit for the data's productUnit and followed by that
 * unit's name as a caption. The view keeps no state and reads only the passed data.
 */
package ru.x5.mrm.acceptance.ui.components

import ru.x5.mrm.core.model.ProductUnit
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.product.string
import ru.x5.mrm.composeUiComponents.product.stringByUnit
import ru.x5.mrm.composeUiComponents.textfield.AppTextFieldNonEditable
import ru.x5.mrm.resources.R

@Composable
fun MarkedProductHeaderView(
    data: MarkedProductHeaderViewData
) {

    // Background comes before padding in the modifier chain, so the surface colour also fills the
    // padded margin around the columns.
    Row(
        modifier = Modifier
            .background(AppTheme.colors.surface)
            .padding(horizontal = AppTheme.dimens.offset.side, vertical = AppTheme.dimens.offset.dp8),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Both columns take weight 1f, so they split the row width evenly whatever their content.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            AppTextFieldNonEditable(
                labelText = stringResource(R.string.ordered),
                text = stringByUnit(data.orderedCount, data.productUnit),
                trailingBox = {
                    Text(
                        text = data.productUnit.string(),
                        style = AppTheme.typography.caption,
                        color = AppTheme.colors.textSecondary
                    )
                }
            )
            // Only the accepted amount uses body1Medium, setting it apart from the other two
            // fields, which keep the default style.
            AppTextFieldNonEditable(
                labelText = stringResource(R.string.accepted),
                text = stringByUnit(data.acceptedCount, data.productUnit),
                textStyle = AppTheme.typography.body1Medium,
                trailingBox = {
                    Text(
                        text = data.productUnit.string(),
                        style = AppTheme.typography.caption,
                        color = AppTheme.colors.textSecondary
                    )
                }
            )
        }
        // The start padding is applied inside the weighted half, so it adds an 8dp gap without
        // changing the even split.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = AppTheme.dimens.offset.dp8),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            AppTextFieldNonEditable(
                labelText = stringResource(R.string.tn_count),
                text = stringByUnit(data.tnCount, data.productUnit),
                trailingBox = {
                    Text(
                        text = data.productUnit.string(),
                        style = AppTheme.typography.caption,
                        color = AppTheme.colors.textSecondary
                    )
                }
            )
        }
    }
}

/**
 * The preview wraps the view in AppTheme because the view reads colours, dimensions and typography
 * from it.
 */
@Composable
@Preview
fun MarkedProductHeaderViewPreview() {
    AppTheme {
        // Uses fractional sample amounts with KG so the preview shows non-integer formatting by
        // unit.
        MarkedProductHeaderView(MarkedProductHeaderViewData(0.3f, 2f, 0.7f, ProductUnit.KG))
    }
}

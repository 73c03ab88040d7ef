/*
 * Renders the alcohol-acceptance header for one product: the shared acceptance header, a tinted
 * prompt to scan a stamp, and a two-column block of counts. The left column holds the ordered and
 * accepted counts and, when allowed, a delete-stamp button. The right column holds the TTN count.
 * All values come from AlcoholAcceptanceHeaderViewData. The only outward action is the button,
 * which calls onDeleteMarkClick.
 */
package ru.x5.mrm.acceptance.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.color.transparent
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.product.string
import ru.x5.mrm.composeUiComponents.product.stringByUnit
import ru.x5.mrm.composeUiComponents.textfield.AppTextFieldNonEditable
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.resources.R

/**
 * Alpha applied to the negative colour for the prompt's background only; the prompt text keeps the
 * full negative colour, so the text reads stronger than its backdrop.
 */
private const val SCAN_MESSAGE_BACKGROUND_OPACITY = .12f

@Composable
fun AlcoholAcceptanceHeaderView(
    data: AlcoholAcceptanceHeaderViewData,
    onDeleteMarkClick: () -> Unit
) {
    Column(
        modifier = Modifier.background(AppTheme.colors.surface),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        AcceptanceHeaderView(data.acceptanceHeaderViewData)
        // Padding comes before background, so the tinted shape is inset from both screen edges by
        // the side offset; fillMaxWidth then fills the width left inside that padding.
        Box(
            modifier = Modifier
                .padding(horizontal = AppTheme.dimens.offset.side)
                .background(
                    color = AppTheme.colors.negative.copy(alpha = SCAN_MESSAGE_BACKGROUND_OPACITY),
                    shape = AppTheme.shapes.small
                )
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                modifier = Modifier.padding(AppTheme.dimens.offset.dp12),
                text = stringResource(R.string.scan_am_for_checking),
                color = AppTheme.colors.negative,
                style = AppTheme.typography.body2
            )
        }
        // Both child columns take weight 1f, so the row's width is split into two equal halves
        // whatever their content.
        Row(
            modifier = Modifier.padding(
                top = AppTheme.dimens.offset.dp12,
                bottom = AppTheme.dimens.offset.dp8
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Every count is formatted through stringByUnit with the same productUnit and gets
                // that unit's string as suffix, so all three fields share one unit. Only the left
                // column's fields get the side start offset.
                AppTextFieldNonEditable(
                    text = stringByUnit(data.orderedCount, data.productUnit),
                    modifier = Modifier.padding(start = AppTheme.dimens.offset.side),
                    labelText = stringResource(R.string.ordered),
                    suffixText = data.productUnit.string()
                )
                // The accepted count alone uses body1Medium, so it stands out from the ordered and
                // TTN counts.
                AppTextFieldNonEditable(
                    text = stringByUnit(data.acceptedCount, data.productUnit),
                    modifier = Modifier.padding(start = AppTheme.dimens.offset.side),
                    labelText = stringResource(R.string.accepted),
                    suffixText = data.productUnit.string(),
                    textStyle = AppTheme.typography.body1Medium
                )
                // Both conditions must hold. In the first preview the flag is true and
                // successCount is 10, so the button shows. In the second preview the flag is false
                // and successCount is 0, so it is hidden. A true flag with successCount 0 also
                // hides it.
                if (data.isDeleteStampEnabled && data.successCount > .0f) {
                    // remember is keyed on onDeleteMarkClick, so the wrapping lambda is rebuilt
                    // only when a different callback instance is passed in.
                    AppPrimaryButton(
                        onClick = remember(onDeleteMarkClick) { { onDeleteMarkClick() } },
                        text = stringResource(R.string.acceptance_delete_alcohol_stamp),
                        backgroundColor = AppTheme.colors.transparent,
                        contentColor = AppTheme.colors.accent
                    )
                }
            }
            // The dp8 start padding sits inside this column's half of the row and separates it
            // from the left column.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = AppTheme.dimens.offset.dp8),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // No start padding on the field here, because the enclosing column already
                // supplies its dp8 offset.
                AppTextFieldNonEditable(
                    text = stringByUnit(data.ttnCount, data.productUnit),
                    labelText = stringResource(R.string.ttn_count),
                    suffixText = data.productUnit.string()
                )
            }
        }
    }
}

/**
 * Stacks two header states in one preview: one with the delete button visible, and one with the
 * button hidden and a null TTN count.
 */
@Preview
@Composable
private fun AlcoholAcceptanceHeaderViewPreview() {
    Column {
        // Flag enabled and successCount above zero, so this instance shows the delete-stamp
        // button.
        AlcoholAcceptanceHeaderView(
            data = AlcoholAcceptanceHeaderViewData(
                acceptanceHeaderViewData = AcceptanceHeaderViewData(
                    name = "Весовой товар с ветеринарной категорией риска, 1 кг",
                    plu = "013666",
                    null,
                    null
                ),
                productUnit = ProductUnit.ST,
                isDeleteStampEnabled = true,
                successCount = 10f,
                orderedCount = 10f,
                acceptedCount = 10f,
                ttnCount = 10f
            )
        ) { }
        // Flag disabled, successCount zero and ttnCount null, which covers the hidden-button case
        // and a missing TTN value.
        AlcoholAcceptanceHeaderView(
            data = AlcoholAcceptanceHeaderViewData(
                acceptanceHeaderViewData = AcceptanceHeaderViewData(
                    name = "Весовой товар с ветеринарной категорией риска, 1 кг",
                    plu = "013666",
                    null,
                    null
                ),
                productUnit = ProductUnit.ST,
                isDeleteStampEnabled = false,
                successCount = .0f,
                orderedCount = 10f,
                acceptedCount = 10f,
                ttnCount = null
            )
        ) { }
    }
}

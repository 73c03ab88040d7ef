/*
 * Renders the header of one shipment request position: a product card with photo, name, PLU and
 * optional flag labels, followed by a row of two read-only fields for the requested quantity and
 * the stock. Both fields share one displayed unit and one number formatter, both derived from the
 * data's unit and its inputByUom flag. Tapping the photo clears keyboard focus first and then
 * calls the caller's handler.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.components.position

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.color.transparent
import ru.x5.mrm.composeUiComponents.label.AppLabel
import ru.x5.mrm.composeUiComponents.label.AppLabelStyle
import ru.x5.mrm.composeUiComponents.product.BaseProductCardV2
import ru.x5.mrm.composeUiComponents.product.string
import ru.x5.mrm.composeUiComponents.textfield.AppTextFieldNonEditable
import ru.x5.mrm.core.ktx.toString
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.core.utils.quantityFormatter
import ru.x5.mrm.core.utils.weightFormatter
import ru.x5.mrm.resources.R

/**
 * Padding in dp on every side of each label, so two neighbouring labels end up twice this far
 * apart.
 */
private const val LABEL_PADDING = 2

@Composable
internal fun ShipmentRequestPositionHeader(
    data: UiShipmentRequestPositionHeaderData,
    onPhotoClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Read here because a composable local can't be read inside the click lambda; the photo
    // handler uses it to drop focus from any text field.
    val focusManager = LocalFocusManager.current
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The photo-click lambda is remembered with focusManager and onPhotoClick as keys, so the
        // card receives the same instance across recompositions until either of them changes.
        BaseProductCardV2(
            productPhoto = data.photoUrl,
            productName = data.name,
            productPlu = data.plu,
            modifier = Modifier.fillMaxWidth(),
            paddingValues = PaddingValues(
                start = AppTheme.dimens.offset.side,
                top = 0.dp,
                end = AppTheme.dimens.offset.side,
                bottom = AppTheme.dimens.offset.dp6,
            ),
            labelContent = {
                FlowRow(
                    maxItemsInEachRow = 2,
                ) {
                    // A label appears only when its flag is true, in the order vet risk, honest
                    // sign, EGAIS; with at most two items per row, all three set pushes EGAIS onto
                    // a second line.
                    if (data.isVeterinaryRisk) AppLabel(
                        text = stringResource(R.string.vet_risk),
                        modifier = Modifier.padding(LABEL_PADDING.dp),
                        color = AppTheme.colors.attention,
                        style = AppLabelStyle.HEAVY,
                    )
                    if (data.isHonestSign) AppLabel(
                        text = stringResource(R.string.honest_sign),
                        modifier = Modifier.padding(LABEL_PADDING.dp),
                        color = AppTheme.colors.info,
                        style = AppLabelStyle.HEAVY,
                    )
                    if (data.isEGAIS) AppLabel(
                        text = stringResource(R.string.egais),
                        modifier = Modifier.padding(LABEL_PADDING.dp),
                        color = AppTheme.colors.info,
                        style = AppLabelStyle.HEAVY,
                    )
                }
            },
            backgroundColor = AppTheme.colors.transparent,
            onPhotoClick = remember(focusManager, onPhotoClick) { { focusManager.clearFocus(); onPhotoClick() } }
        )
        Row(
            modifier = Modifier.fillMaxWidth()
                .padding(horizontal = AppTheme.dimens.offset.side),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Input by unit of measure overrides the product unit: with unit KG and inputByUom
            // true, the fields show UP and use the quantity formatter.
            val productUnit: ProductUnit = remember(data.unit, data.inputByUom) {
                if (data.inputByUom) ProductUnit.UP else data.unit
            }
            val formatter = remember(productUnit) {
                // Only KG gets the weight formatter; every other unit, including the UP override,
                // gets the quantity formatter.
                if (productUnit == ProductUnit.KG) weightFormatter()
                else quantityFormatter()
            }
            // A null formatting result becomes an empty string, so the request field shows blank
            // rather than a dash.
            val quantityInShipmentRequest = remember(data.quantity, formatter) {
                data.quantity.toString(formatter).orEmpty()
            }
            // Stock keeps a nullable result so the balance field can fall back to "-".
            val stock = remember(data.stock, formatter) {
                data.stock.toString(formatter)
            }
            // Fixed width for the request field; the balance field takes whatever width remains
            // through its weight.
            AppTextFieldNonEditable(
                modifier = Modifier.width(88.dp),
                labelText = stringResource(R.string.in_application),
                text = quantityInShipmentRequest,
                trailingBox = {
                    Text(
                        modifier = Modifier.alignByBaseline(),
                        text = productUnit.string(),
                        style = AppTheme.typography.body2,
                        color = AppTheme.colors.textSecondary,
                        maxLines = 1
                    )
                }
            )
            // Fixed gap between the two fields, taken from the theme's offsets.
            Spacer(Modifier.width(AppTheme.dimens.offset.dp32))
            // Shows the same unit text as the request field, since both values are formatted with
            // the same formatter.
            AppTextFieldNonEditable(
                modifier = Modifier.weight(1f),
                labelText = stringResource(R.string.balance),
                text = stock ?: "-",
                trailingBox = {
                    Text(
                        modifier = Modifier.alignByBaseline(),
                        text = productUnit.string(),
                        style = AppTheme.typography.body2,
                        color = AppTheme.colors.textSecondary,
                        maxLines = 1
                    )
                }
            )
        }
    }
}

/**
 * Preview with the KG unit and all three flags set, so both fields use the weight formatter and
 * the third label wraps onto a second row.
 */
@Preview
@Composable
private fun ShipmentRequestPositionHeaderPreview() {
    AppTheme {
        ShipmentRequestPositionHeader(
            data = UiShipmentRequestPositionHeaderData(
                photoUrl = "",
                name = "Картофель",
                plu = "1543",
                unit = ProductUnit.KG,
                quantity = 54.5f,
                stock = 342.54f,
                isVeterinaryRisk = true,
                isEGAIS = true,
                isHonestSign = true
            ),
            onPhotoClick = {}
        )
    }
}

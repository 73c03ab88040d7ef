/*
 * Renders the header of one shipment request position: a product card with photo, name, PLU and
 * optional flag labels, followed by two read-only fields for the requested quantity and the
 * current stock. Data flows one way, from UiShipmentRequestPositionHeaderData into the layout. The
 * only outgoing event is the photo click, which first clears focus and then calls the caller's
 * handler. The displayed unit and the number formatter are derived once from the data and shared
 * by both fields, so quantity and stock are formatted and labelled the same way.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.components.position

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp

import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__egais
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__honest_sign
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__in_shipment_request
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__stock
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__vet_risk

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.features.products.presentation.string
import ru.x5.dalnetra.aura.common.features.products.presentation.toString
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.product.LegacyBaseProductCardV2
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.ui.ds.theme.color.transparent
import ru.x5.dalnetra.platform.core.formatting.text.quantityFormatter
import ru.x5.dalnetra.platform.core.formatting.text.weightFormatter
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.components.AppLabel
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.components.AppLabelStyle

/**
 * Padding in dp applied on every side of each flag label, so two neighbouring labels end up 4 dp
 * apart (2 dp from each).
 */
private const val LABEL_PADDING = 2

/**
 * Stateless composable: everything shown comes from data, and modifier applies only to the outer
 * Column, not to the card or the fields inside it.
 */
@Composable
fun ShipmentRequestPositionHeader(
    data: UiShipmentRequestPositionHeaderData,
    onPhotoClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {
        // Read here so the photo click handler can drop focus from any focused input before the
        // caller reacts to the click.
        val focusManager = LocalFocusManager.current
        // A null photoUrl is passed as an empty string, and no category is shown. The label block
        // is drawn with a transparent background so only the labels themselves are visible.
        LegacyBaseProductCardV2(
            modifier = Modifier.fillMaxWidth(),
            backgroundColor = HaloTheme.colors.transparent,
            paddingValues = PaddingValues(
                start = HaloTheme.spacings.m8,
                top = HaloTheme.spacings.m0,
                end = HaloTheme.spacings.m8,
                bottom = HaloTheme.spacings.m3,
            ),
            labelBackgroundColor = HaloTheme.colors.transparent,
            // Negative offset pulls the info block up towards the product image
            labelContentOffset = (-28).dp,
            productPhoto = data.photoUrl.orEmpty(),
            productName = data.name,
            productCategory = null,
            productPlu = data.plu,
            onPhotoClick = {
                focusManager.clearFocus()
                onPhotoClick()
            },
            labelContent = {
                FlowRow(maxItemsInEachRow = 2) {
                    // The three flags are independent and keep a fixed order: vet risk, honest
                    // sign, EGAIS. Because the FlowRow allows at most two items per row, the third
                    // label wraps to a second line when all three flags are set.
                    if (data.isVeterinaryRisk) {
                        AppLabel(
                            text = stringResource(Res.string.features_shipmen_requests__vet_risk),
                            color = HaloTheme.colors.ext.color4Highest,
                            modifier = Modifier.padding(LABEL_PADDING.dp),
                            style = AppLabelStyle.HEAVY
                        )
                    }
                    // Honest sign and EGAIS share the same colour, while the vet risk label uses a
                    // different one.
                    if (data.isHonestSign) {
                        AppLabel(
                            text = stringResource(Res.string.features_shipmen_requests__honest_sign),
                            color = HaloTheme.colors.ext.color5High,
                            modifier = Modifier.padding(LABEL_PADDING.dp),
                            style = AppLabelStyle.HEAVY
                        )
                    }
                    if (data.isEGAIS) {
                        AppLabel(
                            stringResource(Res.string.features_shipmen_requests__egais),
                            color = HaloTheme.colors.ext.color5High,
                            modifier = Modifier.padding(LABEL_PADDING.dp),
                            style = AppLabelStyle.HEAVY,
                        )
                    }
                }
            },
        )
        // Two equal-weight fields sit side by side, separated by the m8 spacing and aligned to the
        // top.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = HaloTheme.spacings.m8,
                ),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(
                space = HaloTheme.spacings.m8
            ),
        ) {
            // A true inputByUom overrides the product's own unit. For example, unit KG with
            // inputByUom true becomes UP, so the values use the quantity formatter and show the UP
            // label. The result is recomputed only when either input changes.
            val productUnit = remember(data.unit, data.inputByUom) {
                if (data.inputByUom) ProductUnit.UP else data.unit
            }
            // Only KG selects the weight formatter; every other unit, including UP, uses the
            // quantity formatter. Keying on productUnit rebuilds the formatter only when the unit
            // changes.
            val formatter = remember(productUnit) {
                when (productUnit) {
                    ProductUnit.KG -> weightFormatter()
                    else -> quantityFormatter()
                }
            }
            // Re-formatted when either the quantity or the formatter changes. A null result is
            // shown as an empty field below.
            val quantityInShipmentRequest = remember(data.quantity, formatter) {
                data.quantity.toString(formatter)
            }
            // Stock is optional, and a missing value stays null instead of being formatted.
            val stockString = remember(data.stock, formatter) {
                data.stock?.toString(formatter)
            }

            // The empty onValueChange together with the NON_MODIFIABLE state makes this field
            // display-only. The trailing text shows the derived unit, not necessarily data.unit.
            HaloTextField(
                value = quantityInShipmentRequest.orEmpty(),
                onValueChange = { },
                modifier = Modifier.weight(1f),
                label = { AppLabel(text = stringResource(Res.string.features_shipmen_requests__in_shipment_request)) },
                state = HaloTextFieldState.NON_MODIFIABLE,
                trailingIcon = {
                    Text(
                        text = productUnit.string(),
                        color = HaloTheme.colors.onSurfaceVariant,
                        maxLines = 1,
                        style = HaloTheme.typography.bodyMedium
                    )
                }
            )

            // A missing stock shows a dash rather than an empty field, which tells it apart from a
            // zero stock that was formatted.
            HaloTextField(
                value = stockString ?: "—",
                onValueChange = { },
                modifier = Modifier.weight(1f),
                state = HaloTextFieldState.NON_MODIFIABLE,
                label = { AppLabel(text = stringResource(Res.string.features_shipmen_requests__stock)) },
                trailingIcon = {
                    Text(
                        text = productUnit.string(),
                        color = HaloTheme.colors.onSurfaceVariant,
                        maxLines = 1,
                        style = HaloTheme.typography.bodyMedium
                    )
                }
            )
        }
    }
}

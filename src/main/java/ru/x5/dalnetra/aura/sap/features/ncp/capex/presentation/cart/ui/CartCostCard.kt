/*
 * Renders the cart's cost summary as a card: the total sits in the header, with rows below for
 * items, delivery and installation, all read from a UiCartPriceState. CartCostCard picks the label
 * and amount for each row. CostDataContainer turns each row into a full-width DataContainer with
 * the amount formatted as rubles. The total is shown as passed in and is never summed from the
 * rows.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.cart.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import evnetra.features.ncp.capex.presentation.generated.resources.Res
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__installation
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__delivery
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__items_sum
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__total

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.dataContainer.DataContainer
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.utils.formatAsRubles
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.cost.CostCard
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.cart.model.UiCartPriceState

/**
 * Stateless: every amount comes from the model, so the card redraws whenever a new model is passed
 * in. The caller's modifier goes only to the outer CostCard, while each row builds its own
 * Modifier with a distinct test tag.
 */
@Composable
fun CartCostCard(
    model: UiCartPriceState,
    modifier: Modifier = Modifier,
) {
    // The total goes into CostCard's separate header slot. The trailing lambda holds the
    // breakdown rows, which appear in the order written here.
    CostCard(
        modifier = modifier,
        header = {
            CostDataContainer(
                modifier = Modifier.testTag("CartCostCard_Total"),
                labelText = stringResource(Res.string.features_sap_ncp_capex__total),
                cost = model.total
            )
        },
    ) {
        CostDataContainer(
            modifier = Modifier.testTag("CartCostCard_Items"),
            labelText = stringResource(Res.string.features_sap_ncp_capex__items_sum),
            cost = model.items
        )
        CostDataContainer(
            modifier = Modifier.testTag("CartCostCard_Delivery"),
            labelText = stringResource(Res.string.features_sap_ncp_capex__delivery),
            cost = model.delivery
        )
        CostDataContainer(
            modifier = Modifier.testTag("CartCostCard_Installation"),
            labelText = stringResource(Res.string.features_sap_ncp_capex__installation),
            cost = model.installation
        )
    }
}

/**
 * The passed modifier is extended with fillMaxWidth, so every row spans the card's width even when
 * the caller supplies only a test tag.
 */
@Composable
private fun CostDataContainer(
    modifier: Modifier = Modifier,
    labelText: String,
    cost: Double
) {
    DataContainer(
        modifier = modifier.fillMaxWidth(),
        labelText = labelText,
        dataText = cost.formatAsRubles()
    )
}

/**
 * The sample puts one value in every field, so the preview shows layout and ruble formatting only,
 * not any relation between the total and the rows.
 */
@Preview
@Composable
private fun Preview() {
    CartCostCard(
        model = UiCartPriceState(
            total = 123456.78,
            items = 123456.78,
            delivery = 123456.78,
            installation = 123456.78
        )
    )
}

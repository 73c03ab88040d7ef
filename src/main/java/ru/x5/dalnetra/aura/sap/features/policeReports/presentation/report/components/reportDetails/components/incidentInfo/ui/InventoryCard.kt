/*
 * Renders one inventory of an incident report as a card. The card has a collapsible summary header
 * with the expand chevron, an optional check mark, the inventory name and, unless access is
 * read-only, a delete icon. The header's body shows the inventory date, and the product rows below
 * it are composed only while the card is expanded. The card holds no state of its own: expanded,
 * checked and access come from the caller, and header clicks, delete taps and product quantity
 * events go back up through the callbacks, with the product callbacks given the product's id. A
 * preview at the end renders a collapsed, checked, editable card holding three products.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentInfo.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview

import evnetra.features.policereports.presentation.generated.resources.Res
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__local_inventory_date

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.checkCircled
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.chevron1Down
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.chevron1Up
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.trashBin
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.dataContainer.DataContainer
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.summaryBlock.SummaryBlock
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.utils.clickableNoIndication
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentInfo.model.UiIncidentInventory
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentInfo.model.UiIncidentInventoryProduct
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.lifecycle.ReportStepAccess
import ru.x5.dalnetra.aura.features.servicesPowers.common.core.emptyImage

/**
 * Stateless card, so the caller must flip `expanded` in response to onHeaderClick, or header taps
 * change nothing on screen. The check mark follows the `checked` parameter, not `model.checked`,
 * so the two can disagree if the caller passes different values.
 */
@Composable
internal fun InventoryCard(
    access: ReportStepAccess,
    expanded: Boolean,
    checked: Boolean,
    model: UiIncidentInventory,
    modifier: Modifier = Modifier,
    onHeaderClick: () -> Unit,
    onDeleteClick: () -> Unit,
    onDeleteProductClick: (productId: String) -> Unit,
    onProductQuantityInput: (productId: String, newValue: String) -> Unit,
    onProductQuantityFractionReject: (productId: String) -> Unit,
    onProductQuantityIncrement: (productId: String) -> Unit,
    onProductQuantityDecrement: (productId: String) -> Unit,
) {
    Card(
        modifier = modifier,
        shape = HaloTheme.shapes.xxLarge,
        colors = CardDefaults.cardColors(containerColor = HaloTheme.colors.surfaceContainerLow)
    ) {
        // The Card adds no inner padding, so this spacer and the horizontal padding below provide
        // the top and side insets around the summary block.
        Spacer(Modifier.height(HaloTheme.spacings.m8))
        // The header content can call `Modifier.weight`, so it runs in a row scope and lays out
        // left to right: chevron, optional check mark, name, optional trash icon.
        SummaryBlock(
            modifier = Modifier.padding(horizontal = HaloTheme.spacings.m8),
            header = {
                if (expanded) {
                    // The chevron points up while expanded and down while collapsed. It is driven
                    // only by the `expanded` argument.
                    Icon(HaloIcons.X16.chevron1Up)
                } else {
                   Icon(HaloIcons.X16.chevron1Down)
                }
                if (checked) {
                    // Drawn only when `checked` is true and tinted with the theme's primary color.
                    // When unchecked, nothing takes its place and the name shifts left.
                    Icon(
                        HaloIcons.X16.checkCircled,
                        tint = HaloTheme.colors.primary,
                    )
                }
                Text(
                    text = model.name,
                    modifier = Modifier.weight(1f)
                )
                if (access != ReportStepAccess.ReadOnly) {
                    // The delete icon is hidden only for ReportStepAccess.ReadOnly, so every other
                    // access value shows it. The name's weight(1f) takes the leftover width, which
                    // pushes this icon to the row's end. The test tag lets UI tests find the
                    // button.
                    Icon(
                        HaloIcons.X24.trashBin,
                        tint = HaloTheme.colors.outline,
                        modifier = Modifier
                            .clickableNoIndication {
                                // The click is attached to the icon itself and calls only
                                // onDeleteClick. Removing the inventory is left to the caller.
                                onDeleteClick()
                            }
                            .testTag("Reports_DeleteInventoryButton"),
                    )
                }
            },
            onHeaderClick = onHeaderClick
        ) {
            // The label text comes from the generated string resources. Only its color is
            // overridden, to outlineVariant, by copying the current local text style, so the font
            // and size follow the surrounding style.
            DataContainer(
                labelText = stringResource(Res.string.features_sap_police_reports__local_inventory_date),
                dataText = model.date,
                modifier = Modifier.fillMaxWidth(),
                labelTextStyle = LocalTextStyle.current.copy(
                    color = HaloTheme.colors.outlineVariant
                )
            )
            // Bottom spacing inside the summary body keeps the date row from touching the product
            // list or the card's lower edge.
            Spacer(Modifier.height(HaloTheme.spacings.m8))
        }
        // animateContentSize on this column animates its height when product rows are added or
        // removed on expand and collapse. That is why the column stays in the tree even when it is
        // empty.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .animateContentSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A collapsed card composes no product rows. An expanded card with an empty products
            // list also leaves the column empty and zero-height.
            if (expanded) {
                model.products.forEach {
                    // Each row's lambdas capture that row's product and add its id. For example,
                    // tapping increment on the product with id "1" calls
                    // onProductQuantityIncrement("1"), and text input "3" calls
                    // onProductQuantityInput("1", "3"). Each row has horizontal and bottom padding
                    // of m8, so the last row's bottom padding also spaces it from the card's edge.
                    InventoryProductItem(
                        access = access,
                        model = it,
                        onDeleteClick = {
                            onDeleteProductClick(it.id)
                        },
                        onQuantityInput = { newValue ->
                            onProductQuantityInput(it.id, newValue)
                        },
                        onQuantityFractionReject = {
                            onProductQuantityFractionReject(it.id)
                        },
                        onQuantityIncrement = {
                            onProductQuantityIncrement(it.id)
                        },
                        onQuantityDecrement = {
                            onProductQuantityDecrement(it.id)
                        },
                        modifier = Modifier
                            .padding(horizontal = HaloTheme.spacings.m8)
                            .padding(bottom = HaloTheme.spacings.m8)
                    )
                }
            }
        }
    }
}

@Preview
@Composable
private fun Preview() {
    // Wrapped in HaloTheme because the card reads shapes, colors and spacings from it.
    HaloTheme {
        // The preview passes expanded = false, so its three sample products are not drawn. Only
        // the header and the date appear, along with the check mark and the trash icon because
        // access is Editable.
        InventoryCard(
            access = ReportStepAccess.Editable,
            expanded = false,
            checked = true,
            model = UiIncidentInventory(
                id = "1",
                name = "Имя инвентаризации",
                date = "6 апреля 2025",
                checked = true,
                products = listOf(
                    UiIncidentInventoryProduct(
                        id = "0",
                        image = emptyImage,
                        name = "Продукт #1",
                        availableQuantity = 5.0,
                        countedQuantity = 1.0,
                        quantityInput = "1",
                        quantityError = null,
                        quantityValid = true,
                        fractionAllowed = false,
                        decrementEnabled = true,
                        incrementEnabled = true,
                        unitName = "Шт",
                        differencePrice = 0.0,
                    ), UiIncidentInventoryProduct(
                        id = "1",
                        image = emptyImage,
                        name = "Продукт #2",
                        availableQuantity = 5.0,
                        countedQuantity = 2.0,
                        quantityInput = "2",
                        quantityError = null,
                        quantityValid = true,
                        fractionAllowed = false,
                        decrementEnabled = true,
                        incrementEnabled = true,
                        unitName = "Кг",
                        differencePrice = 0.0,
                    ), UiIncidentInventoryProduct(
                        id = "2",
                        image = emptyImage,
                        name = "Продукт #3",
                        availableQuantity = 5.0,
                        countedQuantity = 0.0,
                        quantityInput = "0",
                        quantityError = null,
                        quantityValid = true,
                        fractionAllowed = false,
                        decrementEnabled = true,
                        incrementEnabled = true,
                        unitName = "Кг",
                        differencePrice = 0.0,
                    )
                )
            ),
            onHeaderClick = {},
            onDeleteClick = {},
            onDeleteProductClick = {},
            onProductQuantityInput = { _, _ -> },
            onProductQuantityFractionReject = {},
            onProductQuantityIncrement = {},
            onProductQuantityDecrement = {}
        )
    }
}

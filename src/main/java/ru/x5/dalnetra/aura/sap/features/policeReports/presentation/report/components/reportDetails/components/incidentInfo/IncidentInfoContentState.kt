/*
 * Builds the incident-info part of a report screen as items added to a lazy list: a date-and-time
 * title and picker row, a spacer, an inventories header with an optional add button, a placeholder
 * when there are no inventories, and one card per inventory. IncidentInfoContentState holds a
 * state snapshot, the ids of collapsed cards and two callbacks, and emits items only when content
 * is called inside a lazy list builder. User actions go to postIntent as
 * IncidentInfoComponent.Intent values, except card header clicks, which go to toggleCollapseState.
 * Values such as picked dates or edited quantities are not changed here and are read back only
 * from the state passed in.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentInfo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign

import evnetra.features.policereports.presentation.generated.resources.Res
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__add_products_to_report
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__incident_date_time
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__inventories

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloEmptyState
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.documentPlus
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentInfo.ui.IncidentDateTime
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.lifecycle.ReportStepAccess
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentInfo.ui.InventoryCard
import androidx.compose.foundation.lazy.items

/**
 * Reads only the state snapshot and collapsed set it was built with, so a new instance is needed
 * to render changed data.
 */
internal class IncidentInfoContentState(
    state: IncidentInfoComponent.State,
    collapsedInventories: Set<String>,
    postIntent: (IncidentInfoComponent.Intent) -> Unit,
    toggleCollapseState: (String) -> Unit,
) {

    /**
     * Constructor values are stored as private vals so the item lambdas inside content can capture
     * them.
     */
    private val state = state
    /**
     * Holds ids of inventory cards to draw collapsed; any inventory whose id is absent is drawn
     * expanded, so an empty set expands every card.
     */
    private val collapsedInventories = collapsedInventories
    private val postIntent = postIntent
    private val toggleCollapseState = toggleCollapseState

    /**
     * Adds items in a fixed order: title, date/time row, spacer, inventories header, optional
     * empty state, then one card per inventory. contentPadding is applied separately to the rows
     * that take it, while the spacer and the empty state ignore it; the default PaddingValues()
     * adds no padding.
     */
    fun content(lazyListScope: LazyListScope, contentPadding: PaddingValues = PaddingValues()) {
        lazyListScope.apply {
            item {
                Text(
                    text = stringResource(Res.string.features_sap_police_reports__incident_date_time),
                    style = HaloTheme.typography.titleMedium,
                    modifier = Modifier
                        .padding(contentPadding)
                        .padding(
                            top = HaloTheme.spacings.m2,
                            bottom = HaloTheme.spacings.m4,
                        )
                )
            }
            // The picker callbacks only post click intents, and the chosen date and time come back
            // through state.dateString and state.timeString.
            item {
                IncidentDateTime(
                    date = state.dateString,
                    time = state.timeString,
                    onDatePickClick = { postIntent(IncidentInfoComponent.Intent.DatePickFieldClick) },
                    onTimePickClick = { postIntent(IncidentInfoComponent.Intent.TimePickFieldClick) },
                    modifier = Modifier
                        .padding(contentPadding)
                )
            }
            // Kept as its own item without contentPadding so only its fixed height separates the
            // date block from the inventories header.
            item {
                Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))
            }
            item {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .padding(contentPadding)
                ) {
                    // weight(1f) lets the title take the row's spare width, which pushes the
                    // optional button to the end.
                    Text(
                        text = stringResource(Res.string.features_sap_police_reports__inventories),
                        style = HaloTheme.typography.titleMedium,
                        modifier = Modifier
                            .padding(vertical = HaloTheme.spacings.m2)
                            .weight(1f)
                    )
                    // The header add button appears only when at least one inventory exists and
                    // access is not ReadOnly. With an empty list the empty-state button appears
                    // instead, so the two add buttons never appear together.
                    if (state.inventories.isNotEmpty() &&
                        state.access != ReportStepAccess.ReadOnly
                    ) {
                        HaloSecondarySmallButton(
                            onClick = {
                                postIntent(IncidentInfoComponent.Intent.AddInventoriesClick)
                            },
                            leadingContent = {
                                Icon(imageVector = HaloIcons.X24.documentPlus, contentDescription = null)
                            },
                            content = {
                                Text(text = stringResource(Res.string.features_sap_police_reports__add_products_to_report))
                            },
                            modifier = Modifier.testTag("Reports_AddInventoryButton"),
                        )
                    }
                }
            }
            // Shown only for an empty inventory list, and placed before the items call, which then
            // adds no cards.
            if (state.inventories.isEmpty()) {
                item {
                    HaloEmptyState(
                        icon = HaloIcons.X24.documentPlus,
                        modifier = Modifier
                            .padding(top = HaloTheme.spacings.m4)
                            .fillMaxWidth()
                    ) {
                        Text(
                            text = stringResource(Res.string.features_sap_police_reports__add_products_to_report),
                            color = HaloTheme.colors.onSurface,
                            style = HaloTheme.typography.titleLarge,
                            textAlign = TextAlign.Center,
                        )
                        // This button is enabled only when access equals Editable, a narrower
                        // check than the header button, which is hidden only for ReadOnly. Both
                        // buttons post the same AddInventoriesClick intent.
                        HaloPrimarySmallButton(
                            onClick = { postIntent(IncidentInfoComponent.Intent.AddInventoriesClick) },
                            enabled = state.access == ReportStepAccess.Editable,
                            leadingContent = {
                                Icon(imageVector = HaloIcons.X24.documentPlus, contentDescription = null)
                            },
                            content = {
                                Text(text = stringResource(Res.string.features_sap_police_reports__add_products_to_report))
                            },
                            modifier = Modifier.testTag("Reports_EmptyStateAddInventoryButton"),
                        )
                    }
                }
            }
            // Keys each card by inventory id so Compose keeps each card's state and animateItem
            // movement attached to the right inventory, and ids must be unique because the lazy
            // list rejects duplicate keys. Expansion is derived from the collapsed set: with
            // collapsedInventories = {"a"}, card "a" is collapsed and card "b" is expanded.
            // Quantity input, increment and decrement intents carry both the inventory id and the
            // product argument, while product delete and fraction reject pass on only the card's
            // callback argument.
            items(
                items = state.inventories,
                key = { it.id },
            ) { inventory ->
                InventoryCard(
                    access = state.access,
                    expanded = !collapsedInventories.contains(inventory.id),
                    checked = inventory.checked,
                    model = inventory,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(contentPadding)
                        .animateItem(),
                    onHeaderClick = { toggleCollapseState(inventory.id) },
                    onDeleteClick = { postIntent(IncidentInfoComponent.Intent.DeleteInventoryClick(inventory.id)) },
                    onDeleteProductClick = { postIntent(IncidentInfoComponent.Intent.DeleteProductClick(it)) },
                    onProductQuantityInput = { productId, input ->
                        postIntent(IncidentInfoComponent.Intent.ProductQuantityInput(inventory.id, productId, input))
                    },
                    onProductQuantityFractionReject = {
                        postIntent(IncidentInfoComponent.Intent.ProductQuantityFractionRejected(it))
                    },
                    onProductQuantityIncrement = {
                        postIntent(IncidentInfoComponent.Intent.ProductQuantityIncrement(inventory.id, it))
                    },
                    onProductQuantityDecrement = {
                        postIntent(IncidentInfoComponent.Intent.ProductQuantityDecrement(inventory.id, it))
                    },
                )
            }
        }
    }
}

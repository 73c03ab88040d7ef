/*
 * Draws the orders filter bar: a row with an ordering chip and a status chip, plus a selector
 * sheet for whichever filter child the component's bottom-sheet slot currently holds. The public
 * Content extension reads the slot and uiState from the component and passes the state and
 * postIntent to the private, stateless row. Chip clicks only post FilterClick or FilterClearClick
 * intents carrying the current filter and never change state here. The preview draws the row with
 * NEW ordering and no statuses.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.filters

import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.filters.model.UiOrdersOrderingType
import unnamed.UiOrdersFilter
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.components.stringFor
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import evnetra.features.ncp.capex.presentation.generated.resources.Res
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__orders_ordering_title
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__orders_status
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__orders_status_title

import com.arkivanov.decompose.extensions.compose.subscribeAsState

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.chip.HaloFilterChip
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.upDown
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.filterSelector.FilterSelectorComponentContent
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.filters.model.text
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent

@Composable
fun OrdersFiltersComponent.Content(modifier: Modifier = Modifier) {
    MviComponentContent {
        // When bottomSheetSlot is null or has no child, no sheet is drawn. subscribeAsState
        // recomposes this block whenever the slot's child changes.
        bottomSheetSlot?.subscribeAsState()?.value?.child?.instance?.let { instance ->
            when (instance) {
                is OrdersFiltersComponent.Child.Ordering -> {
                    // Ordering options are labelled with the model's text() extension, while
                    // status options below are labelled with stringFor. Both reuse the same
                    // selector content, each with its own title.
                    FilterSelectorComponentContent(
                        instance.component,
                        stringResource(Res.string.features_sap_ncp_capex__orders_ordering_title),
                        leadingContent = { option -> Text(option.text()) },
                    )
                }

                is OrdersFiltersComponent.Child.Status -> {
                    FilterSelectorComponentContent(
                        instance.component,
                        stringResource(Res.string.features_sap_ncp_capex__orders_status_title),
                        leadingContent = { option -> Text(stringFor(option)) },
                    )
                }
            }
        }

        // The row is emitted in every recomposition, whether or not a sheet is shown.
        OrdersFiltersComponentContent(
            modifier = modifier,
            uiState = uiState.value,
            onIntent = ::postIntent,
        )
    }
}

@Composable
private fun OrdersFiltersComponentContent(
    modifier: Modifier,
    uiState: OrdersFiltersComponent.State,
    onIntent: (OrdersFiltersComponent.Intent) -> Unit
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
    ) {
        // The first argument is always false, so the ordering chip is never drawn as selected.
        HaloFilterChip(
            false,
            onClick = remember(onIntent, uiState) {
                {
                    onIntent(OrdersFiltersComponent.Intent.FilterClick(uiState.ordering))
                }
            },
            modifier = Modifier.testTag("CapexRequests_SortButton"),
            trailingIcon = HaloIcons.X16.upDown,
        ) {
            // The chip shows the label of the current ordering value rather than a fixed title.
            Text(uiState.ordering.currentValue.text())
        }

        // The chip is drawn as selected whenever at least one status is chosen.
        HaloFilterChip(
            uiState.status.isNotEmpty,
            onClick = remember(onIntent, uiState) {
                {
                    onIntent(OrdersFiltersComponent.Intent.FilterClick(uiState.status))
                }
            },
            // The trailing clear icon shows, and clears the statuses, only while some are chosen.
            onTrailingClick = remember(onIntent, uiState) {
                {
                    onIntent(OrdersFiltersComponent.Intent.FilterClearClick(uiState.status))
                }
            }.takeIf { uiState.status.isNotEmpty },
            modifier = Modifier.testTag("CapexRequests_FilterButton"),
        ) {
            // With three statuses chosen, the label is the status title followed by ":3". With
            // none chosen, it is the bare title.
            val label = buildString {
                append(stringResource(Res.string.features_sap_ncp_capex__orders_status))
                if (uiState.status.isNotEmpty) append(":${uiState.status.size}")
            }
            Text(label)
        }
    }
}

@Composable
private fun OrdersFiltersComponentContentPreview() {
    HaloTheme {
        OrdersFiltersComponentContent(
            modifier = Modifier,
            uiState = OrdersFiltersComponent.State(UiOrdersFilter.Ordering(UiOrdersOrderingType.NEW), UiOrdersFilter.Status(emptyList())),
            onIntent = {},
        )
    }
}

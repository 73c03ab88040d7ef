/*
 * Draws the shelf-stocking home screen as a Compose extension on ShelfStockingHomeComponent: a top
 * bar with a back button over either a centered notice or a scrollable column of six menu cards.
 * Content reads the component's uiState to choose which body to show, and turns each tap into an
 * Intent posted back to the component. The private composables below take only plain callbacks and
 * hold no component state, which lets the preview render the menu without a component. Five cards
 * post OpenShelfStocking, each with its own Operation, and one posts OpenPlacementList.
 */
package ru.x5.aura.mgk.features.shelfstocking.presentation.components.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow

import brilerel.features.shelfstocking.presentation.generated.resources.Res
import brilerel.features.shelfstocking.presentation.generated.resources.shelf_stocking_distribution
import brilerel.features.shelfstocking.presentation.generated.resources.shelf_stocking_home_title
import brilerel.features.shelfstocking.presentation.generated.resources.shelf_stocking_initial_placement
import brilerel.features.shelfstocking.presentation.generated.resources.shelf_stocking_no_feature_flags
import brilerel.features.shelfstocking.presentation.generated.resources.shelf_stocking_placement_title
import brilerel.features.shelfstocking.presentation.generated.resources.shelf_stocking_shelf_transfer
import brilerel.features.shelfstocking.presentation.generated.resources.shelf_stocking_transfer_sales_area_to_warehouse
import brilerel.features.shelfstocking.presentation.generated.resources.shelf_stocking_transfer_warehouse_to_sales_area

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.aura.mgk.features.shelfstocking.domain.model.Operation
import ru.x5.aura.mgk.features.shelfstocking.presentation.components.home.ShelfStockingHomeComponent.Intent
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.card.HaloTaskCard
import ru.x5.dalnetra.aura.common.ui.ds.components.card.HaloTaskCardDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.chevron1Right
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.boxArrows
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.boxPlus
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.chevronLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.documentPlus
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.shelfPlanogram2
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.shelfPlanogram4
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.units
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Because this is an extension on the component, postIntent is called through the labeled
 * this@Content so that it always targets the component itself, even inside the nested
 * BaseScreenComponentContent and Scaffold lambdas.
 */
@Composable
fun ShelfStockingHomeComponent.Content(
    modifier: Modifier = Modifier
) = BaseScreenComponentContent {
    // The top bar and snackbar host stay in place whatever the body shows. The Scaffold reports
    // their space through paddingValues, which both bodies apply so nothing is drawn under the
    // bar.
    Scaffold(
        modifier = modifier,
        topBar = {
            TopBar(
                onBackClick = { this@Content.postIntent(Intent.BackClick) }
            )
        },
        snackbarHost = snackbar,
        containerColor = HaloTheme.colors.surfaceContainerLow,
    ) { paddingValues ->

        // Without address storage the feature is unavailable, only a notice is shown
        val hideAllElements = !uiState.value.addressStorageEnabled

        // The flag is read from uiState.value on every recomposition, so a change in the state
        // switches between the notice and the menu without any other trigger.
        if (hideAllElements) {
            // fillMaxSize is needed here so that Alignment.Center places the notice in the middle
            // of the whole area below the bar, not just in a box sized to the text.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    stringResource(
                        Res.string.shelf_stocking_no_feature_flags
                    )
                )
            }
            // This ends the Scaffold content lambda early, so the menu Box below is never
            // composed. Without it the notice and the menu would both be drawn.
            return@Scaffold
        }

        // verticalScroll lets the six cards scroll when the screen is too short to show them all.
        // The scroll state is remembered, so the position survives recomposition.
        Box(
            modifier = Modifier
                .padding(paddingValues)
                .verticalScroll(rememberScrollState()),
            contentAlignment = Alignment.TopStart,
        ) {
            // Each callback wraps a single postIntent call. The parameter order here does not
            // match the order of the cards on screen, which is set in ShelfStockingHomeContent.
            // Keep every Operation paired with the right handler name when adding or reordering
            // entries.
            ShelfStockingHomeContent(
                onInitialPlacementClick = { this@Content.postIntent(Intent.OpenShelfStocking(Operation.INITIAL_PLACEMENT)) },
                onShelfTransferClick = { this@Content.postIntent(Intent.OpenShelfStocking(Operation.SHELF_TRANSFER)) },
                onDistributionClick = { this@Content.postIntent(Intent.OpenShelfStocking(Operation.DISTRIBUTION)) },
                onTransferWarehouseToSalesAreaClick = {
                    this@Content.postIntent(
                        Intent.OpenShelfStocking(
                            Operation.TRANSFER_WAREHOUSE_TO_SALES_AREA
                        )
                    )
                },
                onTransferSalesAreaToWarehouseClick = {
                    this@Content.postIntent(
                        Intent.OpenShelfStocking(
                            Operation.TRANSFER_SALES_AREA_TO_WAREHOUSE
                        )
                    )
                },
                onPlacementListClick = { this@Content.postIntent(Intent.OpenPlacementList) }
            )
        }
    }
}

/**
 * The back button only reports the click to its caller; navigation is left to whatever handles
 * Intent.BackClick.
 */
@Composable
private fun TopBar(onBackClick: () -> Unit) {
    HaloTopBar(
        title = stringResource(Res.string.shelf_stocking_home_title),
        navigationIcon = {
            HaloIconButton(
                onClick = onBackClick,
            ) {
                // contentDescription is null, so accessibility services give this icon no spoken
                // label of its own.
                Icon(
                    imageVector = HaloIcons.X24.chevronLeft,
                    contentDescription = null,
                )
            }
        },
    )
}

/**
 * This stateless menu fixes the visual order from top to bottom: placement list, initial
 * placement, warehouse to sales area, sales area to warehouse, distribution, shelf transfer. The
 * spacing token m4 is used both for the outer padding and for the gap between cards.
 */
@Composable
private fun ShelfStockingHomeContent(
    onInitialPlacementClick: () -> Unit,
    onShelfTransferClick: () -> Unit,
    onDistributionClick: () -> Unit,
    onTransferWarehouseToSalesAreaClick: () -> Unit,
    onTransferSalesAreaToWarehouseClick: () -> Unit,
    onPlacementListClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(HaloTheme.spacings.m4),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        horizontalAlignment = Alignment.Start,
    ) {
        // This card leads to the placement list rather than to an operation, so it reaches the
        // component as OpenPlacementList and not as OpenShelfStocking.
        MenuItemCard(
            title = stringResource(Res.string.shelf_stocking_placement_title),
            icon = HaloIcons.X24.units,
            onClick = onPlacementListClick,
        )
        MenuItemCard(
            title = stringResource(Res.string.shelf_stocking_initial_placement),
            icon = HaloIcons.X24.documentPlus,
            onClick = onInitialPlacementClick,
        )
        MenuItemCard(
            title = stringResource(Res.string.shelf_stocking_transfer_warehouse_to_sales_area),
            icon = HaloIcons.X24.shelfPlanogram4,
            onClick = onTransferWarehouseToSalesAreaClick,
        )
        MenuItemCard(
            title = stringResource(Res.string.shelf_stocking_transfer_sales_area_to_warehouse),
            icon = HaloIcons.X24.shelfPlanogram2,
            onClick = onTransferSalesAreaToWarehouseClick,
        )
        MenuItemCard(
            title = stringResource(Res.string.shelf_stocking_distribution),
            icon = HaloIcons.X24.boxPlus,
            onClick = onDistributionClick,
        )
        MenuItemCard(
            title = stringResource(Res.string.shelf_stocking_shelf_transfer),
            icon = HaloIcons.X24.boxArrows,
            onClick = onShelfTransferClick,
        )
    }
}

/**
 * This builds a full-width task card whose whole surface is the click target. Every card shares
 * the same colors and the same trailing chevron, so only the title, the leading icon and the
 * callback vary.
 */
@Composable
private fun MenuItemCard(
    title: String,
    icon: ImageVector,
    onClick: () -> Unit,
) {
    HaloTaskCard(
        modifier = Modifier.fillMaxWidth(),
        colors = HaloTaskCardDefaults.colors(containerColor = HaloTheme.colors.onPrimary),
        leadingIcon = HaloTaskCardDefaults.leadingIconProperties(
            icon,
            HaloTheme.colors.primaryContainer,
            false,
            iconColor = HaloTheme.colors.primary,
        ),
        trailingIcon = HaloTaskCardDefaults.trailingIconProperties(
            HaloIcons.X16.chevron1Right,
            Color.Transparent,
            HaloTheme.colors.onSurface,
        ),
        onClick = onClick,
    ) {
        // Titles are capped at two lines and end in an ellipsis, so long localized strings cannot
        // stretch one card taller than the others.
        Text(
            text = title,
            color = HaloTheme.colors.onSurface,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = HaloTheme.typography.titleMedium,
        )
    }
}

/**
 * The preview renders only the menu, because Content needs a component instance and its uiState.
 * As a result, the notice shown when address storage is off does not appear in the preview.
 */
@Preview
@Composable
private fun ShelfStockingHomeContentPreview() {
    HaloTheme {
        ShelfStockingHomeContent(
            onInitialPlacementClick = {},
            onShelfTransferClick = {},
            onDistributionClick = {},
            onTransferWarehouseToSalesAreaClick = {},
            onTransferSalesAreaToWarehouseClick = {},
            onPlacementListClick = {},
        )
    }
}

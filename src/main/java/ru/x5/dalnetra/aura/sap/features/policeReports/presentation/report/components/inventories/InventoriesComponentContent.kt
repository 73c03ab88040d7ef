/*
 * Renders the inventory selection screen for an InventoriesComponent: a Scaffold with a title bar,
 * an action bar, and a body chosen from the component's current uiState (content list, loading
 * placeholders, or error). No user action is handled here; each button or checkbox only posts an
 * Intent back to the component through postIntent, and the component's next uiState drives
 * recomposition. The private helpers below each draw the body for one state and receive their
 * callbacks from Content.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.inventories

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import evnetra.features.policereports.presentation.generated.resources.Res
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__inventory_action
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__inventory_empty_title
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__inventory_error_title
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__inventory_title
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__search

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.pluralStringResource
import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloEmptyState
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloErrorState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.topBar.Content as TopBarComponentContent
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.inventories.components.InventoryCard
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.inventories.components.InventoryCardPlaceholder
import org.jetbrains.compose.resources.vectorResource

/**
 * Entry point drawn inside BaseScreenComponentContent; the bottomBar slot and the body each read
 * uiState.value on their own, so both follow whatever state the component currently exposes.
 */
@Composable
fun InventoriesComponent.Content(modifier: Modifier = Modifier) {
    BaseScreenComponentContent(this) {
        Scaffold(
            modifier = modifier,
            topBar = {
                topBarComponent.TopBarComponentContent {
                    Text(
                        text = stringResource(Res.string.features_sap_police_reports__inventory_title),
                        style = HaloTheme.typography.titleMedium
                    )
                }
            },
            bottomBar = {
                val state = uiState.value
                if (state is InventoriesComponent.State.Content) {
                    // The action bar exists only in the Content state; during Loading or Error the
                    // Scaffold has no bottom bar at all.
                    HaloFixedButtonBar {
                        // The button stays disabled until at least one position is selected, so
                        // with zero selected items OnCompleteClick cannot be posted.
                        val enabled = state.selectedItems.isNotEmpty()
                        HaloPrimaryLargeButton(
                            onClick = { postIntent(InventoriesComponent.Intent.OnCompleteClick) },
                            modifier = Modifier
                                .fillMaxWidth()
                                .testTag("Reports_InventoriesAddProductsButton"),
                            enabled = enabled
                        ) {
                            // While completion is in progress the label is swapped for a small
                            // spinner tinted to match the button's text colour; the enabled flag
                            // still depends only on the selection.
                            if (state.completeLoading) {
                                CircularProgressIndicator(
                                    modifier = Modifier.size(20.dp),
                                    color = HaloTheme.colors.onPrimary,
                                    strokeWidth = 2.dp
                                )
                            } else {
                                // The selected count is passed twice: once to pick the plural form
                                // and once as the format argument, so 3 selected items select the
                                // form for 3 and insert the number 3 into the label.
                                Text(
                                    text = pluralStringResource(
                                        Res.plurals.features_sap_police_reports__inventory_action,
                                        state.selectedItems.size,
                                        state.selectedItems.size
                                    ),
                                    style = HaloTheme.typography.bodyLargeCompact
                                )
                            }
                        }
                    }
                }
            },
            snackbarHost = snackbar,
            containerColor = HaloTheme.colors.surface
        ) { paddingValues ->
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .padding(horizontal = HaloTheme.spacings.m8)
            ) {
                // The when covers Content, Loading and Error; a new state type would have to be
                // added here for the body to draw it.
                when (val state = uiState.value) {
                    is InventoriesComponent.State.Content -> ContentScreen(state, ::postIntent)
                    InventoriesComponent.State.Loading -> LoadingScreen()
                    InventoriesComponent.State.Error -> {
                        // Equal weighted spacers above and below push the error state to the
                        // vertical centre of the padded column.
                        Spacer(Modifier.weight(1f))
                        ErrorScreen(onClick = { postIntent(InventoriesComponent.Intent.Retry) })
                        Spacer(Modifier.weight(1f))
                    }
                }
            }
        }
    }
}

/**
 * Draws the Content state body: an empty-state prompt when there are no inventories, otherwise a
 * scrolling list of inventory cards whose checkbox changes are forwarded as intents.
 */
@Composable
private fun ContentScreen(state: InventoriesComponent.State.Content, onIntent: (InventoriesComponent.Intent) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = HaloTheme.spacings.m6)) {
        // An empty list still counts as Content, so the bottom bar remains visible (disabled when
        // nothing is selected) while the empty state is shown.
        if (state.inventories.isEmpty()) {
            Spacer(Modifier.weight(1f))
            // The empty state's button posts ClearQuery to the component.
            EmptyScreen(onClick = { onIntent(InventoriesComponent.Intent.ClearQuery) })
            Spacer(Modifier.weight(1f))
        } else {
            // A plain scrolling Column composes every card at once rather than lazily, so all
            // inventories are built on each recomposition.
            Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                state.inventories.forEach { inventory ->
                    val positions = state.selectedItems.filter { it.localInventoryId == inventory.id }
                    // Each card receives only the selected items whose localInventoryId equals its
                    // inventory id; the filter runs once per inventory, so work grows with
                    // inventories times selected items.
                    InventoryCard(
                        inventory = inventory,
                        selectedItems = positions,
                        onInventoryCheckedClick = { onIntent(InventoriesComponent.Intent.OnInventoryCheckboxClick(it)) },
                        onPositionCheckedChange = { positionId, inventoryId ->
                            onIntent(
                                InventoriesComponent.Intent.OnPositionCheckboxClick(positionId, inventoryId)
                            )
                        }
                    )
                    // A small gap follows every card, including the last one.
                    Spacer(Modifier.height(HaloTheme.spacings.m2))
                }
            }
        }
    }
}

/**
 * Shows a fixed number of three card placeholders, spaced like the real list, while inventories
 * load.
 */
@Composable
private fun LoadingScreen() {
    Column(verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2)) {
        repeat(3) { InventoryCardPlaceholder() }
    }
}

/**
 * Error body; the caller's callback posts Retry so the component can reload.
 */
@Composable
private fun ErrorScreen(onClick: () -> Unit) {
    HaloErrorState(
        text = stringResource(Res.string.features_sap_police_reports__inventory_error_title),
        onButtonClick = onClick,
        modifier = Modifier.fillMaxWidth()
    )
}

/**
 * Empty-result body with a search icon; its button callback comes from ContentScreen, which posts
 * ClearQuery.
 */
@Composable
private fun EmptyScreen(onClick: () -> Unit) {
    HaloEmptyState(
        text = stringResource(Res.string.features_sap_police_reports__inventory_empty_title),
        onButtonClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        icon = vectorResource(Res.drawable.features_sap_police_reports__search)
    )
}

/*
 * Draws the obtain-cargoes screen from the component's state and turns each user action into one
 * intent posted to the component. The only local state is the remembered callbacks and the shelf
 * sheet's state; everything shown is read from the component's uiState. On first composition the
 * screen hands the component two localized labels for its error handling. After that, state
 * changes decide whether the loader, a dialog or the shelf sheet appears. Callbacks are remembered
 * with the component as key, so children receive the same lambda objects across recompositions.
 */
package ru.x5.dalnetra.features.fivePost.obtainCargoes.presentation.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import aura.features.fivepost.obtaincargoes.presentation.generated.resources.Res
import aura.features.fivepost.obtaincargoes.presentation.generated.resources.obtainCargoes__cancel
import aura.features.fivepost.obtaincargoes.presentation.generated.resources.obtainCargoes__cd_back
import aura.features.fivepost.obtaincargoes.presentation.generated.resources.obtainCargoes__cd_scan
import aura.features.fivepost.obtaincargoes.presentation.generated.resources.obtainCargoes__confirm
import aura.features.fivepost.obtaincargoes.presentation.generated.resources.obtainCargoes__five_post_choose_self_message
import aura.features.fivepost.obtaincargoes.presentation.generated.resources.obtainCargoes__five_post_confirm_redirection_title
import aura.features.fivepost.obtaincargoes.presentation.generated.resources.obtainCargoes__five_post_dialog_cargo_not_found_message
import aura.features.fivepost.obtaincargoes.presentation.generated.resources.obtainCargoes__five_post_dialog_cargo_not_found_negative_button
import aura.features.fivepost.obtaincargoes.presentation.generated.resources.obtainCargoes__five_post_no_space_on_shelf
import aura.features.fivepost.obtaincargoes.presentation.generated.resources.obtainCargoes__five_post_obtain_bags_title
import aura.features.fivepost.obtaincargoes.presentation.generated.resources.obtainCargoes__five_post_parcels_count
import aura.features.fivepost.obtaincargoes.presentation.generated.resources.obtainCargoes__generic_error_locked
import aura.features.fivepost.obtaincargoes.presentation.generated.resources.obtainCargoes__no
import aura.features.fivepost.obtaincargoes.presentation.generated.resources.obtainCargoes__ok
import aura.features.fivepost.obtaincargoes.presentation.generated.resources.obtainCargoes__retry
import aura.features.fivepost.obtaincargoes.presentation.generated.resources.obtainCargoes__successfully
import aura.features.fivepost.obtaincargoes.presentation.generated.resources.obtainCargoes__warning
import aura.features.fivepost.obtaincargoes.presentation.generated.resources.obtainCargoes__yes

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.divider.LegacyContentDivider
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.features.fivePost.common.model.Shelf
import ru.x5.dalnetra.features.fivePost.common.presentation.composables.FivePostDialogEffect
import ru.x5.dalnetra.features.fivePost.common.presentation.composables.FivePostDialogStrings
import ru.x5.dalnetra.features.fivePost.common.presentation.composables.FivePostIncidentDialogConfig
import ru.x5.dalnetra.features.fivePost.common.presentation.composables.ScanButton
import ru.x5.dalnetra.features.fivePost.common.presentation.model.UnaMigrationFivePostDialog
import ru.x5.dalnetra.features.fivePost.obtainCargoes.presentation.component.UnaMigrationObtainCargoesComponent
import ru.x5.dalnetra.features.fivePost.obtainCargoes.presentation.component.UnaMigrationObtainCargoesComponent.Intent
import ru.x5.dalnetra.features.fivePost.obtainCargoes.presentation.component.UnaMigrationObtainCargoesComponent.State
import ru.x5.dalnetra.features.fivePost.obtainCargoes.presentation.component.UnaMigrationObtainCargoesComponent.State.Mode
import ru.x5.dalnetra.features.fivePost.obtainCargoes.presentation.locators.ObtainCargoesLocators
import ru.x5.dalnetra.features.fivePost.obtainCargoes.presentation.model.UnaMigrationUiCargo

/**
 * The obtain-cargoes screen: the store summary, then the cargoes waiting to be placed, a scan
 * button, the component's dialogs and, while a cargo is being placed, the shelf picker.
 */
@Composable
fun UnaMigrationObtainCargoesComponent.Content(
    modifier: Modifier = Modifier,
) {
    // Named so that the nested lambdas, some of which have their own receivers, can still refer to
    // the component without ambiguity.
    val component = this
    // The component shows the locked-order error with these labels; they are resolved here, where
    // string resources can be read.
    val lockedMessage = stringResource(Res.string.obtainCargoes__generic_error_locked)
    // stringResource is composable, so both labels must be read here in composition before the
    // effect can pass them on.
    val retryText = stringResource(Res.string.obtainCargoes__retry)
    // The effect is keyed on the component and both texts. It runs once for each distinct
    // combination, so a change of language sends fresh labels to the component.
    LaunchedEffect(component, lockedMessage, retryText) {
        // The component receives plain strings, so it can build the locked-order error without
        // reading resources itself.
        component.provideErrorFunnelLabels(lockedMessage, retryText)
    }
    // uiState and snackbar below are read from the scope that BaseScreenComponentContent provides.
    BaseScreenComponentContent(component) {
        // Reading the state through the delegate means any change to it recomposes this whole
        // block.
        val state by uiState
        // A dialog is drawn only while state.dialog is non-null. Clearing it in the component
        // removes the dialog.
        state.dialog?.let { dialog -> DialogEffect(component, dialog) }
        // The loader wraps the entire scaffold and is shown while state.isLoading is true.
        LegacyFullScreenLoader(visible = state.isLoading) {
            // Back and scan each post a single fixed intent. Their lambdas are remembered per
            // component so that the top bar and the button are not handed new callbacks on every
            // recomposition.
            Scaffold(
                modifier = modifier.testTag(ObtainCargoesLocators.SCREEN),
                topBar = { ObtainCargoesTopBar(onBackClick = remember(component) { { component.postIntent(Intent.BackClicked) } }) },
                snackbarHost = snackbar,
                floatingActionButton = {
                    ScanButton(
                        modifier = Modifier.testTag(ObtainCargoesLocators.SCAN_BUTTON),
                        contentDescription = stringResource(Res.string.obtainCargoes__cd_scan),
                        onClick = remember(component) { { component.postIntent(Intent.Scan) } },
                    )
                },
                containerColor = HaloTheme.colors.surface,
                content = { scaffoldPadding ->
                    ObtainCargoesListContent(
                        state = state,
                        onNotFoundClick = remember(component) { { cargo -> component.postIntent(Intent.CreateIncidentClicked(cargo)) } },
                        modifier = Modifier.padding(scaffoldPadding),
                    )
                },
            )
        }
        // The sheet is there only while a cargo waits for its shelf; dismissing it is reported and
        // the component leaves the mode.
        val mode = state.mode
        // Copying state.mode into a local val is what allows the `is` check to smart-cast it and
        // read mode.shelves. This cannot be done on the property directly.
        if (mode is Mode.ChooseSelf) {
            // The sheet state is remembered only while this branch is in composition. After the
            // mode is left, the next ChooseSelf opens with a fresh state.
            val sheetState = rememberModalBottomSheetState()
            // Picking a shelf only posts ShelfSelected and does not close the sheet here. The
            // sheet disappears once the component moves out of ChooseSelf.
            HaloModalBottomSheet(
                sheetState,
                true,
                onDismiss = remember(component) { { component.postIntent(Intent.ShelfSheetDismissed) } },
                content = {
                    ShelfPickerContent(
                        shelves = mode.shelves,
                        onStartChooseShelf = remember(component) { { shelf -> component.postIntent(Intent.ShelfSelected(shelf)) } },
                    )
                },
            )
        }
    }
}

/**
 * The component's dialogs with this screen's labels; every answer goes back as an intent, and a
 * confirmed "not found" creates the cargo's incident.
 */
@Composable
private fun DialogEffect(
    component: UnaMigrationObtainCargoesComponent,
    dialog: UnaMigrationFivePostDialog<UnaMigrationUiCargo>,
) {
    // All labels are resolved in composition and rebuilt on each recomposition, so a language
    // change reaches the dialogs.
    val strings = FivePostDialogStrings(
        yes = stringResource(Res.string.obtainCargoes__yes),
        no = stringResource(Res.string.obtainCargoes__no),
        confirm = stringResource(Res.string.obtainCargoes__confirm),
        ok = stringResource(Res.string.obtainCargoes__ok),
        warningTitle = stringResource(Res.string.obtainCargoes__warning),
        successTitle = stringResource(Res.string.obtainCargoes__successfully),
        redirectionTitle = stringResource(Res.string.obtainCargoes__five_post_confirm_redirection_title),
        noSpaceOnShelf = stringResource(Res.string.obtainCargoes__five_post_no_space_on_shelf),
    )
    // Every dialog answer becomes one intent that carries the cargo or barcode it concerns. The
    // free-space answer also carries the hasSpace flag. onDialogShown is passed as a method
    // reference.
    component.FivePostDialogEffect(
        dialog = dialog,
        strings = strings,
        incident = FivePostIncidentDialogConfig(
            message = stringResource(Res.string.obtainCargoes__five_post_dialog_cargo_not_found_message),
            confirmButtonText = stringResource(Res.string.obtainCargoes__five_post_dialog_cargo_not_found_negative_button),
            confirmIsPrimary = false,
            cancelButtonText = stringResource(Res.string.obtainCargoes__cancel),
            onConfirm = { cargo: UnaMigrationUiCargo -> component.postIntent(Intent.IncidentCreationConfirmed(cargo)) },
        ),
        onRedirectionConfirmed = remember(component) { { barcode -> component.postIntent(Intent.RedirectionConfirmed(barcode)) } },
        onPlaced = remember(component) { { barcode -> component.postIntent(Intent.Placed(barcode)) } },
        onNoSpaceOnShelf = remember(component) { { barcode -> component.postIntent(Intent.NoSpaceOnShelf(barcode)) } },
        onFreeSpaceChecked = remember(component) { { barcode, hasSpace -> component.postIntent(Intent.FreeSpaceChecked(barcode, hasSpace)) } },
        onDialogShown = component::onDialogShown,
    )
}

/**
 * The title bar with a back button that carries a test tag and a localized content description.
 */
@Composable
private fun ObtainCargoesTopBar(onBackClick: () -> Unit) {
    HaloTopBar(
        title = stringResource(Res.string.obtainCargoes__five_post_obtain_bags_title),
        navigationIcon = {
            HaloIconButton(
                onClick = onBackClick,
                modifier = Modifier.testTag(ObtainCargoesLocators.BACK_BUTTON),
            ) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = stringResource(Res.string.obtainCargoes__cd_back),
                )
            }
        },
    )
}

/**
 * The summary, the number of cargoes and then either the empty marker or the cargoes.
 */
@Composable
internal fun ObtainCargoesListContent(
    state: State,
    onNotFoundClick: (UnaMigrationUiCargo) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The column fills the space left by the scaffold padding, with its children stacked from the
    // top-left.
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The summary is drawn even when there are no cargoes.
        StoreSummaryOverview(storeSummary = state.storeSummary)
        // The count comes from state.cargoes.size, so an empty list still shows the label with 0
        // above the empty marker.
        Text(
            text = stringResource(Res.string.obtainCargoes__five_post_parcels_count, state.cargoes.size),
            modifier = Modifier.padding(
                start = HaloTheme.spacings.m8,
                end = HaloTheme.spacings.m8,
                top = HaloTheme.spacings.m12,
                bottom = HaloTheme.spacings.m8,
            ),
            style = HaloTheme.typography.labelMedium,
            color = HaloTheme.colors.onSurfaceVariant,
        )
        // With no cargoes, a centered dash tagged EMPTY_STATE takes the place of the list.
        if (state.cargoes.isEmpty()) {
            // The Box fills the space below the count, so the dash sits in the middle of that
            // area.
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text(
                    text = "—",
                    modifier = Modifier.testTag(ObtainCargoesLocators.EMPTY_STATE),
                    style = HaloTheme.typography.bodyLarge,
                    color = HaloTheme.colors.onSurfaceVariant,
                )
            }
        } else {
            // The list fills the remaining height. The m20 bottom content padding lets the last
            // row scroll that far above the bottom edge.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .testTag(ObtainCargoesLocators.LIST),
                contentPadding = PaddingValues(bottom = HaloTheme.spacings.m20),
                verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
            ) {
                // Rows are keyed by partnerBarcode. LazyColumn needs unique keys, so two cargoes
                // with the same partner barcode would fail at layout. Every row gets the same
                // canCreateIncident flag from the state.
                items(state.cargoes, key = { cargo -> cargo.partnerBarcode }) { cargo ->
                    CargoItem(
                        cargo = cargo,
                        canCreateIncident = state.canCreateIncident,
                        onNotFoundClick = { onNotFoundClick(cargo) },
                    )
                }
            }
        }
    }
}

/**
 * The shelves offered for the cargo being placed, under a prompt; a tap reports the shelf.
 */
@Composable
internal fun ShelfPickerContent(shelves: List<Shelf>, onStartChooseShelf: (Shelf) -> Unit) {
    // The prompt, a divider and the scrollable shelf rows, padded inside the bottom sheet.
    Column(modifier = Modifier.padding(HaloTheme.spacings.m8)) {
        Text(
            text = stringResource(Res.string.obtainCargoes__five_post_choose_self_message),
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = HaloTheme.spacings.m8),
            color = HaloTheme.colors.onSurface,
        )
        // Separates the prompt from the shelf rows.
        LegacyContentDivider()
        // Only the shelf rows scroll; the prompt above them stays in place.
        LazyColumn {
            // Rows are keyed by shelf id, which must be unique within the list. The tap area
            // includes the vertical padding because clickable is applied before it.
            items(shelves, key = { shelf -> shelf.id }) { shelf ->
                Text(
                    text = shelf.shelfNo,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onStartChooseShelf(shelf) }
                        .padding(vertical = HaloTheme.spacings.m4)
                        .testTag(ObtainCargoesLocators.ShelfPicker.shelfRow(shelf.id)),
                    color = HaloTheme.colors.onSurface,
                    style = HaloTheme.typography.bodyLarge,
                )
            }
        }
    }
}

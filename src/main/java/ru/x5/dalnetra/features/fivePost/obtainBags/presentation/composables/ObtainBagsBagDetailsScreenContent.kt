/*
 * Renders the bag details screen from the component's uiState: a top bar with the bag barcode and
 * point type, a cargo count with a list of cargoes, a scan button, a dialog layer and a
 * shelf-picker bottom sheet. Each user action becomes a component Intent sent through postIntent,
 * so the composables keep no screen state of their own beyond the sheet state. Content reads
 * uiState.value on every recomposition, so the dialog, loader, list and sheet each follow the
 * latest state. The dialog effect and the bottom sheet are composed outside the loader's content
 * lambda, so they do not depend on the Scaffold being drawn.
 */
package ru.x5.dalnetra.features.fivePost.obtainBags.presentation.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import aura.features.fivepost.obtainbags.presentation.generated.resources.Res
import aura.features.fivepost.obtainbags.presentation.generated.resources.obtainBags__cancel
import aura.features.fivepost.obtainbags.presentation.generated.resources.obtainBags__cd_scan
import aura.features.fivepost.obtainbags.presentation.generated.resources.obtainBags__confirm
import aura.features.fivepost.obtainbags.presentation.generated.resources.obtainBags__five_post_choose_self_message
import aura.features.fivepost.obtainbags.presentation.generated.resources.obtainBags__five_post_confirm_redirection_title
import aura.features.fivepost.obtainbags.presentation.generated.resources.obtainBags__five_post_dialog_cargo_not_found_message
import aura.features.fivepost.obtainbags.presentation.generated.resources.obtainBags__five_post_dialog_cargo_not_found_negative_button
import aura.features.fivepost.obtainbags.presentation.generated.resources.obtainBags__five_post_no_space_on_shelf
import aura.features.fivepost.obtainbags.presentation.generated.resources.obtainBags__five_post_parcels_count
import aura.features.fivepost.obtainbags.presentation.generated.resources.obtainBags__five_post_receive_bags_barcode
import aura.features.fivepost.obtainbags.presentation.generated.resources.obtainBags__five_post_receive_bags_point_type
import aura.features.fivepost.obtainbags.presentation.generated.resources.obtainBags__no
import aura.features.fivepost.obtainbags.presentation.generated.resources.obtainBags__ok
import aura.features.fivepost.obtainbags.presentation.generated.resources.obtainBags__successfully
import aura.features.fivepost.obtainbags.presentation.generated.resources.obtainBags__warning
import aura.features.fivepost.obtainbags.presentation.generated.resources.obtainBags__yes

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
import ru.x5.dalnetra.features.fivePost.obtainBags.presentation.component.UnaMigrationObtainBagsBagDetailsComponent
import ru.x5.dalnetra.features.fivePost.obtainBags.presentation.model.UnaMigrationUiBagCargo

/**
 * Extension on the component, so uiState, snackbar and postIntent come from the component or the
 * BaseScreenComponentContent scope. The receiver is captured as this@Content and passed into every
 * callback lambda below.
 */
@Composable
fun UnaMigrationObtainBagsBagDetailsComponent.Content(
    modifier: Modifier = Modifier,
) = BaseScreenComponentContent(this) {
    // A null dialog means no dialog. The effect is composed only while the state holds a dialog,
    // so clearing the dialog in state removes it from composition.
    val dialog: UnaMigrationFivePostDialog<UnaMigrationUiBagCargo>? = uiState.value.dialog
    if (dialog != null) {
        BagDetailsDialogEffect(this@Content, dialog)
    }
    // Loader visibility is bound to isLoading, and the whole Scaffold is its content.
    LegacyFullScreenLoader(visible = uiState.value.isLoading) {
        // Test tags here and below are fixed strings that UI tests can look up, so renaming them
        // breaks those lookups.
        Scaffold(
            modifier = modifier.testTag("ObtainBagsBagDetailsScreenContent_Screen"),
            topBar = {
                BagDetailsTopBar(
                    barcode = uiState.value.bagBarcode,
                    pointType = uiState.value.localizedPointType,
                    onBackClick = { this@Content.postIntent(UnaMigrationObtainBagsBagDetailsComponent.Intent.BackClicked) },
                )
            },
            snackbarHost = snackbar,
            floatingActionButton = {
                ScanButton(
                    onClick = { this@Content.postIntent(UnaMigrationObtainBagsBagDetailsComponent.Intent.Scan) },
                    contentDescription = stringResource(Res.string.obtainBags__cd_scan),
                    modifier = Modifier.testTag("ObtainBagsBagDetailsScreenContent_ScanButton"),
                )
            },
            containerColor = HaloTheme.colors.surface,
        ) { paddingValues ->
            BagDetailsListContent(
                state = uiState.value,
                onNotFoundClick = { cargo ->
                    this@Content.postIntent(UnaMigrationObtainBagsBagDetailsComponent.Intent.CreateIncidentClicked(cargo))
                },
                modifier = Modifier.padding(paddingValues),
            )
        }
    }
    // Mode is checked after the Scaffold, and the is-check smart-casts it so mode.shelves can be
    // read. The sheet is composed exactly while the mode is ChooseSelf.
    val mode = uiState.value.mode
    if (mode is UnaMigrationObtainBagsBagDetailsComponent.State.Mode.ChooseSelf) {
        // This sheet state is remembered only inside the ChooseSelf branch, so leaving that mode
        // discards it and re-entering starts with a fresh state.
        val sheetState: SheetState = rememberModalBottomSheetState()
        // Dismissing only posts ShelfSheetDismissed. The sheet stays on screen until the component
        // changes the mode away from ChooseSelf.
        HaloModalBottomSheet(
            sheetState,
            true,
            { this@Content.postIntent(UnaMigrationObtainBagsBagDetailsComponent.Intent.ShelfSheetDismissed) },
        ) {
            // Picking a shelf posts ShelfSelected with the chosen Shelf object, not just its id.
            BagDetailsShelfPickerContent(
                shelves = mode.shelves,
                onShelfSelected = { shelf ->
                    this@Content.postIntent(UnaMigrationObtainBagsBagDetailsComponent.Intent.ShelfSelected(shelf))
                },
            )
        }
    }
}

/**
 * Adapts the shared FivePostDialogEffect to this screen. It resolves every dialog string from this
 * feature's resources on each composition and maps each dialog outcome to an Intent. A redirection
 * url, the final shelf id, a barcode with its free-space flag, or the confirmed incident cargo are
 * passed through unchanged. The incident dialog sets confirmIsPrimary to false. onDialogShown is
 * wrapped in remember(component) so the same function reference is kept across recompositions
 * until the component changes.
 */
@Composable
private fun BagDetailsDialogEffect(
    component: UnaMigrationObtainBagsBagDetailsComponent,
    dialog: UnaMigrationFivePostDialog<UnaMigrationUiBagCargo>,
) = component.FivePostDialogEffect(
    dialog = dialog,
    strings = FivePostDialogStrings(
        yes = stringResource(Res.string.obtainBags__yes),
        no = stringResource(Res.string.obtainBags__no),
        confirm = stringResource(Res.string.obtainBags__confirm),
        ok = stringResource(Res.string.obtainBags__ok),
        warningTitle = stringResource(Res.string.obtainBags__warning),
        successTitle = stringResource(Res.string.obtainBags__successfully),
        redirectionTitle = stringResource(Res.string.obtainBags__five_post_confirm_redirection_title),
        noSpaceOnShelf = stringResource(Res.string.obtainBags__five_post_no_space_on_shelf),
    ),
    incident = FivePostIncidentDialogConfig(
        message = stringResource(Res.string.obtainBags__five_post_dialog_cargo_not_found_message),
        confirmButtonText = stringResource(Res.string.obtainBags__five_post_dialog_cargo_not_found_negative_button),
        confirmIsPrimary = false,
        cancelButtonText = stringResource(Res.string.obtainBags__cancel),
        onConfirm = { cargo: UnaMigrationUiBagCargo ->
            component.postIntent(UnaMigrationObtainBagsBagDetailsComponent.Intent.IncidentCreationConfirmed(cargo))
        },
    ),
    onRedirectionConfirmed = { url: String ->
        component.postIntent(UnaMigrationObtainBagsBagDetailsComponent.Intent.RedirectionConfirmed(url))
    },
    onPlaced = { finalShelfId: String ->
        component.postIntent(UnaMigrationObtainBagsBagDetailsComponent.Intent.Placed(finalShelfId))
    },
    onNoSpaceOnShelf = { finalShelfId: String ->
        component.postIntent(UnaMigrationObtainBagsBagDetailsComponent.Intent.NoSpaceOnShelf(finalShelfId))
    },
    onFreeSpaceChecked = { barcode: String, hasSpace: Boolean ->
        component.postIntent(UnaMigrationObtainBagsBagDetailsComponent.Intent.FreeSpaceChecked(barcode, hasSpace))
    },
    onDialogShown = remember(component) { component::onDialogShown },
)

/**
 * Builds the top bar from plain strings, so it does not read the component's state directly.
 */
@Composable
private fun BagDetailsTopBar(
    barcode: String,
    pointType: String,
    onBackClick: () -> Unit,
) {
    // Both values are substituted into format resources, so the displayed text includes the
    // resource's own wording around the argument.
    val title = stringResource(Res.string.obtainBags__five_post_receive_bags_barcode, barcode)
    val pointTypeText = stringResource(Res.string.obtainBags__five_post_receive_bags_point_type, pointType)
    // The subtitle is hidden only when the whole formatted string is blank. An empty pointType
    // still yields a subtitle if the resource template has visible text of its own.
    HaloTopBar(
        title = title,
        subtitle = pointTypeText.takeIf { it.isNotBlank() },
        navigationIcon = {
            HaloIconButton(
                onClick = onBackClick,
                modifier = Modifier.testTag("ObtainBagsBagDetailsScreenContent_BackButton"),
            ) {
                // The icon itself has a null content description. The back action carries only the
                // button's test tag.
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null,
                )
            }
        },
    )
}

/**
 * Draws the cargo count header, a divider, and then either an empty marker or the scrollable cargo
 * list.
 */
@Composable
private fun BagDetailsListContent(
    state: UnaMigrationObtainBagsBagDetailsComponent.State,
    onNotFoundClick: (UnaMigrationUiBagCargo) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The header shows state.cargoesCount, a separate field from the cargoes list. The number
        // shown is whatever that field holds, not cargoes.size.
        Text(
            text = stringResource(
                Res.string.obtainBags__five_post_parcels_count,
                state.cargoesCount,
            ),
            modifier = Modifier.padding(
                start = HaloTheme.spacings.m8,
                top = HaloTheme.spacings.m12,
                end = HaloTheme.spacings.m8,
                bottom = HaloTheme.spacings.m8,
            ),
            color = HaloTheme.colors.onSurfaceVariant,
            style = HaloTheme.typography.labelMedium,
        )
        LegacyContentDivider()
        val cargoes = state.cargoes
        // An empty list shows a single centred dash filling the remaining space instead of an
        // empty LazyColumn.
        if (cargoes.isEmpty()) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = "—",
                    color = HaloTheme.colors.onSurfaceVariant,
                    style = HaloTheme.typography.bodyLarge,
                )
            }
        } else {
            // Content padding adds m20 of space after the last item, and m4 separates consecutive
            // items.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(bottom = HaloTheme.spacings.m20),
                verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
            ) {
                // Items are keyed by cargo.id, so item state follows a cargo when the list
                // reorders. Compose rejects duplicate keys, so ids must be unique within the list.
                // The index reads the same element the lambda's ignored second parameter would
                // give.
                itemsIndexed(
                    items = cargoes,
                    key = { _, cargo -> cargo.id },
                ) { index: Int, _ ->
                    BagDetailsCargoItem(
                        cargo = cargoes[index],
                        canCreateIncident = state.canCreateIncident,
                        onNotFoundClick = { onNotFoundClick(cargoes[index]) },
                    )
                }
            }
        }
    }
}

/**
 * Body of the ChooseSelf bottom sheet: a prompt, a divider and a list of shelves. It forwards the
 * selected Shelf unchanged.
 */
@Composable
private fun BagDetailsShelfPickerContent(
    shelves: List<Shelf>,
    onShelfSelected: (Shelf) -> Unit,
) {
    Column(
        modifier = Modifier.padding(HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The prompt fills the sheet width, so the text wraps inside the sheet's m8 padding.
        Text(
            text = stringResource(Res.string.obtainBags__five_post_choose_self_message),
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = HaloTheme.spacings.m8),
            color = HaloTheme.colors.onSurface,
        )
        LegacyContentDivider()
        // The LazyColumn has no fixed height, so its size comes from the sheet it is placed in.
        LazyColumn {
            // Shelves are keyed by shelf.id, so duplicate ids within one list are rejected by
            // Compose, just like the cargo list. The onShelfSelected callback is handed to
            // ShelfItem as is.
            items(items = shelves, key = { shelf -> shelf.id }) { shelf ->
                ShelfItem(
                    shelf = shelf,
                    onSelected = onShelfSelected,
                )
            }
        }
    }
}

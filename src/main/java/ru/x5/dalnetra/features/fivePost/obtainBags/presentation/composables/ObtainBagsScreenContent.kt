/*
 * Renders the bag-obtaining screen from the component's UI state: a full-screen loader wrapping a
 * scaffold with a top bar, a scan button and the list of bags, plus an optional dialog and a
 * shelf-picker bottom sheet. Each user action becomes an Intent posted to the component, so the
 * screen holds no business state. It keeps only remembered callbacks and the sheet state. What
 * appears is chosen by the state: `dialog` decides whether a dialog effect is composed, and `mode`
 * decides whether the shelf sheet is shown.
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
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import aura.features.fivepost.obtainbags.presentation.generated.resources.Res
import aura.features.fivepost.obtainbags.presentation.generated.resources.obtainBags__cd_scan
import aura.features.fivepost.obtainbags.presentation.generated.resources.obtainBags__confirm
import aura.features.fivepost.obtainbags.presentation.generated.resources.obtainBags__five_post_choose_self_message
import aura.features.fivepost.obtainbags.presentation.generated.resources.obtainBags__five_post_confirm_redirection_title
import aura.features.fivepost.obtainbags.presentation.generated.resources.obtainBags__five_post_no_space_on_shelf
import aura.features.fivepost.obtainbags.presentation.generated.resources.obtainBags__five_post_obtain_bags_title
import aura.features.fivepost.obtainbags.presentation.generated.resources.obtainBags__five_post_receive_bags_count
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
import ru.x5.dalnetra.features.fivePost.obtainBags.presentation.component.UnaMigrationObtainBagsComponent
import ru.x5.dalnetra.features.fivePost.obtainBags.presentation.component.UnaMigrationObtainBagsComponent.Intent
import ru.x5.dalnetra.features.fivePost.obtainBags.presentation.component.UnaMigrationObtainBagsComponent.State
import ru.x5.dalnetra.features.fivePost.obtainBags.presentation.component.UnaMigrationObtainBagsComponent.State.Mode
import ru.x5.dalnetra.features.fivePost.obtainBags.presentation.model.UnaMigrationUiBag
import ru.x5.dalnetra.features.fivePost.obtainBags.presentation.model.UnaMigrationUiBagCargo

/**
 * Screen entry point as an extension on the component, so intents and dialog handling reach the
 * component directly; `uiState` and `snackbar` come from the BaseScreenComponentContent scope.
 */
@Composable
fun UnaMigrationObtainBagsComponent.Content(
    modifier: Modifier = Modifier,
) {
    // Named so the callbacks below can capture the component explicitly and use it as their
    // `remember` key.
    val component = this
    BaseScreenComponentContent(component) {
        // Delegated read of the state; any new state value recomposes everything that reads
        // `state` here.
        val state by uiState
        // Composed only while a dialog is set; when `dialog` is null, no dialog effect exists in
        // the composition.
        state.dialog?.let { dialog -> DialogEffect(component, dialog) }
        // The loader wraps the whole scaffold, and `isLoading` alone decides its visibility.
        LegacyFullScreenLoader(visible = state.isLoading) {
            // Each callback is wrapped in `remember(component)`, so it keeps the same instance
            // across recompositions and is rebuilt only if the component itself changes.
            Scaffold(
                modifier = modifier.testTag("ObtainBagsScreenContent_Screen"),
                topBar = { ObtainBagsTopBar(onBackClick = remember(component) { { component.postIntent(Intent.BackClicked) } }) },
                snackbarHost = snackbar,
                floatingActionButton = {
                    ScanButton(
                        modifier = Modifier.testTag("ObtainBagsScreenContent_ScanButton"),
                        contentDescription = stringResource(Res.string.obtainBags__cd_scan),
                        onClick = remember(component) { { component.postIntent(Intent.Scan) } },
                    )
                },
                containerColor = HaloTheme.colors.surface,
                content = { scaffoldPadding ->
                    ObtainBagsListContent(
                        state = state,
                        onBagClick = remember(component) { { bag -> component.postIntent(Intent.BagItemPressed(bag)) } },
                        modifier = Modifier.padding(scaffoldPadding),
                    )
                },
            )
        }
        // Copied into a local so the `is` check can smart-cast it, which gives access to
        // `mode.shelves`; a property read through the delegated `state` cannot be smart-cast.
        val mode = state.mode
        if (mode is Mode.ChooseSelf) {
            // The sheet state is created only while the mode is ChooseSelf, so each time that mode
            // is entered again the sheet starts with a fresh state.
            val sheetState = rememberModalBottomSheetState()
            // The sheet stays in the composition as long as the mode remains ChooseSelf.
            // Dismissing only posts ShelfSheetDismissed, so actually closing it depends on the
            // component changing the mode.
            HaloModalBottomSheet(
                sheetState,
                true,
                onDismiss = remember(component) { { component.postIntent(Intent.ShelfSheetDismissed) } },
                content = {
                    ShelfPickerContent(
                        shelves = mode.shelves,
                        onShelfSelected = remember(component) { { shelf -> component.postIntent(Intent.ShelfSelected(shelf)) } },
                    )
                },
            )
        }
    }
}

/**
 * Resolves the localized dialog texts and hands everything to the shared FivePostDialogEffect.
 * That effect turns the user's choices into the callbacks below, and each callback is forwarded as
 * the matching Intent, carrying the id, or the barcode and space flag.
 */
@Composable
private fun DialogEffect(
    component: UnaMigrationObtainBagsComponent,
    dialog: UnaMigrationFivePostDialog<UnaMigrationUiBagCargo>,
) {
    // Resolved on every composition of this effect, so the texts follow the current locale.
    val strings = FivePostDialogStrings(
        yes = stringResource(Res.string.obtainBags__yes),
        no = stringResource(Res.string.obtainBags__no),
        confirm = stringResource(Res.string.obtainBags__confirm),
        ok = stringResource(Res.string.obtainBags__ok),
        warningTitle = stringResource(Res.string.obtainBags__warning),
        successTitle = stringResource(Res.string.obtainBags__successfully),
        redirectionTitle = stringResource(Res.string.obtainBags__five_post_confirm_redirection_title),
        noSpaceOnShelf = stringResource(Res.string.obtainBags__five_post_no_space_on_shelf),
    )
    // The incident dialog reuses the "ok" text for its confirm button.
    val config = FivePostIncidentDialogConfig<UnaMigrationUiBagCargo>(
        confirmButtonText = stringResource(Res.string.obtainBags__ok),
    )
    // onDialogShown is passed as a plain function reference rather than a remembered lambda. It
    // lets the component learn that the dialog has been displayed.
    component.FivePostDialogEffect(
        dialog = dialog,
        strings = strings,
        incident = config,
        onRedirectionConfirmed = remember(component) { { id -> component.postIntent(Intent.RedirectionConfirmed(id)) } },
        onPlaced = remember(component) { { id -> component.postIntent(Intent.Placed(id)) } },
        onNoSpaceOnShelf = remember(component) { { id -> component.postIntent(Intent.NoSpaceOnShelf(id)) } },
        onFreeSpaceChecked = remember(component) { { barcode, hasSpace -> component.postIntent(Intent.FreeSpaceChecked(barcode, hasSpace)) } },
        onDialogShown = component::onDialogShown,
    )
}

/**
 * Top bar with the screen title and a back button; the caller supplies the back action, which
 * posts BackClicked.
 */
@Composable
private fun ObtainBagsTopBar(onBackClick: () -> Unit) {
    HaloTopBar(
        title = stringResource(Res.string.obtainBags__five_post_obtain_bags_title),
        navigationIcon = {
            HaloIconButton(
                onClick = onBackClick,
                modifier = Modifier.testTag("ObtainBagsScreenContent_BackButton"),
            ) {
                // A null description means accessibility services do not announce the icon itself.
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        },
    )
}

/**
 * Body of the scaffold: store summary, bag count, then either an empty placeholder or the bag
 * list. Every row click goes to onBagClick with that row's bag.
 */
@Composable
private fun ObtainBagsListContent(
    state: State,
    onBagClick: (UnaMigrationUiBag) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The summary is always shown first, whether or not there are bags.
        StoreSummaryOverview(storeSummary = state.storeSummary)
        // The count is formatted from `bags.size`, so three bags pass 3 into the string. It still
        // appears with 0 when the list is empty.
        Text(
            text = stringResource(Res.string.obtainBags__five_post_receive_bags_count, state.bags.size),
            modifier = Modifier.padding(
                start = HaloTheme.spacings.m8,
                end = HaloTheme.spacings.m8,
                top = HaloTheme.spacings.m12,
                bottom = HaloTheme.spacings.m8,
            ),
            style = HaloTheme.typography.labelMedium,
            color = HaloTheme.colors.onSurfaceVariant,
        )
        // With no bags, a centered dash is shown instead of the list, tagged so tests can find the
        // empty state.
        if (state.bags.isEmpty()) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text(
                    text = "—",
                    modifier = Modifier.testTag("ObtainBagsScreenContent_EmptyState"),
                    style = HaloTheme.typography.bodyLarge,
                    color = HaloTheme.colors.onSurfaceVariant,
                )
            }
        } else {
            // The extra bottom content padding adds space after the last row, and rows are spaced
            // m4 apart.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .testTag("ObtainBagsScreenContent_List"),
                contentPadding = PaddingValues(bottom = HaloTheme.spacings.m20),
                verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
            ) {
                // Rows are keyed by barcode, so barcodes must be unique within `bags`, because
                // LazyColumn rejects duplicate keys. The shown number is 1-based: index 0 is
                // displayed as 1. Every row gets the same indication color from the state, and its
                // own incident flag.
                itemsIndexed(state.bags, key = { _, bag -> bag.barcode }) { index, bag ->
                    BagToObtainItem(
                        bag = bag,
                        number = index + 1,
                        indicationColor = state.indicationColor,
                        hasIncident = bag.hasIncident,
                        onClick = { onBagClick(bag) },
                    )
                }
            }
        }
    }
}

/**
 * Content of the shelf sheet: a prompt, a divider, then one row per shelf. Selecting a row passes
 * that Shelf straight to onShelfSelected, which posts ShelfSelected.
 */
@Composable
private fun ShelfPickerContent(shelves: List<Shelf>, onShelfSelected: (Shelf) -> Unit) {
    Column(modifier = Modifier.padding(HaloTheme.spacings.m8)) {
        Text(
            text = stringResource(Res.string.obtainBags__five_post_choose_self_message),
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = HaloTheme.spacings.m8),
            color = HaloTheme.colors.onSurface,
        )
        LegacyContentDivider()
        // Shelves are keyed by id, so ids must be unique within `shelves`; an empty list shows
        // only the prompt and the divider.
        LazyColumn {
            items(shelves, key = { shelf -> shelf.id }) { shelf ->
                ShelfItem(shelf = shelf, onSelected = onShelfSelected)
            }
        }
    }
}

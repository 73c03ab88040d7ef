/*
 * Draws the screen for UnaMigrationStatusComponent from its uiState and sends user actions back to
 * it through postIntent. A PrintBarcode mode replaces the whole screen with printer selection. Any
 * other mode shows a scaffold with top bar, bottom bar and status body inside a full-screen
 * loader. A ChooseShelf mode also composes a shelf picker bottom sheet. Effects from UiEffect are
 * held in remembered state and handed to StatusEffect, which clears them through its callback.
 */
package ru.x5.dalnetra.features.fivePost.status.presentation.composables

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import aura.features.fivepost.status.presentation.generated.resources.Res
import aura.features.fivepost.status.presentation.generated.resources.status__five_post_status_reprint_barcode_action
import aura.features.fivepost.status.presentation.generated.resources.status__five_post_status_title

import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.features.fivePost.status.presentation.component.UnaMigrationStatusComponent

@Composable
fun UnaMigrationStatusComponent.Content(
    modifier: Modifier = Modifier,
) = BaseScreenComponentContent(this) {
    val stateDelegate = uiState
    // Effect received from the component, kept until StatusEffect has handled it.
    val pendingEffect = remember { mutableStateOf<UnaMigrationStatusComponent.Effect?>(null) }
    // A new effect overwrites one StatusEffect has not yet cleared, so only the latest pending
    // effect is kept.
    UiEffect { effect -> pendingEffect.value = effect }
    // StatusEffect receives null when nothing is pending, and its callback resets the holder to
    // null.
    StatusEffect(pendingEffect.value) { pendingEffect.value = null }
    val mode = stateDelegate.value.mode
    // Reading mode into a local val lets the smart cast expose printers, defaultPrinter and
    // barcodeGeneratorInfo, which a getter read through State would not allow.
    if (mode is UnaMigrationStatusComponent.State.Mode.PrintBarcode) {
        // A null status or a null barcode both give an empty string, so PrintBarcodeContent always
        // gets a non-null value.
        val barcode = stateDelegate.value.status?.barcode.orEmpty()
        // On print, the generator info stored in the mode is sent together with the printer the
        // user picked.
        PrintBarcodeContent(
            barcode = barcode,
            printers = mode.printers,
            defaultPrinter = mode.defaultPrinter,
            isLoading = stateDelegate.value.isLoading,
            onDismiss = { postIntent(UnaMigrationStatusComponent.Intent.PrintDismissed) },
            onPrint = { printer ->
                postIntent(UnaMigrationStatusComponent.Intent.PrinterSelected(mode.barcodeGeneratorInfo, printer))
            },
        )
    } else {
        // isLoading drives this loader, while the PrintBarcode branch passes the same flag to
        // PrintBarcodeContent instead.
        LegacyFullScreenLoader(stateDelegate.value.isLoading) {
            Scaffold(
                modifier = modifier
                    .testTag("StatusScreenContent_Screen")
                    .navigationBarsPadding(),
                topBar = {
                    HaloTopBar(
                        title = stringResource(Res.string.status__five_post_status_title),
                        navigationIcon = {
                            HaloIconButton(
                                onClick = { postIntent(UnaMigrationStatusComponent.Intent.BackClicked) },
                                modifier = Modifier.testTag("StatusScreenContent_BackButton"),
                            ) {
                                StatusBackIcon()
                            }
                        },
                    )
                },
                bottomBar = { bottomBarContent(this@Content, stateDelegate) },
                snackbarHost = snackbar,
                containerColor = HaloTheme.colors.surface,
            ) { paddingValues ->
                StatusBody(
                    status = stateDelegate.value.status,
                    padding = paddingValues,
                )
            }
        }
    }
    // This check runs after the if/else above, so the sheet is composed alongside the scaffold
    // branch rather than replacing it.
    val shelfMode = stateDelegate.value.mode as? UnaMigrationStatusComponent.State.Mode.ChooseShelf
    if (shelfMode != null) {
        // The sheet state is remembered only while this branch stays in composition, so leaving
        // ChooseShelf discards it and the next shelf choice starts with fresh state.
        val sheetState = rememberModalBottomSheetState()
        HaloModalBottomSheet(
            sheetState,
            true,
            { postIntent(UnaMigrationStatusComponent.Intent.ShelfSheetDismissed) },
        ) {
            // The sheet stays composed for as long as the mode is ChooseShelf, whether the user
            // picks a shelf or dismisses it.
            ShelfPickerContent(
                shelves = shelfMode.shelves,
                onShelfSelected = { shelf ->
                    postIntent(UnaMigrationStatusComponent.Intent.ShelfSelected(shelf))
                },
            )
        }
    }
}

/*
 * Draws the inventory screen from the component's uiState and sends every user action back as an
 * intent or a route. Content picks the layout from state.mode and sends each dialog down one of
 * two paths. Four dialog types are drawn in place as HaloDialog. All others go through
 * rememberDialogConfig, which turns them into a BaseScreenComponent.DialogConfig, and then through
 * DialogEffect, which passes that config to component.showDialog. No state is kept here apart from
 * the box id typed into the manual input dialog.
 */
package ru.x5.dalnetra.features.fivePost.inventory.presentation.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import aura.features.fivepost.inventory.presentation.generated.resources.Res
import aura.features.fivepost.inventory.presentation.generated.resources.inventory__confirm
import aura.features.fivepost.inventory.presentation.generated.resources.inventory__cancel
import aura.features.fivepost.inventory.presentation.generated.resources.inventory__five_post_inventory_cancel_current_inventory_button
import aura.features.fivepost.inventory.presentation.generated.resources.inventory__five_post_inventory_cancel_inventory
import aura.features.fivepost.inventory.presentation.generated.resources.inventory__five_post_inventory_cancel_message
import aura.features.fivepost.inventory.presentation.generated.resources.inventory__five_post_inventory_cancel_title
import aura.features.fivepost.inventory.presentation.generated.resources.inventory__five_post_inventory_enter_manual
import aura.features.fivepost.inventory.presentation.generated.resources.inventory__five_post_inventory_enter_manual_barcode_label
import aura.features.fivepost.inventory.presentation.generated.resources.inventory__five_post_inventory_finish_all_scanned_message
import aura.features.fivepost.inventory.presentation.generated.resources.inventory__five_post_inventory_finish_button
import aura.features.fivepost.inventory.presentation.generated.resources.inventory__five_post_inventory_finish_inventory
import aura.features.fivepost.inventory.presentation.generated.resources.inventory__five_post_inventory_finish_not_all_scanned_message
import aura.features.fivepost.inventory.presentation.generated.resources.inventory__error
import aura.features.fivepost.inventory.presentation.generated.resources.inventory__five_post_inventory_title
import aura.features.fivepost.inventory.presentation.generated.resources.inventory__five_post_no_space_on_shelf
import aura.features.fivepost.inventory.presentation.generated.resources.inventory__no
import aura.features.fivepost.inventory.presentation.generated.resources.inventory__successfully
import aura.features.fivepost.inventory.presentation.generated.resources.inventory__warning
import aura.features.fivepost.inventory.presentation.generated.resources.inventory__yes

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.base.presentation.Icons
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloGhostLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialog
import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialogState
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.exclamation
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.features.fivePost.common.presentation.composables.fivePostBusinessErrorText
import ru.x5.dalnetra.features.fivePost.inventory.presentation.component.UnaMigrationInventoryComponent
import ru.x5.dalnetra.features.fivePost.inventory.presentation.model.InventoryDialog
import ru.x5.dalnetra.features.fivePost.inventory.presentation.model.UiInventory

/**
 * Returns whatever BaseScreenComponentContent returns. The block reads the current state and draws
 * two layers: the active dialog, if there is one, and the layout for the current mode.
 */
@Composable
fun Content(
    component: UnaMigrationInventoryComponent,
    modifier: Modifier = Modifier
) = BaseScreenComponentContent(component) {
    // Delegated read, so every use of state below goes through uiState rather than a copy taken
    // once at the top of the block.
    val state by uiState

    // ChooseStartType, ConfirmFinish, the Confirm steps and BoxIdInput are drawn here as
    // HaloDialog. Every other dialog goes through DialogEffect to the component's own display, and
    // rememberDialogConfig throws for these, so they must stay routed away from DialogEffect.
    state.dialog?.let { dlg ->
        when (dlg) {
            is InventoryDialog.ChooseStartType -> StartChooserDialog(component, dlg)
            is InventoryDialog.ConfirmFinish -> ConfirmFinishDialog(component, dlg)
            is InventoryDialog.Confirm -> ConfirmStepDialog(component, dlg, state.activeInventory)
            is InventoryDialog.BoxIdInput -> BoxIdInputDialog(component)
            else -> DialogEffect(component, dlg)
        }
    }

    // View and ChooseShelf share the same list screen, and ChooseShelf adds a shelf picker sheet
    // over it. EnterManual replaces the whole screen, top bar and loader included, with the manual
    // reason form.
    when (val mode = state.mode) {
        is UnaMigrationInventoryComponent.State.Mode.View,
        is UnaMigrationInventoryComponent.State.Mode.ChooseShelf -> {
            // The sheet is composed only while the mode is ChooseShelf. Once the mode changes, it
            // leaves composition together with its sheetState.
            if (mode is UnaMigrationInventoryComponent.State.Mode.ChooseShelf) {
                // Шторку нельзя скрыть свайпом вниз.
                val sheetState = rememberModalBottomSheetState(
                    confirmValueChange = { newValue -> newValue != SheetValue.Hidden },
                )
                // With onDismiss doing nothing and swipe-to-hide refused, the user leaves the
                // sheet only by picking a shelf. The sheet then goes away only after the component
                // moves the mode off ChooseShelf.
                HaloModalBottomSheet(
                    sheetState = sheetState,
                    withNavBarPadding = true,
                    onDismiss = { /* no-op */ },
                ) {
                    // The shelves come from the ChooseShelf mode itself. A shelf tap posts
                    // ShelfSelected, and the component decides what happens next.
                    InventoryShelfPickerContent(
                        shelves = mode.shelves,
                        onShelfSelected = { shelf ->
                            component.postIntent(UnaMigrationInventoryComponent.Intent.ShelfSelected(shelf))
                        },
                    )
                }
            }
            // While state.isLoading is true, the loader is shown together with the scaffold it
            // wraps. The dialogs above are drawn outside it, so they are not covered by it.
            LegacyFullScreenLoader(
                visible = state.isLoading
            ) {
                // The test tag is set on the caller's modifier, so any modifier passed to Content
                // is kept and the tag is added to it.
                Scaffold(
                    modifier = modifier.testTag("InventoryScreenContent_Screen"),
                    topBar = {
                        InventoryTopBar(onBackClick = {
                            component.postIntent(UnaMigrationInventoryComponent.Intent.OnBackClicked)
                        })
                    },
                    bottomBar = {
                        if (state.activeInventory != null) {
                            // The scan and finish buttons exist only while activeInventory is
                            // non-null. Without an inventory, neither ScanButtonPressed nor
                            // FinishInventory can be posted from this screen. FinishInventory only
                            // asks the component to finish; any confirmation returns as a new
                            // state.dialog.
                            InventoryBottomBar(
                                onScanButtonClick = {
                                    component.postIntent(UnaMigrationInventoryComponent.Intent.ScanButtonPressed)
                                },
                                onCompleteButtonClick = {
                                    component.postIntent(UnaMigrationInventoryComponent.Intent.FinishInventory)
                                }
                            )
                        }
                    },
                    snackbarHost = snackbar,
                    containerColor = HaloTheme.colors.surface
                ) { paddings ->
                    InventoryListContent(
                        state = state,
                        onCancelInventoryClicked = {
                            component.postIntent(UnaMigrationInventoryComponent.Intent.CancelInventory)
                        },
                        onEnterBoxIdClicked = {
                            component.postIntent(UnaMigrationInventoryComponent.Intent.ShowBoxDialog)
                        },
                        modifier = Modifier.padding(paddings)
                    )
                }
            }
        }
        is UnaMigrationInventoryComponent.State.Mode.EnterManual -> {
            // Both callbacks only post intents. The screen returns to the list when the component
            // changes the mode, not from anything done here.
            InventoryEnterManualContent(
                barcode = mode.barcode,
                manualReasons = mode.manualReasons,
                onCancelButtonClicked = {
                    component.postIntent(UnaMigrationInventoryComponent.Intent.UserWantToCancelSetManualReason)
                },
                onSetButtonClicked = { barcode, reason ->
                    // The reason is kept for the next box ids entered by hand.
                    component.postIntent(UnaMigrationInventoryComponent.Intent.ManualReasonSelected(reason))
                    component.postIntent(
                        UnaMigrationInventoryComponent.Intent.ManualReasonSet(
                            barcode = barcode,
                            manualReason = reason
                        )
                    )
                }
            )
        }
    }
}

/**
 * Stateless top bar. The back tap posts OnBackClicked instead of routing directly, so the
 * component decides whether leaving is allowed.
 */
@Composable
private fun InventoryTopBar(
    onBackClick: () -> Unit
) {
    HaloTopBar(
        title = stringResource(Res.string.inventory__five_post_inventory_title),
        navigationIcon = {
            HaloIconButton(
                onClick = onBackClick,
                modifier = Modifier.testTag("InventoryScreenContent_BackButton")
            ) {
                Icon(
                    imageVector = HaloIcons.X24.arrowLeft,
                    contentDescription = null
                )
            }
        }
    )
}

/**
 * Draws the list from state alone and keeps no state of its own. If there is no active inventory
 * it shows only an empty column that fills the space. Otherwise it shows, in order: the status
 * header, the unscanned count, the manual box id button, then either one row per unscanned parcel
 * or a single all-scanned row.
 */
@Composable
fun InventoryListContent(
    state: UnaMigrationInventoryComponent.State,
    onCancelInventoryClicked: () -> Unit,
    modifier: Modifier = Modifier,
    onEnterBoxIdClicked: () -> Unit = {},
) {
    // When activeInventory is null, an empty Column still takes the modifier, so the scaffold
    // padding and fillMaxSize still apply. The return then ends the composable before the list is
    // built.
    val inventory = state.activeInventory ?: run {
        Column(modifier = modifier.fillMaxSize()) {}
        return
    }

    // The bottom contentPadding adds space after the last item. spacedBy puts m4 between items but
    // not before the first or after the last.
    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .testTag("InventoryScreenContent_List"),
        contentPadding = PaddingValues(bottom = HaloTheme.spacings.m20),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
    ) {
        // The cancel tap goes to the caller's callback, which in Content posts CancelInventory.
        item(contentType = "InventoryStatus") {
            InventoryStatus(
                inventory = inventory,
                onCancelClicked = onCancelInventoryClicked
            )
        }

        // The count comes from inventory.unscannedCargoCount, not from the size of
        // state.unscannedParcels shown below. The two are separate fields and are read
        // independently.
        item(contentType = "ParcelsCount") {
            ParcelsCount(
                count = inventory.unscannedCargoCount
            )
        }

        // onEnterBoxIdClicked defaults to a no-op, so a caller that leaves it out gets a button
        // that does nothing. Content passes a callback that posts ShowBoxDialog.
        item(contentType = "EnterBoxId") {
            HaloGhostLargeButton(
                onClick = onEnterBoxIdClicked,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = HaloTheme.spacings.m8)
                    .testTag("InventoryScreenContent_EnterBoxIdButton"),
            ) { Text(stringResource(Res.string.inventory__five_post_inventory_enter_manual)) }
        }

        // Parcels are keyed by id, so each id must be unique within the list; LazyColumn rejects
        // duplicate keys. Every parcel row has the same content type, so row compositions can be
        // reused between parcels. An empty list swaps all rows for one AllParcelsScanned item.
        if (state.unscannedParcels.isNotEmpty()) {
            items(
                items = state.unscannedParcels,
                key = { parcel -> parcel.id },
                contentType = { parcel -> "InventoryUnscannedParcelItem" },
            ) { parcel ->
                InventoryUnscannedParcelItem(parcel)
            }
        } else {
            item(contentType = "AllParcelsScanned") {
                AllParcelsScanned()
            }
        }
    }
}

/**
 * Draws InventoryListContent with a default State and no-op callbacks. What appears depends on the
 * defaults that State() gives activeInventory and unscannedParcels.
 */
@Composable
private fun InventoryListEmptyPreview() = HaloThemeFlowColumnPreview {
    InventoryListContent(
        state = UnaMigrationInventoryComponent.State(),
        onCancelInventoryClicked = {}
    )
}

// ============================================================================
//  Выбор между локальной и плановой инвентаризацией через HaloDialog.
// ============================================================================

@Composable
private fun StartChooserDialog(
    component: UnaMigrationInventoryComponent,
    dialog: InventoryDialog.ChooseStartType,
) {
    // The local, planned and cancel buttons and the outside dismissal each call
    // component.onDialogShown() first and only then act. Each lambda is remembered per component,
    // so it captures nothing but component and stays the same across recompositions.
    val title = stringResource(dialog.titleRes)
    // No button is marked primary. The vertical layout keeps the three choices stacked in the
    // order local, planned, cancel.
    val buttons = listOf(
        HaloDialogState.Button(
            text = stringResource(dialog.localButtonLabel),
            onClick = remember(component) {
                {
                    // Local start is sent as ConfirmBasketInventory. The component decides whether
                    // any further confirmation follows.
                    component.onDialogShown()
                    component.postIntent(UnaMigrationInventoryComponent.Intent.ConfirmBasketInventory)
                }
            },
            isPrimary = false,
        ),
        HaloDialogState.Button(
            text = stringResource(dialog.plannedButtonLabel),
            onClick = remember(component) {
                {
                    component.onDialogShown()
                    component.postIntent(UnaMigrationInventoryComponent.Intent.StartPlannedInventory)
                }
            },
            isPrimary = false,
        ),
        HaloDialogState.Button(
            text = stringResource(dialog.cancelButtonLabel),
            onClick = remember(component) {
                {
                    component.onDialogShown()
                    // Cancel leaves the screen through Route.Back rather than closing only the
                    // dialog.
                    component.route(UnaMigrationInventoryComponent.Route.Back)
                }
            },
            isPrimary = false,
        ),
    )
    // Dismissing the dialog does the same as the cancel button. With no start type chosen, leaving
    // the dialog also leaves the screen.
    HaloDialog(
        state = HaloDialogState.empty(
            icon = null,
            title = title,
            description = null,
            buttons = buttons,
            buttonLayout = HaloDialogState.ButtonLayout.Vertical,
            onDismissRequest = remember(component) {
                {
                    component.onDialogShown()
                    component.route(UnaMigrationInventoryComponent.Route.Back)
                }
            },
        ),
    )
}

// ============================================================================
//  Подтверждение завершения инвентаризации через HaloDialog, Vertical layout.
// ============================================================================

@Composable
private fun ConfirmFinishDialog(
    component: UnaMigrationInventoryComponent,
    dialog: InventoryDialog.ConfirmFinish,
) {
    // Only the action button posts an intent, UserConfirmedFinishInventory. The negative button
    // and the outside dismissal only call onDialogShown(), and no intent is posted.
    val title = stringResource(dialog.titleRes)
    val message = stringResource(dialog.messageRes)
    val buttons = listOf(
        HaloDialogState.Button(
            text = stringResource(dialog.actionButtonLabel),
            onClick = remember(component) {
                {
                    component.onDialogShown()
                    component.postIntent(UnaMigrationInventoryComponent.Intent.UserConfirmedFinishInventory)
                }
            },
            isPrimary = true,
        ),
        HaloDialogState.Button(
            text = stringResource(dialog.negativeButtonLabel),
            onClick = remember(component) {
                { component.onDialogShown() }
            },
            isPrimary = false,
        ),
    )
    // Uses the exclamation icon and a vertical layout, with the action button first and marked
    // primary.
    HaloDialog(
        state = HaloDialogState.empty(
            title = title,
            description = message,
            icon = HaloIcons.X24.exclamation,
            buttons = buttons,
            buttonLayout = HaloDialogState.ButtonLayout.Vertical,
            onDismissRequest = remember(component) {
                { component.onDialogShown() }
            },
        ),
    )
}

// ============================================================================
//  Двухшаговое подтверждение отмены и завершения инвентаризации.
// ============================================================================

/**
 * The dialog stays in the state while it is shown: its buttons post the intents that move it to
 * the next step (ConfirmDialog), send the request (ProceedConfirmDialog) or close it.
 */
@Composable
private fun ConfirmStepDialog(
    component: UnaMigrationInventoryComponent,
    dialog: InventoryDialog.Confirm,
    inventory: UiInventory?,
) {
    // Together with isFirstStep, this picks one of four cases. CancelInventory and
    // CancelTemporaryInventory are the first and second cancel steps. FinishInventory is the first
    // finish step. Any other Confirm value is treated as the second finish step.
    val isCancel = dialog == InventoryDialog.Confirm.CancelInventory ||
        dialog == InventoryDialog.Confirm.CancelTemporaryInventory
    // Example: CancelTemporaryInventory gives isCancel true and isFirstStep false. That yields the
    // cancel_inventory title, no message and the cancel_current_inventory_button label, and the
    // action posts ProceedConfirmDialog.
    val isFirstStep = dialog == InventoryDialog.Confirm.CancelInventory ||
        dialog == InventoryDialog.Confirm.FinishInventory
    val title = stringResource(
        when {
            // The order of the branches matters. isCancel alone must be tested after isCancel &&
            // isFirstStep. Otherwise the first cancel step would get the second step's title.
            isCancel && isFirstStep -> Res.string.inventory__five_post_inventory_cancel_title
            isCancel -> Res.string.inventory__five_post_inventory_cancel_inventory
            // Reached only for FinishInventory, so the first finish step is titled with the
            // generic warning string.
            isFirstStep -> Res.string.inventory__warning
            else -> Res.string.inventory__five_post_inventory_finish_inventory
        }
    )
    // The finish warns first whether parcels are left unscanned.
    val message = when {
        // Only the first steps have a message. Both second steps get null, so they show a title
        // and buttons only.
        isCancel && isFirstStep -> stringResource(Res.string.inventory__five_post_inventory_cancel_message)
        isFirstStep -> stringResource(
            if ((inventory?.unscannedCargoCount ?: 0) > 0) {
                Res.string.inventory__five_post_inventory_finish_not_all_scanned_message
            } else {
                Res.string.inventory__five_post_inventory_finish_all_scanned_message
            }
        )
        else -> null
    }
    // Both first steps use the generic confirm label. The second steps get their own cancel or
    // finish label.
    val actionLabel = stringResource(
        when {
            isFirstStep -> Res.string.inventory__confirm
            isCancel -> Res.string.inventory__five_post_inventory_cancel_current_inventory_button
            else -> Res.string.inventory__five_post_inventory_finish_button
        }
    )
    // Posts DismissConfirmDialog. It is shared by the cancel button and the outside dismissal, so
    // both leave the dialog in the same way.
    val dismiss = remember(component) {
        { component.postIntent(UnaMigrationInventoryComponent.Intent.DismissConfirmDialog) }
    }
    val buttons = listOf(
        HaloDialogState.Button(
            text = actionLabel,
            onClick = remember(component, isFirstStep) {
                {
                    // ConfirmDialog asks the component to move on to the second step.
                    // ProceedConfirmDialog asks it to send the request.
                    component.postIntent(
                        if (isFirstStep) UnaMigrationInventoryComponent.Intent.ConfirmDialog
                        else UnaMigrationInventoryComponent.Intent.ProceedConfirmDialog
                    )
                }
            },
            isPrimary = true,
        ),
        HaloDialogState.Button(
            text = stringResource(Res.string.inventory__cancel),
            onClick = dismiss,
            isPrimary = false,
        ),
    )
    HaloDialog(
        state = HaloDialogState.empty(
            title = title,
            description = message,
            icon = HaloIcons.X24.exclamation,
            buttons = buttons,
            buttonLayout = HaloDialogState.ButtonLayout.Vertical,
            onDismissRequest = dismiss,
        ),
    )
}

// ============================================================================
//  Ввод номера короба вручную.
// ============================================================================

@Composable
private fun BoxIdInputDialog(
    component: UnaMigrationInventoryComponent,
) {
    // The typed box id lives only here and starts blank each time the dialog enters composition.
    // It is lost when the component closes the dialog.
    var boxId by remember { mutableStateOf("") }
    // Posts DismissBoxDialog. It is shared by the cancel button and the outside dismissal.
    val dismiss = remember(component) {
        { component.postIntent(UnaMigrationInventoryComponent.Intent.DismissBoxDialog) }
    }
    // Built with the HaloDialogState constructor rather than empty(), because this dialog needs
    // custom content for the text field.
    HaloDialog(
        state = HaloDialogState(
            onDismissRequest = dismiss,
            content = {
                HaloTextField(
                    text = boxId,
                    onTextChange = { boxId = it },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(HaloTheme.spacings.m8)
                        .testTag("InventoryScreenContent_BoxIdField"),
                    label = { Text(text = stringResource(Res.string.inventory__five_post_inventory_enter_manual_barcode_label)) },
                )
            },
            buttons = listOf(
                HaloDialogState.Button(
                    text = stringResource(Res.string.inventory__confirm),
                    onClick = {
                        if (boxId.isNotBlank()) {
                            component.postIntent(UnaMigrationInventoryComponent.Intent.ProceedBoxDialog(boxId.trim()))
                        }
                    },
                    isPrimary = true,
                ),
                HaloDialogState.Button(
                    text = stringResource(Res.string.inventory__cancel),
                    onClick = dismiss,
                    isPrimary = false,
                ),
            ),
            buttonLayout = HaloDialogState.ButtonLayout.Vertical,
        ),
    )
}

/**
 * Sends every dialog except ChooseStartType, ConfirmFinish, the Confirm steps and BoxIdInput to
 * the component's dialog host.
 */
@Composable
private fun DialogEffect(
    component: UnaMigrationInventoryComponent,
    dialog: InventoryDialog,
) {
    // The config is rebuilt during every composition, but the effect is keyed on dialog.
    // showDialog runs again only when the dialog changes by equality, and it uses the config
    // captured when the effect started.
    val config = rememberDialogConfig(component, dialog)
    // showDialog runs before onDialogShown. The config is handed to the component's dialog display
    // first, and only then is the component told that the dialog was shown.
    LaunchedEffect(dialog) {
        component.showDialog(config)
        component.onDialogShown()
    }
}

/**
 * Maps one InventoryDialog to the DialogConfig shown by the component's dialog display. Buttons
 * that end a flow first call hideDialog and then route Back or post an intent. Every outside
 * dismissal only calls hideDialog. The shared strings below are read on every call, whichever
 * branch is taken.
 */
@Composable
private fun rememberDialogConfig(
    component: UnaMigrationInventoryComponent,
    dialog: InventoryDialog,
): BaseScreenComponent.DialogConfig {
    // Общие подписи и заголовки, используемые в нескольких ветках.
    val okLabel = stringResource(Res.string.inventory__confirm)
    val yesLabel = stringResource(Res.string.inventory__yes)
    val noLabel = stringResource(Res.string.inventory__no)
    val titleWarning = stringResource(Res.string.inventory__warning)
    val titleError = stringResource(Res.string.inventory__error)
    val titleSuccess = stringResource(Res.string.inventory__successfully)
    val labelNoSpaceOnShelf = stringResource(Res.string.inventory__five_post_no_space_on_shelf)

    // The four types drawn as HaloDialog in Content fail here through error(), which throws
    // IllegalStateException. Content never sends them to DialogEffect.
    return when (dialog) {
        is InventoryDialog.ChooseStartType -> error(
            "ChooseStartType is rendered via StartChooserDialog, not the DialogConfig pipeline"
        )
        is InventoryDialog.ConfirmFinish -> error(
            "ConfirmFinish is rendered via ConfirmFinishDialog, not the DialogConfig pipeline"
        )
        is InventoryDialog.Confirm -> error(
            "Confirm is rendered via ConfirmStepDialog, not the DialogConfig pipeline"
        )
        is InventoryDialog.BoxIdInput -> error(
            "BoxIdInput is rendered via BoxIdInputDialog, not the DialogConfig pipeline"
        )
        is InventoryDialog.StartPlannedMessage -> {
            // Single button that hides the dialog and leaves the screen. The outside dismissal
            // only hides it, and the user stays on the screen.
            val title = stringResource(dialog.titleRes)
            BaseScreenComponent.DialogConfig.Empty(
                title = title,
                buttons = listOf(
                    BaseScreenComponent.DialogConfig.Button(
                        text = stringResource(dialog.confirmButtonLabel),
                        onClick = remember(component) {
                            {
                                component.hideDialog()
                                component.route(UnaMigrationInventoryComponent.Route.Back)
                            }
                        },
                    ),
                ),
                onDismissRequest = remember(component) { component::hideDialog },
            )
        }

        is InventoryDialog.UnfinishedWarning -> {
            // Same flow as StartPlannedMessage, except that it carries a message and its only
            // button is marked primary.
            val title = stringResource(dialog.titleRes)
            val message = stringResource(dialog.messageRes)
            BaseScreenComponent.DialogConfig.Empty(
                title = title,
                description = message,
                buttons = listOf(
                    BaseScreenComponent.DialogConfig.Button(
                        text = stringResource(dialog.confirmButtonLabel),
                        onClick = remember(component) {
                            {
                                component.hideDialog()
                                component.route(UnaMigrationInventoryComponent.Route.Back)
                            }
                        },
                        isPrimary = true,
                    ),
                ),
                onDismissRequest = remember(component) { component::hideDialog },
            )
        }

        is InventoryDialog.FinishSuccess -> {
            // Success-styled config. Its button hides the dialog and routes Back, while dismissal
            // only hides it.
            val title = stringResource(dialog.titleRes)
            val message = stringResource(dialog.messageRes)
            BaseScreenComponent.DialogConfig.Success(
                title = title,
                description = message,
                buttons = listOf(
                    BaseScreenComponent.DialogConfig.Button(
                        text = stringResource(dialog.confirmButtonLabel),
                        onClick = remember(component) {
                            {
                                component.hideDialog()
                                component.route(UnaMigrationInventoryComponent.Route.Back)
                            }
                        },
                    ),
                ),
                onDismissRequest = remember(component) { component::hideDialog },
            )
        }

        is InventoryDialog.CancelSuccess -> {
            // Same shape and actions as FinishSuccess, with text taken from the CancelSuccess
            // dialog.
            val title = stringResource(dialog.titleRes)
            val message = stringResource(dialog.messageRes)
            BaseScreenComponent.DialogConfig.Success(
                title = title,
                description = message,
                buttons = listOf(
                    BaseScreenComponent.DialogConfig.Button(
                        text = stringResource(dialog.confirmButtonLabel),
                        onClick = remember(component) {
                            {
                                component.hideDialog()
                                component.route(UnaMigrationInventoryComponent.Route.Back)
                            }
                        },
                    ),
                ),
                onDismissRequest = remember(component) { component::hideDialog },
            )
        }

        is InventoryDialog.ConfirmCancel -> {
            // Only the positive button posts UserConfirmedCancelInventory, after hiding. The
            // negative button and the outside dismissal only hide the dialog.
            val title = stringResource(dialog.titleRes)
            val message = stringResource(dialog.messageRes)
            BaseScreenComponent.DialogConfig.Empty(
                title = title,
                description = message,
                buttons = listOf(
                    BaseScreenComponent.DialogConfig.Button(
                        text = stringResource(dialog.positiveButtonLabel),
                        onClick = remember(component) {
                            {
                                component.hideDialog()
                                component.postIntent(UnaMigrationInventoryComponent.Intent.UserConfirmedCancelInventory)
                            }
                        },
                        isPrimary = true,
                    ),
                    BaseScreenComponent.DialogConfig.Button(
                        text = stringResource(dialog.negativeButtonLabel),
                        onClick = remember(component) { component::hideDialog },
                        isPrimary = false,
                    ),
                ),
                onDismissRequest = remember(component) { component::hideDialog },
                buttonLayout = HaloDialogState.ButtonLayout.Vertical,
            )
        }

        is InventoryDialog.SimpleMessage -> {
            // A NONE role gives no title. The other three roles use the shared titles read at the
            // top of this function.
            val title: String? = when (dialog.role) {
                InventoryDialog.SimpleMessage.Role.WARNING -> titleWarning
                InventoryDialog.SimpleMessage.Role.ERROR -> titleError
                InventoryDialog.SimpleMessage.Role.SUCCESS -> titleSuccess
                InventoryDialog.SimpleMessage.Role.NONE -> null
            }
            // Example: a dynamicMessage of spaces only is treated as missing. The static resource
            // is used if present, and otherwise fivePostBusinessErrorText(null).
            val message = dialog.dynamicMessage?.takeIf { it.isNotBlank() }
                ?: dialog.staticMessageRes?.let { stringResource(it) }
                ?: fivePostBusinessErrorText(null)

            // The one close action is used both by the confirm button and by the outside
            // dismissal, so either way the dialog is only hidden.
            val close = remember(component) { component::hideDialog }
            val confirmButton = BaseScreenComponent.DialogConfig.Button(
                text = stringResource(dialog.confirmButtonLabel),
                onClick = close,
            )

            // The role picks the config type. ERROR and SUCCESS get their own styled configs, and
            // NONE and WARNING both become Empty.
            when (dialog.role) {
                InventoryDialog.SimpleMessage.Role.ERROR ->
                    BaseScreenComponent.DialogConfig.Error(
                        title = title,
                        description = message,
                        onDismissRequest = close,
                        buttons = listOf(confirmButton),
                    )

                InventoryDialog.SimpleMessage.Role.SUCCESS ->
                    BaseScreenComponent.DialogConfig.Success(
                        title = title,
                        description = message,
                        onDismissRequest = close,
                        buttons = listOf(confirmButton),
                    )

                InventoryDialog.SimpleMessage.Role.NONE,
                InventoryDialog.SimpleMessage.Role.WARNING -> {
                    // Only WARNING gets the exclamation icon. A NONE message is shown with no icon
                    // and no title.
                    val icon = if (dialog.role == InventoryDialog.SimpleMessage.Role.WARNING) {
                        Icons.EXCLAMATION
                    } else null
                    BaseScreenComponent.DialogConfig.Empty(
                        icon = icon,
                        title = title,
                        description = message,
                        onDismissRequest = close,
                        buttons = listOf(confirmButton),
                    )
                }
            }
        }

        is InventoryDialog.SnackMessage -> BaseScreenComponent.DialogConfig.Empty(
            description = dialog.message,
        )

        is InventoryDialog.AskFreeSpace -> BaseScreenComponent.DialogConfig.Empty(
            title = titleWarning,
            description = dialog.message,
            icon = Icons.EXCLAMATION,
            buttons = listOf(
                BaseScreenComponent.DialogConfig.Button(
                    text = yesLabel,
                    onClick = remember(component, dialog) {
                        {
                            // Yes hides the dialog and posts UserCheckedFreeSpace with hasSpace
                            // true. The lambda is keyed on dialog, so it always sends the barcode
                            // of the dialog currently shown.
                            component.hideDialog()
                            component.postIntent(
                                UnaMigrationInventoryComponent.Intent.UserCheckedFreeSpace(
                                    barcode = dialog.barcode,
                                    hasSpace = true
                                )
                            )
                        }
                    },
                    isPrimary = true,
                ),
                BaseScreenComponent.DialogConfig.Button(
                    text = noLabel,
                    onClick = remember(component, dialog) {
                        {
                            // "No" still sends UserCheckedFreeSpace with the same barcode, with
                            // hasSpace = false, so the answer reaches the component either way.
                            component.hideDialog()
                            component.postIntent(
                                UnaMigrationInventoryComponent.Intent.UserCheckedFreeSpace(
                                    barcode = dialog.barcode,
                                    hasSpace = false
                                )
                            )
                        }
                    },
                    isPrimary = false,
                ),
            ),
            onDismissRequest = remember(component) { component::hideDialog },
        )

        is InventoryDialog.ConfirmRedirection -> BaseScreenComponent.DialogConfig.Empty(
            title = titleWarning,
            description = dialog.message,
            icon = Icons.EXCLAMATION,
            buttons = listOf(
                BaseScreenComponent.DialogConfig.Button(
                    text = yesLabel,
                    onClick = remember(component, dialog) {
                        {
                            // Keyed on dialog so the posted UserConfirmedRedirect carries the
                            // current dialog's barcode, not one from an earlier dialog.
                            component.hideDialog()
                            component.postIntent(
                                UnaMigrationInventoryComponent.Intent.UserConfirmedRedirect(
                                    barcode = dialog.barcode
                                )
                            )
                        }
                    },
                    isPrimary = true,
                ),
                BaseScreenComponent.DialogConfig.Button(
                    text = noLabel,
                    onClick = remember(component) {
                        {
                            // No does more than close the dialog: it also posts UpdateData so the
                            // component reloads. This lambda reads no barcode, so it is keyed on
                            // component only.
                            component.hideDialog()
                            component.postIntent(
                                UnaMigrationInventoryComponent.Intent.UpdateData
                            )
                        }
                    },
                    isPrimary = false,
                ),
            ),
            onDismissRequest = remember(component) {
                // Dismissing from outside only hides the dialog. Unlike the No button, it posts no
                // UpdateData.
                component::hideDialog
            },
        )

        is InventoryDialog.ConfirmObtainDynamicCapacity -> BaseScreenComponent.DialogConfig.Empty(
            title = titleWarning,
            description = dialog.message,
            icon = Icons.EXCLAMATION,
            buttons = listOf(
                BaseScreenComponent.DialogConfig.Button(
                    text = okLabel,
                    onClick = remember(component, dialog) {
                        {
                            // OK posts Placed with the current dialog's barcode, after hiding the
                            // dialog.
                            component.hideDialog()
                            component.postIntent(
                                UnaMigrationInventoryComponent.Intent.Placed(
                                    barcode = dialog.barcode
                                )
                            )
                        }
                    },
                    isPrimary = true,
                ),
                BaseScreenComponent.DialogConfig.Button(
                    text = labelNoSpaceOnShelf,
                    onClick = remember(component, dialog) {
                        {
                            // The no-space button posts NoSpaceOnShelf for the same barcode. Both
                            // answers reach the component, and only the outside dismissal sends
                            // nothing.
                            component.hideDialog()
                            component.postIntent(
                                UnaMigrationInventoryComponent.Intent.NoSpaceOnShelf(
                                    barcode = dialog.barcode
                                )
                            )
                        }
                    },
                    isPrimary = false,
                ),
            ),
            onDismissRequest = remember(component) { component::hideDialog },
            buttonLayout = HaloDialogState.ButtonLayout.Vertical,
        )
    }
}

/*
 * Renders the bag details screen as an extension of the bag details component: it reads the
 * component's uiState and turns user actions into intents sent through postIntent. One-shot
 * effects from UiEffect are held in local state. BagDetailsEffect turns each one into a dialog or
 * snackbar inside a LaunchedEffect and then clears it. The current mode picks the layout: PrintAct
 * shows the printer content on its own, and every other mode shows a Scaffold. The Scaffold's top
 * bar, body and bottom bar builders each read the state delegate through contentState.
 * EnterSealNumber mode also draws a seal dialog over whichever layout is showing.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails

import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__cd_scan
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__bag_details_seal_button
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__bag_details_open_button
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__bag_details_withdraw_button
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.scannerBarcodeRay
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.model.FivePostPrinter
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails.UnaMigrationReturnToDistributionCenterBagDetailsComponent.Effect
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails.UnaMigrationReturnToDistributionCenterBagDetailsComponent.Intent.CancelEnterSeal
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails.UnaMigrationReturnToDistributionCenterBagDetailsComponent.Intent.PrintInfoEntered
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails.UnaMigrationReturnToDistributionCenterBagDetailsComponent.Intent.SealNumberEntered
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails.UnaMigrationReturnToDistributionCenterBagDetailsComponent.Mode
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails.composables.EnterSealNumberDialog
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails.composables.PrintActContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.model.ReturnToDistributionBagStatus
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.base.presentation.Icons
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.features.fivePost.common.presentation.composables.fivePostBusinessErrorText
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons as MaterialIcons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.ui.Alignment
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.Res
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__bag_details_need_fill_car_number_message
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__bag_details_title
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__dash_placeholder
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails.composables.BagDetailsCarNumberTextField
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails.model.UnaMigrationUiBagDetails
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__bag_details_info_seal_date
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__bag_details_info_seal_title
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__prepare_opened_bag_status_title
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__bag_details_bag_created_title
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__bag_details_parcels_info_title
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__bag_details_parcels_info_value
import org.jetbrains.compose.resources.pluralStringResource
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.chevron1Right
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__bag_details_info_created_title
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__bag_details_info_destination_title
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__bag_details_info_due_date_title
import androidx.compose.foundation.clickable
import androidx.compose.material3.Surface
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import androidx.compose.foundation.layout.Box

/**
 * Runs inside BaseScreenComponentContent with this component as the receiver, so uiState,
 * UiEffect, snackbar and postIntent used below are reached through that scope or the component.
 * Each slot builder gets the State delegate itself, not the value read here, so each slot reads
 * the state again when it composes.
 */
@Composable
fun UnaMigrationReturnToDistributionCenterBagDetailsComponent.Content(modifier: Modifier = Modifier) =
    BaseScreenComponentContent(this) {
        // The `by` delegate reads uiState.value on every access, so this composition subscribes to
        // the state and recomposes whenever the component publishes a new State.
        val state by uiState

        // Keeps the last received effect until BagDetailsEffect reports it as consumed
        var currentEffect by remember { mutableStateOf<Effect?>(null) }

        // Each emitted effect replaces the stored one, even one that has not been consumed yet.
        // The assignment triggers a recomposition, in which BagDetailsEffect receives the non-null
        // value.
        UiEffect {
            // Only the latest effect is kept: if two effects arrive before a recomposition, the
            // first is overwritten and never shown.
            currentEffect = it
        }

        // Composed on every recomposition; with a null effect it composes nothing. onConsumed
        // resets the holder to null. Without that reset, an effect equal to the previous one would
        // leave the LaunchedEffect key unchanged and would not be shown again.
        BagDetailsEffect(
            component = this@Content,
            effect = currentEffect,
            onConsumed = { currentEffect = null }
        )

        // The mode is read once per recomposition and drives two choices: the main layout inside
        // the loader, and the overlay seal dialog further down.
        val mode = state.mode
        // Read here in composition and passed to the bottom bar, whose click handlers call
        // clearFocus on it.
        val focusManager = LocalFocusManager.current

        // The loader's visibility follows state.isLoading. The whole screen content is passed as
        // its content lambda.
        LegacyFullScreenLoader(
            visible = state.isLoading
        ) {
            // PrintAct replaces the whole Scaffold, with no top or bottom bar. The `is` check
            // smart-casts mode, which makes mode.printers reachable.
            if (mode is Mode.PrintAct) {
                // Keyed on the component, so PrintActContent receives the same callback instance
                // on every recomposition. A different component instance yields a new lambda that
                // posts to that instance.
                val onPrintInfoEntered = remember(this@Content) {
                    { copiesNumber: Int, printer: FivePostPrinter ->
                        this@Content.postIntent(PrintInfoEntered(copiesNumber, printer))
                    }
                }

                // The screen's snackbar host is passed in here too, so snackbars shown through the
                // component still have a host while the print content is on screen.
                PrintActContent(
                    printers = mode.printers,
                    snackbarHost = snackbar,
                    onPrintRequest = onPrintInfoEntered,
                    modifier = modifier
                )
            } else {
                // Used for every mode except PrintAct. imePadding and then navigationBarsPadding
                // keep the content above the on-screen keyboard and the system navigation bar.
                Scaffold(
                    modifier = modifier
                        .testTag("ReturnToDistributionCenterBagDetails_Screen")
                        .imePadding()
                        .navigationBarsPadding(),
                    topBar = {
                        contentTopBar(this@Content, uiState)
                    },
                    bottomBar = {
                        contentBottomBar(focusManager, this@Content, uiState)
                    },
                    snackbarHost = snackbar,
                    containerColor = HaloTheme.colors.background,
                    content = {
                        contentBody(this@Content, uiState, it)
                    }
                )
            }
        }

        // Composed after the loader block, so the dialog sits on top of whichever layout is
        // showing. It stays for as long as the mode is EnterSealNumber, because its visibility
        // comes from state and not from its own callbacks.
        if (mode is Mode.EnterSealNumber) {
            // With no bag loaded, no dialog is drawn even in this mode, since the dialog needs the
            // bag's parcel count and stored seal.
            state.bag?.let {
                // Remembered per component for the same reason as the print callback: the dialog
                // gets stable callback instances across recompositions.
                val onCancelEnterSeal = remember(this@Content) {
                    { this@Content.postIntent(CancelEnterSeal) }
                }
                // Sends the entered seal text to the component unchanged; any checking of the text
                // happens in the component's handling of SealNumberEntered, not here.
                val onSealNumberEntered = remember(this@Content) {
                    { sealNumber: String -> this@Content.postIntent(SealNumberEntered(sealNumber)) }
                }

                // The seal already stored on the bag, which may be null, is offered as the
                // starting value. The parcel count is passed in as it stands.
                EnterSealNumberDialog(
                    parcelsCount = it.parcelsCount,
                    prefilledSeal = it.sealTagValue,
                    onCancelButtonClick = onCancelEnterSeal,
                    onSealEntered = onSealNumberEntered
                )
            }
        }
    }

// This file holds part of a larger class: the slot builders of the bag details screen content.
// Members used here but declared in other parts of the class:
//   private fun contentState(stateDelegate: State<UnaMigrationReturnToDistributionCenterBagDetailsComponent.State>): UnaMigrationReturnToDistributionCenterBagDetailsComponent.State
//   private fun BagDetailsTopBar(barcode: String?, onBackClick: () -> Unit)
//   private fun BagDetailsBody(state: UnaMigrationReturnToDistributionCenterBagDetailsComponent.State, onParcelsClick: () -> Unit, onCarNumberChanged: (String) -> Unit, onCarNumberEntered: (String) -> Unit, modifier: Modifier)
//   private fun BagDetailsBottomBar(bag: UnaMigrationUiBagDetails, onScanClick: () -> Unit, onSealClick: () -> Unit, onOpenClick: () -> Unit, onWithdrawClick: () -> Unit)

@Composable
private fun contentTopBar(
    component: UnaMigrationReturnToDistributionCenterBagDetailsComponent,
    stateDelegate: State<UnaMigrationReturnToDistributionCenterBagDetailsComponent.State>
) {
    // The delegate is read inside this composable, so this top bar scope is invalidated on its own
    // whenever the state changes.
    val state = contentState(stateDelegate)
    // The barcode is null until a bag is present; BagDetailsTopBar then shows the dash placeholder
    // in the title.
    BagDetailsTopBar(state.bag?.barcode) {
        // The back button does not navigate by itself. It only posts BackClicked, and the
        // component decides what happens next.
        component.postIntent(UnaMigrationReturnToDistributionCenterBagDetailsComponent.Intent.BackClicked)
    }
}

/**
 * Builds the bottom bar actions. Every click first clears focus, so a focused text field such as
 * the car number field loses focus before the action's intent is posted.
 */
@Composable
private fun contentBottomBar(
    focusManager: FocusManager,
    component: UnaMigrationReturnToDistributionCenterBagDetailsComponent,
    stateDelegate: State<UnaMigrationReturnToDistributionCenterBagDetailsComponent.State>
) {
    // Reads the delegate in this scope, so the bottom bar recomposes when the state changes, for
    // example when the status moves to WITHDRAWN.
    val state = contentState(stateDelegate)
    // Copied into a local val so the null and status checks below can smart-cast it. A property of
    // another class cannot be smart-cast directly.
    val bag = state.bag
    // The bottom bar is hidden once the bag has been withdrawn
    if (bag != null && bag.status != ReturnToDistributionBagStatus.WITHDRAWN) {
        // When the bag is null or withdrawn nothing is composed here, and the Scaffold's bottom
        // bar slot stays empty.
        BagDetailsBottomBar(
            bag = bag,
            onScanClick = {
                focusManager.clearFocus()
                component.postIntent(UnaMigrationReturnToDistributionCenterBagDetailsComponent.Intent.Scan)
            },
            onSealClick = {
                focusManager.clearFocus()
                component.postIntent(UnaMigrationReturnToDistributionCenterBagDetailsComponent.Intent.SealClicked)
            },
            onOpenClick = {
                focusManager.clearFocus()
                component.postIntent(UnaMigrationReturnToDistributionCenterBagDetailsComponent.Intent.OpenClicked)
            },
            onWithdrawClick = {
                focusManager.clearFocus()
                component.postIntent(UnaMigrationReturnToDistributionCenterBagDetailsComponent.Intent.WithdrawClicked)
            },
        )
    }
}

/**
 * Builds the body. The Scaffold's inner padding is applied as a modifier so the body is not drawn
 * under the top or bottom bar.
 */
@Composable
private fun contentBody(
    component: UnaMigrationReturnToDistributionCenterBagDetailsComponent,
    stateDelegate: State<UnaMigrationReturnToDistributionCenterBagDetailsComponent.State>,
    padding: PaddingValues
) {
    // Reading the delegate here ties this body scope to state changes, such as the car-number
    // error flag.
    val state = contentState(stateDelegate)
    // The car number field reports two events. CarNumberChanged is sent on every edit, and
    // CarNumberEntered is sent when the field fires its onEntered callback.
    BagDetailsBody(
        state = state,
        onParcelsClick = {
            component.postIntent(UnaMigrationReturnToDistributionCenterBagDetailsComponent.Intent.ParcelsClicked)
        },
        onCarNumberChanged = {
            component.postIntent(UnaMigrationReturnToDistributionCenterBagDetailsComponent.Intent.CarNumberChanged(it))
        },
        onCarNumberEntered = {
            component.postIntent(UnaMigrationReturnToDistributionCenterBagDetailsComponent.Intent.CarNumberEntered(it))
        },
        modifier = Modifier.padding(padding),
    )
}

/**
 * The state of the screen as the slot builders read it.
 */
private fun contentState(
    stateDelegate: State<UnaMigrationReturnToDistributionCenterBagDetailsComponent.State>
): UnaMigrationReturnToDistributionCenterBagDetailsComponent.State = stateDelegate.value

/**
 * Maps each effect type to a dialog or snackbar on the component. Every branch resolves its
 * strings during composition, because stringResource and the error text helper are composable and
 * cannot be called inside the LaunchedEffect coroutine. A LaunchedEffect keyed on the effect then
 * shows the UI and calls onConsumed. Error and Warning both use DialogConfig.Error, and Warning
 * adds the exclamation icon; the confirmations and messages use DialogConfig.Empty.
 */
@Composable
private fun BagDetailsEffect(
    component: UnaMigrationReturnToDistributionCenterBagDetailsComponent,
    effect: UnaMigrationReturnToDistributionCenterBagDetailsComponent.Effect?,
    onConsumed: () -> Unit
) {
    // A null effect means nothing is pending and takes the null branch at the end, which composes
    // nothing.
    when (effect) {
        is UnaMigrationReturnToDistributionCenterBagDetailsComponent.Effect.Error -> {
            val title = stringResource(effect.title)
            val confirm = stringResource(effect.confirm)
            // Error passes both the message and a static message resource to the text helper,
            // unlike Warning, which passes only the message.
            val description = fivePostBusinessErrorText(effect.message, effect.staticMessageRes)
            // Keyed on the effect value, so the dialog is shown once per distinct effect and not
            // on every recomposition of this branch.
            LaunchedEffect(effect) {
                // Both the confirm button and dismissing from outside only hide the dialog; no
                // intent follows an error.
                component.showDialog(
                    BaseScreenComponent.DialogConfig.Error(
                        title = title,
                        description = description,
                        onDismissRequest = component::hideDialog,
                        buttons = listOf(
                            BaseScreenComponent.DialogConfig.Button(
                                confirm,
                                component::hideDialog
                            ),
                        )
                    )
                )
                // Called after showDialog returns. The holder then becomes null, the next
                // recomposition takes the null branch, and this LaunchedEffect leaves composition
                // after it has run.
                onConsumed()
            }
        }
        is UnaMigrationReturnToDistributionCenterBagDetailsComponent.Effect.Warning -> {
            // Same as the Error branch, except the message goes to the text helper without a
            // static resource.
            val title = stringResource(effect.title)
            val confirm = stringResource(effect.confirm)
            // Only the dynamic message is formatted here; there is no fallback resource.
            val description = fivePostBusinessErrorText(effect.message)
            // Keyed on the effect, as in the other branches, so the warning appears once per
            // effect value.
            LaunchedEffect(effect) {
                component.showDialog(
                    BaseScreenComponent.DialogConfig.Error(
                        icon = Icons.EXCLAMATION,
                        title = title,
                        description = description,
                        onDismissRequest = component::hideDialog,
                        buttons = listOf(
                            BaseScreenComponent.DialogConfig.Button(
                                confirm,
                                component::hideDialog
                            )
                        )
                    )
                )
                // Clears the holder once the warning dialog has been requested.
                onConsumed()
            }
        }
        is UnaMigrationReturnToDistributionCenterBagDetailsComponent.Effect.ConfirmOpen -> {
            // The button labels come from resources, but the description is effect.message used as
            // a plain string, and the dialog has no title.
            val yes = stringResource(effect.yes)
            val no = stringResource(effect.no)
            // Keyed on the effect, so one confirmation dialog is shown per distinct ConfirmOpen
            // effect.
            LaunchedEffect(effect) {
                component.showDialog(
                    BaseScreenComponent.DialogConfig.Empty(
                        title = null,
                        description = effect.message,
                        onDismissRequest = component::hideDialog,
                        buttons = listOf(
                            BaseScreenComponent.DialogConfig.Button(
                                yes,
                                {
                                    // The dialog is hidden before ConfirmOpen is posted. The "no"
                                    // button and dismissing from outside only hide it and post
                                    // nothing, so the bag is left as it is.
                                    component.hideDialog()
                                    component.postIntent(UnaMigrationReturnToDistributionCenterBagDetailsComponent.Intent.ConfirmOpen)
                                },
                                true
                            ),
                            BaseScreenComponent.DialogConfig.Button(
                                no,
                                component::hideDialog,
                                false
                            )
                        )
                    )
                )
                // Clears the holder once the confirmation has been requested.
                onConsumed()
            }
        }
        is UnaMigrationReturnToDistributionCenterBagDetailsComponent.Effect.ConfirmWithdraw -> {
            // Unlike ConfirmOpen, this confirmation has a resource title and the exclamation icon.
            // The description is still a plain string.
            val title = stringResource(effect.title)
            val withdraw = stringResource(effect.withdraw)
            val cancel = stringResource(effect.cancel)
            // Keyed on the effect, so the withdraw confirmation is shown once per effect value.
            LaunchedEffect(effect) {
                component.showDialog(
                    BaseScreenComponent.DialogConfig.Empty(
                        icon = Icons.EXCLAMATION,
                        title = title,
                        description = effect.message,
                        onDismissRequest = component::hideDialog,
                        buttons = listOf(
                            BaseScreenComponent.DialogConfig.Button(
                                withdraw,
                                {
                                    // Only the withdraw button posts ConfirmWithdraw. The cancel
                                    // button and dismissing from outside only hide the dialog.
                                    component.hideDialog()
                                    component.postIntent(UnaMigrationReturnToDistributionCenterBagDetailsComponent.Intent.ConfirmWithdraw)
                                },
                                true
                            ),
                            BaseScreenComponent.DialogConfig.Button(
                                cancel,
                                component::hideDialog,
                                false
                            )
                        )
                    )
                )
                // Clears the holder once the withdraw confirmation has been requested.
                onConsumed()
            }
        }
        is UnaMigrationReturnToDistributionCenterBagDetailsComponent.Effect.NeedAct -> {
            // Builds the message from a resource with the effect's seal tag value as its format
            // argument.
            val title = stringResource(effect.title)
            val message = stringResource(effect.message, effect.sealTagValue)
            val positive = stringResource(effect.positive)
            // Keyed on the effect, so this dialog appears once per NeedAct effect.
            LaunchedEffect(effect) {
                component.showDialog(
                    BaseScreenComponent.DialogConfig.Empty(
                        icon = Icons.EXCLAMATION,
                        title = title,
                        description = message,
                        onDismissRequest = component::hideDialog,
                        buttons = listOf(
                            BaseScreenComponent.DialogConfig.Button(
                                positive,
                                {
                                    // The single button hides the dialog and posts NeedToPrintAct.
                                    // Dismissing from outside only hides it, so no act printing is
                                    // requested on that path.
                                    component.hideDialog()
                                    component.postIntent(UnaMigrationReturnToDistributionCenterBagDetailsComponent.Intent.NeedToPrintAct)
                                },
                                true
                            )
                        )
                    )
                )
                // Clears the holder once the dialog has been requested.
                onConsumed()
            }
        }
        is UnaMigrationReturnToDistributionCenterBagDetailsComponent.Effect.ConfirmParcelInStore -> {
            // Both answers carry the effect's barcode and manual-entry flag back to the component.
            val yes = stringResource(effect.yes)
            val no = stringResource(effect.no)
            // Keyed on the effect, so one question is asked per ConfirmParcelInStore effect.
            LaunchedEffect(effect) {
                component.showDialog(
                    BaseScreenComponent.DialogConfig.Empty(
                        title = null,
                        description = effect.message,
                        onDismissRequest = component::hideDialog,
                        buttons = listOf(
                            BaseScreenComponent.DialogConfig.Button(
                                yes,
                                {
                                    // The lambdas capture this effect, so they still post its
                                    // barcode after the holder has been cleared. For example,
                                    // pressing "no" for an effect with isEnteredManually = true
                                    // posts ParcelInStoreAnswered(barcode, true, false).
                                    component.hideDialog()
                                    component.postIntent(
                                        UnaMigrationReturnToDistributionCenterBagDetailsComponent.Intent.ParcelInStoreAnswered(
                                            effect.barcode,
                                            effect.isEnteredManually,
                                            true
                                        )
                                    )
                                },
                                true
                            ),
                            BaseScreenComponent.DialogConfig.Button(
                                no,
                                {
                                    // The "no" answer differs from "yes" only in its last
                                    // argument, false. Dismissing from outside posts no answer at
                                    // all.
                                    component.hideDialog()
                                    component.postIntent(
                                        UnaMigrationReturnToDistributionCenterBagDetailsComponent.Intent.ParcelInStoreAnswered(
                                            effect.barcode,
                                            effect.isEnteredManually,
                                            false
                                        )
                                    )
                                },
                                false
                            )
                        )
                    )
                )
                // Clears the holder once the question has been requested.
                onConsumed()
            }
        }
        is UnaMigrationReturnToDistributionCenterBagDetailsComponent.Effect.WithdrawMessage -> {
            val ok = stringResource(effect.ok)
            // One remembered callback serves both the OK button and dismissing from outside, so
            // either path hides the dialog and posts Refresh. In the other dialogs, dismissing
            // only hides.
            val onWithdrawDismiss = remember(component) {
                {
                    component.hideDialog()
                    component.postIntent(UnaMigrationReturnToDistributionCenterBagDetailsComponent.Intent.Refresh)
                }
            }
            // Keyed on the effect, so the withdraw message is shown once per effect value.
            LaunchedEffect(effect) {
                component.showDialog(
                    BaseScreenComponent.DialogConfig.Empty(
                        title = null,
                        description = effect.message,
                        onDismissRequest = onWithdrawDismiss,
                        buttons = listOf(
                            BaseScreenComponent.DialogConfig.Button(ok, onWithdrawDismiss, true)
                        )
                    )
                )
                // Clears the holder once the message dialog has been requested.
                onConsumed()
            }
        }
        is UnaMigrationReturnToDistributionCenterBagDetailsComponent.Effect.ServerMessage -> {
            val ok = stringResource(effect.ok)
            // Only ERROR-type messages go through the business error text helper; every other type
            // shows effect.message as it is.
            val message = if (effect.type == SnackbarProperties.Type.ERROR) {
                fivePostBusinessErrorText(effect.message)
            } else {
                effect.message
            }
            // Keyed on the effect, so the snackbar is shown once per effect value.
            LaunchedEffect(effect) {
                // The OK button and the snackbar's own dismissal both only call hideSnackbar. No
                // intent is posted.
                component.showSnackbar(
                    SnackbarProperties(
                        type = effect.type,
                        title = message,
                        buttons = listOf(
                            SnackbarProperties.Button(
                                ok,
                                component::hideSnackbar
                            )
                        ),
                        onDismiss = component::hideSnackbar
                    )
                )
                onConsumed()
            }
        }
        // Nothing is pending, so nothing is shown.
        null -> Unit
    }
}

/**
 * Top bar whose title resource is formatted with the bag barcode, or with the dash placeholder
 * while the barcode is null.
 */
@Composable
private fun BagDetailsTopBar(
    barcode: String?,
    onBackClick: () -> Unit,
) {
    // Resolved before the title because it is needed as the format argument when there is no
    // barcode.
    val dash = stringResource(Res.string.returnToDistributionCenter__dash_placeholder)
    HaloTopBar(
        title = stringResource(
            Res.string.returnToDistributionCenter__bag_details_title,
            barcode ?: dash
        ),
        navigationIcon = {
            HaloIconButton(
                onClick = onBackClick,
                modifier = Modifier.testTag("ReturnToDistributionCenterBagDetails_BackButton"),
            ) {
                // Fully qualified because both material3's Icon and the design-system Icon
                // extension are imported under the same name.
                androidx.compose.material3.Icon(
                    imageVector = MaterialIcons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null,
                )
            }
        }
    )
}

/**
 * Scrollable full-width column of sections: status, parcels, additional info and, when needed, the
 * car number field. With a null bag the column stays empty.
 */
@Composable
private fun BagDetailsBody(
    state: UnaMigrationReturnToDistributionCenterBagDetailsComponent.State,
    onParcelsClick: () -> Unit,
    onCarNumberChanged: (String) -> Unit,
    onCarNumberEntered: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    val bag = state.bag

    Column(
        modifier = modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        horizontalAlignment = Alignment.Start,
    ) {
        // `with(bag)` makes needCarNumber, status and carNumber reachable unqualified, and
        // this@with hands the bag itself to each section.
        if (bag != null) with(bag) {
            // spacedBy only adds space between children, so this spacer gives a top gap. The first
            // section starts m4 for the spacer plus m4 of spacing, 2 × m4 from the top.
            Spacer(Modifier.height(HaloTheme.spacings.m4))

            // Sections are composed in this order, which is also their on-screen order from top to
            // bottom.
            StatusInfo(bag = this@with)

            // The only clickable section; a tap posts ParcelsClicked through the callback from
            // contentBody.
            ParcelsInfo(
                bag = this@with,
                onClick = onParcelsClick,
            )

            // Shows due date, destination and creation date, using the dash placeholder where the
            // destination is missing.
            AdditionalInfo(bag = this@with)

            // The car number can only be edited once the bag has been withdrawn
            if (needCarNumber && status != ReturnToDistributionBagStatus.OPEN) {
                // The status decides the field: OPEN hides it, WITHDRAWN shows it editable, and
                // any other status shows it read-only.
                InfoSurface {
                    // The error text appears only while state.showUserNotEnteredCarNumberError is
                    // set; otherwise errorMessage is null.
                    BagDetailsCarNumberTextField(
                        prefilledValue = carNumber,
                        onEntered = onCarNumberEntered,
                        onValueChanged = onCarNumberChanged,
                        isReadOnly = status != ReturnToDistributionBagStatus.WITHDRAWN,
                        errorMessage = if (state.showUserNotEnteredCarNumberError) stringResource(
                            Res.string.returnToDistributionCenter__bag_details_need_fill_car_number_message,
                        ) else null,
                    )
                }
            }
        }
    }
}

/**
 * Wraps the status section in a non-clickable InfoSurface.
 */
@Composable
private fun StatusInfo(bag: UnaMigrationUiBagDetails) {
    // No onClick is given, so the surface gets no clickable modifier.
    InfoSurface {
        StatusInfoContent(bag)
    }
}

// Status section of the bag details screen: the localized status line, and,
// when seal data is present, the seal tag and seal date laid out in two columns.
@Composable
private fun StatusInfoContent(bag: UnaMigrationUiBagDetails) {
    // A caption line is followed by the localized status, which comes from the bag model already
    // translated.
    Column {
        Text(
            stringResource(Res.string.returnToDistributionCenter__prepare_opened_bag_status_title),
            color = HaloTheme.colors.onSurfaceVariant,
            style = HaloTheme.typography.bodySmall
        )
        Text(
            text = bag.localizedStatus,
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.titleMedium
        )
        // Copied into locals so the null checks can smart-cast them to non-null String for the
        // Text calls below.
        val sealTag = bag.sealTagValue
        val sealDate = bag.sealCreatedDate
        // Both values must be present. A seal tag without a date, or the reverse, hides the whole
        // seal row.
        if (sealTag != null && sealDate != null) {
            Spacer(Modifier.height(HaloTheme.spacings.m8))
            // The two columns each take weight 1f, so they split the row width equally after the
            // m8 gap.
            Row(horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8)) {
                Column(
                    modifier = Modifier.weight(1f)
                ) {
                    // A caption is followed by the seal tag value in the larger body style.
                    Text(
                        stringResource(Res.string.returnToDistributionCenter__bag_details_info_seal_title),
                        color = HaloTheme.colors.onSurfaceVariant,
                        style = HaloTheme.typography.bodySmall
                    )
                    Text(
                        text = sealTag,
                        color = HaloTheme.colors.onSurface,
                        style = HaloTheme.typography.bodyLarge
                    )
                }
                Column(
                    modifier = Modifier.weight(1f)
                ) {
                    // A caption is followed by the seal date exactly as the model supplies it.
                    Text(
                        stringResource(Res.string.returnToDistributionCenter__bag_details_info_seal_date),
                        color = HaloTheme.colors.onSurfaceVariant,
                        style = HaloTheme.typography.bodySmall
                    )
                    Text(
                        text = sealDate,
                        color = HaloTheme.colors.onSurface,
                        style = HaloTheme.typography.bodyLarge
                    )
                }
            }
        }
    }
}

/**
 * The whole section is clickable with the button role. It shows the parcel count text and a
 * trailing chevron.
 */
@Composable
private fun ParcelsInfo(bag: UnaMigrationUiBagDetails, onClick: () -> Unit) {
    InfoSurface(onClick = onClick) {
        Row(
            modifier = Modifier.testTag("ReturnToDistributionCenterBagDetails_ParcelsRow"),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1F makes the text column take the remaining width, which pushes the chevron
            // to the end of the row.
            Column(
                modifier = Modifier.weight(1F),
            ) {
                Text(
                    text = stringResource(Res.string.returnToDistributionCenter__bag_details_parcels_info_title),
                    color = HaloTheme.colors.onSurface,
                    style = HaloTheme.typography.bodyLarge,
                )
                // parcelsCount is passed twice: once to pick the plural form and once as the
                // format argument. For example, with 5 parcels, 5 selects the locale's plural
                // category and 5 is also inserted into the text.
                Text(
                    text = pluralStringResource(
                        Res.plurals.returnToDistributionCenter__bag_details_parcels_info_value,
                        bag.parcelsCount,
                        bag.parcelsCount,
                    ),
                    color = HaloTheme.colors.onSurfaceVariant,
                    style = HaloTheme.typography.bodyMedium,
                )
            }
            // The chevron is drawn with the design-system Icon extension, not material3's Icon.
            HaloIcons.X24.chevron1Right.Icon()
        }
    }
}

/**
 * Resolves the dash once and passes it down, so additionalInfoContent can use it for a missing
 * destination.
 */
@Composable
private fun AdditionalInfo(bag: UnaMigrationUiBagDetails) {
    val dash = stringResource(Res.string.returnToDistributionCenter__dash_placeholder)
    InfoSurface {
        additionalInfoContent(bag = bag, dash = dash)
    }
}

// Additional information rows of the bag details: due date (only when present),
// destination and creation date.
@Composable
private fun additionalInfoContent(
    bag: UnaMigrationUiBagDetails,
    dash: String,
) {
    Column(verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8)) {
        // A null due date removes both of its rows instead of showing the dash.
        bag.dueDate?.let { dueDate ->
            Column {
                Text(
                    text = stringResource(Res.string.returnToDistributionCenter__bag_details_info_due_date_title),
                    color = HaloTheme.colors.onSurfaceVariant,
                    style = HaloTheme.typography.bodySmall,
                )
                // redIndication switches the due date to the theme's error color; otherwise it
                // uses the normal surface text color.
                Text(
                    text = dueDate,
                    color = if (bag.redIndication) HaloTheme.colors.error else HaloTheme.colors.onSurface,
                    style = HaloTheme.typography.titleMedium,
                )
            }
        }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(Res.string.returnToDistributionCenter__bag_details_info_destination_title),
                color = HaloTheme.colors.onSurfaceVariant,
                style = HaloTheme.typography.bodySmall,
            )
            // A null destination name is replaced by the dash placeholder.
            Text(
                text = bag.destinationName ?: dash,
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.bodyLarge,
            )
        }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(Res.string.returnToDistributionCenter__bag_details_info_created_title),
                color = HaloTheme.colors.onSurfaceVariant,
                style = HaloTheme.typography.bodySmall,
            )
            // The creation date is shown as given, with no placeholder.
            Text(
                text = bag.creationDate,
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.bodyLarge,
            )
        }
    }
}

// Bottom bar: an open bag can be scanned into and sealed, any other bag can be reopened or withdrawn.
@Composable
private fun BagDetailsBottomBar(
    bag: UnaMigrationUiBagDetails,
    onScanClick: () -> Unit,
    onSealClick: () -> Unit,
    onOpenClick: () -> Unit,
    onWithdrawClick: () -> Unit,
) {
    // Full-width surface under the body. It is only composed when contentBottomBar found a
    // non-withdrawn bag.
    Surface(
        modifier = Modifier.fillMaxWidth(),
        color = HaloTheme.colors.surface,
    ) {
        Row(
            modifier = Modifier.padding(HaloTheme.spacings.m8),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The OPEN branch holds scan and seal actions. Every other status reaching here gets
            // the open and withdraw buttons.
            if (bag.status == ReturnToDistributionBagStatus.OPEN) {
                // The scan button is left out when the bag cannot accept more parcels; the seal
                // button is still shown.
                if (bag.canAddParcel) {
                    HaloIconButton(
                        onClick = onScanClick,
                        modifier = Modifier.testTag("ReturnToDistributionCenterBagDetails_ScanButton"),
                    ) {
                        // Fully qualified for the same name clash as the back arrow. Unlike the
                        // back arrow, this icon has a content description.
                        androidx.compose.material3.Icon(
                            imageVector = HaloIcons.X24.scannerBarcodeRay,
                            contentDescription = stringResource(Res.string.returnToDistributionCenter__cd_scan),
                            tint = HaloTheme.colors.primary,
                        )
                    }
                }

                // Weight 1f makes the seal button fill the width left beside the scan icon button,
                // or the whole row when that button is absent.
                HaloPrimaryLargeButton(
                    onClick = onSealClick,
                    modifier = Modifier
                        .weight(1f)
                        .testTag("ReturnToDistributionCenterBagDetails_SealButton"),
                ) {
                    Text(text = stringResource(Res.string.returnToDistributionCenter__bag_details_seal_button))
                }
            } else {
                // The open and withdraw buttons both take weight 1f, so they share the row width
                // equally.
                HaloSecondaryLargeButton(
                    onClick = onOpenClick,
                    modifier = Modifier
                        .weight(1f)
                        .testTag("ReturnToDistributionCenterBagDetails_OpenButton"),
                ) {
                    Text(text = stringResource(Res.string.returnToDistributionCenter__bag_details_open_button))
                }
                // Withdraw is the primary button and open is the secondary one.
                HaloPrimaryLargeButton(
                    onClick = onWithdrawClick,
                    modifier = Modifier
                        .weight(1f)
                        .testTag("ReturnToDistributionCenterBagDetails_WithdrawButton"),
                ) {
                    Text(text = stringResource(Res.string.returnToDistributionCenter__bag_details_withdraw_button))
                }
            }
        }
    }
}

/**
 * Full-width section surface. It becomes clickable with the button role only when onClick is
 * given; otherwise the empty Modifier leaves the chain unchanged.
 */
@Composable
private fun InfoSurface(
    onClick: (() -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .then(
                if (onClick != null) {
                    // Role.Button tells accessibility services that this surface is a button.
                    Modifier.clickable(role = Role.Button, onClick = onClick)
                } else {
                    Modifier
                },
            ),
        color = HaloTheme.colors.surface,
        content = { InfoSurfaceContent(content) },
    )
}

// Inner content of InfoSurface: places the section content in a box with the standard padding.
@Composable
private fun InfoSurfaceContent(
    content: @Composable () -> Unit
) {
    // Every section's content gets the same m8 padding inside its surface.
    Box(
        modifier = Modifier.padding(HaloTheme.spacings.m8)
    ) {
        content()
    }
}

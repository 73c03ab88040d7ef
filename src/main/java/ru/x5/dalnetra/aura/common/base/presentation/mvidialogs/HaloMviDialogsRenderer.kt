package ru.x5.dalnetra.aura.common.base.presentation.mvidialogs

import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import kotlinx.coroutines.launch
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviDialogsRenderer
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.action.ActionDialogComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.alert.AlertDialogComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.confirmation.CallToActionDialogColors
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.confirmation.ConfirmationDialogComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageData

/**
 * Holds no state. Each dialog keeps its own scope and sheet state in the composition, so this
 * single instance serves every caller.
 */
object HaloMviDialogsRenderer : MviDialogsRenderer {

    @Composable
    override fun AlertDialog(component: AlertDialogComponent, modifier: Modifier) {
        val coroutineScope = rememberCoroutineScope()
        // With partial expansion skipped, the sheet has no half-open stop; it is either hidden or
        // fully expanded.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        // Keyed on the sheet state, so expansion starts once per sheet instead of on every
        // recomposition.
        LaunchedEffect(sheetState) { sheetState.expand() }
        // Each handler is remembered with the component as a key. Recompositions reuse the same
        // lambda, while a new component gets handlers that call into it rather than into the
        // previous one.
        AlertBottomSheet(
            sheetState = sheetState,
            title = component.title,
            message = component.message,
            buttonText = component.buttonText,
            modifier = modifier,
            onButtonClick = remember(coroutineScope, sheetState, component) {
                {
                    coroutineScope.launch {
                        // hide() suspends until the hide animation ends, so the component is told
                        // only once the sheet is off screen. If the dialog leaves the composition
                        // first, the scope is cancelled and the callback never runs.
                        sheetState.hide()
                        component.onButtonClicked()
                    }
                }
            },
            onDismiss = remember(coroutineScope, sheetState, component) {
                {
                    coroutineScope.launch {
                        sheetState.hide()
                        component.onDismissed()
                    }
                }
            },
        )
    }

    @Composable
    override fun ConfirmationDialog(
        component: ConfirmationDialogComponent,
        modifier: Modifier,
        colors: CallToActionDialogColors?,
    ) {
        val coroutineScope = rememberCoroutineScope()
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        LaunchedEffect(sheetState) { sheetState.expand() }
        // Opens and closes like the alert dialog. When no colors or root test tag are given, the
        // default colors and the "BottomSheet" tag are used.
        ConfirmationBottomSheet(
            sheetState = sheetState,
            title = component.title,
            message = component.message,
            positiveButtonText = component.positiveButtonText,
            modifier = modifier,
            onPositiveButtonClick = remember(coroutineScope, sheetState, component) {
                {
                    coroutineScope.launch {
                        sheetState.hide()
                        component.onPositiveButtonClicked()
                    }
                }
            },
            negativeButtonText = component.negativeButtonText,
            onNegativeButtonClick = remember(coroutineScope, sheetState, component) {
                {
                    coroutineScope.launch {
                        sheetState.hide()
                        component.onNegativeButtonClicked()
                    }
                }
            },
            onDismiss = remember(coroutineScope, sheetState, component) {
                {
                    coroutineScope.launch {
                        sheetState.hide()
                        component.onDismissed()
                    }
                }
            },
            colors = (colors ?: CallToActionDialogDefaults.color5Colors()),
            rootTestTag = component.rootTestTag ?: "BottomSheet",
        )
    }

    @Composable
    override fun ActionDialog(component: ActionDialogComponent, modifier: Modifier) {
        val coroutineScope = rememberCoroutineScope()
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        LaunchedEffect(sheetState) { sheetState.expand() }
        // Opens and closes like the alert dialog; every button and a dismiss hide the sheet before
        // notifying the component.
        ActionBottomSheet(
            sheetState = sheetState,
            title = component.title,
            message = component.message,
            firstButtonText = component.firstButtonText,
            modifier = modifier,
            onFirstButtonClick = remember(coroutineScope, sheetState, component) {
                {
                    coroutineScope.launch {
                        sheetState.hide()
                        component.onFirstButtonClicked()
                    }
                }
            },
            secondButtonText = component.secondButtonText,
            onSecondButtonClick = remember(coroutineScope, sheetState, component) {
                {
                    coroutineScope.launch {
                        sheetState.hide()
                        component.onSecondButtonClicked()
                    }
                }
            },
            thirdButtonText = component.thirdButtonText,
            onThirdButtonClick = remember(coroutineScope, sheetState, component) {
                {
                    coroutineScope.launch {
                        sheetState.hide()
                        component.onThirdButtonClicked()
                    }
                }
            },
            onDismiss = remember(coroutineScope, sheetState, component) {
                {
                    coroutineScope.launch {
                        sheetState.hide()
                        component.onDismissed()
                    }
                }
            },
        )
    }

    @Composable
    override fun MessageContent(data: AuraMessageData, modifier: Modifier) {
        HaloSnackbarMessageContent(data = data, modifier = modifier)
    }
}

/*
 * Renders the write-off position screen in Compose and turns every user action into a
 * WriteOffPositionComponent.Intent. The component extension first renders whichever of four
 * bottom-sheet slots has an active child. It then passes the current state, the snackbar host and
 * postIntent to WriteOffDetailContent. WriteOffDetailContent keeps no state of its own: it maps
 * state to a loader, a top bar with a header, a footer action bar and a details body. Every
 * callback goes back through the single onIntent function, so the component alone decides what
 * each click does.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.List
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__write_off_position

import com.arkivanov.decompose.extensions.compose.subscribeAsState

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.manualEnter.ManualEnterBottomSheetContent
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.addExpirationDate.Content
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.editQuantity.Content
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.enterDates.Content
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.components.WriteOffDocumentPositionScreenFooter
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.components.WriteOffDocumentPositionScreenHeader
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.components.WriteOffDocumentPositionInfo
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.model.WriteOffPositionData

/**
 * Entry point bound to the component. Each slot is subscribed as state, so a sheet appears when
 * the component activates that slot's child and disappears when the child is dismissed. A slot
 * with no child emits nothing.
 */
@Composable
internal fun WriteOffPositionComponent.Content(modifier: Modifier = Modifier) {
    BaseScreenComponentContent(this) {
        getBottomSheetEnterDatesSlot().subscribeAsState().value.child?.instance?.Content()
        getBottomSheetEditQuantitySlot().subscribeAsState().value.child?.instance?.Content()
        // The manual-enter child comes from the shared scanner feature, so it is drawn through
        // ManualEnterBottomSheetContent rather than a Content extension of its own.
        getBottomSheetManualEnterSlot().subscribeAsState().value.child?.instance?.let {
            ManualEnterBottomSheetContent(component = it)
        }
        getBottomSheetAddExpirationSlot().subscribeAsState().value.child?.instance?.Content()

        // postIntent is passed as a function reference. Every Intent built by the screen below
        // ends up in the component through this one call.
        WriteOffDetailContent(
            state = uiState.value,
            snackbarHost = snackbar,
            onIntent = ::postIntent,
            modifier = modifier
        )
    }
}

/**
 * Takes state and an intent callback instead of the component, so this part of the screen depends
 * only on plain values and lambdas.
 */
@Composable
fun WriteOffDetailContent(
    state: WriteOffPositionComponent.State,
    snackbarHost: @Composable () -> Unit,
    onIntent: (WriteOffPositionComponent.Intent) -> Unit,
    modifier: Modifier = Modifier
) {
    // When positionData reports an error, data becomes null. That hides the header, the delete
    // action, the footer and the body together, while the back and movements buttons stay usable.
    // The loader still reads isLoading from the unfiltered positionData.
    val data = state.positionData.takeIf { !it.isError }
    LegacyFullScreenLoader(visible = state.positionData.isLoading, modifier = modifier) {
        Scaffold(
            topBar = { TopBar(data, onIntent) },
            bottomBar = {
                HaloFixedButtonBar(modifier = Modifier.fillMaxWidth().imePadding()) {
                    // The footer is emitted only for non-error data. The button bar itself is
                    // still laid out and keeps imePadding, so it moves above the keyboard.
                    if (data != null) {
                        // The footer requires a non-null position whenever data is non-null,
                        // because position is forced with !!. The header and the body, by
                        // contrast, skip a null position through let.
                        WriteOffDocumentPositionScreenFooter(
                            modifier = Modifier.fillMaxWidth(),
                            data = data.position!!,
                            isUserQuantityInput = data.isUserQuantityInput,
                            onQuantityChange = remember(onIntent) { { onIntent(WriteOffPositionComponent.Intent.QuantityChange(it)) } },
                            onCorrectionClick = remember(onIntent) { { onIntent(WriteOffPositionComponent.Intent.CorrectionClick) } },
                            onSumClick = remember(onIntent) { { onIntent(WriteOffPositionComponent.Intent.SumClick) } },
                            onAlcoholStampsDeleteClick = remember(onIntent) { { onIntent(WriteOffPositionComponent.Intent.AlcoholStampsDeleteClick) } },
                            onCisDeleteClick = remember(onIntent) { { onIntent(WriteOffPositionComponent.Intent.CisDeleteClick) } },
                            onScanClick = remember(onIntent) { { onIntent(WriteOffPositionComponent.Intent.ScanClick) } },
                            onReadyClick = remember(onIntent) { { onIntent(WriteOffPositionComponent.Intent.ReadyClick) } },
                            onAddManuallyClick = remember(onIntent) { { onIntent(WriteOffPositionComponent.Intent.AddManuallyClick) } },
                            onSaveClick = remember(onIntent) { { onIntent(WriteOffPositionComponent.Intent.SaveClick) } },
                            onEditClick = remember(onIntent) { { onIntent(WriteOffPositionComponent.Intent.EditClick) } },
                            onCancelClick = remember(onIntent) { { onIntent(WriteOffPositionComponent.Intent.CancelClick) } },
                            onAddClick = remember(onIntent) { { onIntent(WriteOffPositionComponent.Intent.AddClick) } },
                        )
                    }
                }
            },
            snackbarHost = snackbarHost,
        ) { contentPadding ->
            data?.position?.let {
                // Padding comes before background, so the surface colour fills only the area
                // inside the scaffold's content padding and not the space under the top and bottom
                // bars.
                WriteOffDocumentPositionInfo(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(contentPadding)
                        .background(HaloTheme.colors.surfaceContainerLowest),
                    positionData = it
                )
            }
        }
    }
}

/**
 * Builds the top bar with its navigation and action buttons, and the position header beneath it.
 */
@Composable
private fun TopBar(
    data: WriteOffPositionData?,
    onIntent: (WriteOffPositionComponent.Intent) -> Unit
) {
    // Column stacks the top bar above the optional header. Start alignment applies to the bar, and
    // the header overrides it with its own centre alignment.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each onClick lambda is remembered with onIntent as its key. A new lambda is created only
        // when the callback changes, not on every recomposition.
        HaloTopBar(
            title = stringResource(Res.string.features_write_off__write_off_position),
            navigationIcon = {
                HaloIconButton(
                    onClick = remember(onIntent) { { onIntent(WriteOffPositionComponent.Intent.BackClick) } },
                ) {
                    Icon(imageVector = Icons.AutoMirrored.Rounded.ArrowBack, contentDescription = null)
                }
            },
            actions = {
                HaloIconButton(
                    onClick = remember(onIntent) { { onIntent(WriteOffPositionComponent.Intent.MovementsClick) } },
                ) {
                    // The movements action is always shown, even while data is null because of
                    // loading or an error.
                    Icon(imageVector = Icons.AutoMirrored.Outlined.List, contentDescription = null)
                }
                if (data?.position?.positionId != null) {
                    HaloIconButton(
                        onClick = remember(onIntent) { { onIntent(WriteOffPositionComponent.Intent.DeleteClick) } },
                    ) {
                        Icon(imageVector = Icons.Outlined.Delete, contentDescription = null)
                    }
                }
            }
        )

        // The header is centred under the bar and sends PhotoClick. It is emitted only when a
        // position exists, so on error or with a null position the top bar stands alone.
        data?.position?.let {
            WriteOffDocumentPositionScreenHeader(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                data = it,
                onPhotoClick = remember(onIntent) { { onIntent(WriteOffPositionComponent.Intent.PhotoClick) } }
            )
        }
    }
}

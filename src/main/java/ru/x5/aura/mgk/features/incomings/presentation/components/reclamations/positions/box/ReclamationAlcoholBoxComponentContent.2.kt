/*
 * Renders the alcohol-box reclamation screen from the component's observed state and sends user
 * actions back as intents or direct calls. The top bar title follows the box position mode. The
 * bottom bar holds the scan and shortage actions, topped by a picture section while the box check
 * is open and the reclamation is not archived. On terminal devices, side panels slide in over the
 * main content whenever nothing is loading, and a loading dialog is shown while loading.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.box

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallet_box_position_title
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallet_box_shortage_title
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseComponentContentScope
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.device.isTerminalDevice
import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialog
import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialogState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// Screen body: scaffold with top and bottom bars, the main content and a loading dialog.
@Composable
private fun BaseComponentContentScope<ReclamationAlcoholBoxComponent.State>.contentBody(
    component: ReclamationAlcoholBoxComponent,
    modifier: Modifier,
) {
    Scaffold(
        modifier = modifier,
        topBar = {
            with(uiState.value) {
                TopBar(
                    title = when (mode) {
                        // As a `when` expression this must be exhaustive, so a new mode will not
                        // compile until it gets a title branch here.
                        ReclamationAlcoholBoxComponent.BoxPositionMode.CONFIRMATION -> stringResource(Res.string.reclamation_pallet_box_position_title)
                        ReclamationAlcoholBoxComponent.BoxPositionMode.SHORTAGE -> stringResource(Res.string.reclamation_pallet_box_shortage_title)
                    },
                    onBackClick = remember(component) {
                        { component.postIntent(ReclamationAlcoholBoxComponent.Intent.BackClick) }
                    },
                )
            }
        },
        bottomBar = {
            Column {
                // The picture section is hidden as soon as either the box check is finished or the
                // reclamation is archived; both must be false for it to show.
                if (uiState.value.box.isCheckFinished.not()
                    && uiState.value.reclamation.isArchive.not()
                )
                    // Unlike the bar buttons, picture loading calls the component directly rather
                    // than posting an intent.
                    PictureSection(
                        load = remember(component) {
                            { component.loadPicture() }
                        }
                    )

                with(uiState.value) {
                    // Each callback is wrapped in `remember(component)`, so recomposition reuses
                    // the same lambda until the component instance changes.
                    BottomBar(
                        state = this,
                        onScan = remember(component) { { component.postIntent(ReclamationAlcoholBoxComponent.Intent.StartScan) } },
                        onStartShortage = remember(component) { { component.postIntent(ReclamationAlcoholBoxComponent.Intent.StartShortage()) } },
                        onFinishShortage = remember(component) { { component.postIntent(ReclamationAlcoholBoxComponent.Intent.FinishShortage()) } },
                        isArchive = uiState.value.reclamation.isArchive,
                    )
                }
            }
        },
        snackbarHost = snackbar,
        containerColor = HaloTheme.colors.surface,
    ) { paddings ->
        val auraDevice: AuraDevice = koinInject()

        // The scaffold paddings keep the content and side panels from sitting under the top and
        // bottom bars.
        Box(Modifier.fillMaxSize().padding(paddings)) {
            MainContent(
                state = uiState.value,
                loadPicture = remember(component) {
                    { component.loadPicture() }
                },
                modifier = Modifier.fillMaxSize()
            )
            // The weighted spacer pushes the two panels to opposite edges, with media storage on
            // the left and the validation code on the right.
            Row(verticalAlignment = Alignment.Top) {
                // Each panel grows from the edge nearer the centre of the row and shrinks back
                // toward it, so each appears to slide out from its own screen edge.
                AnimatedVisibility(
                    visible = auraDevice.isTerminalDevice() && uiState.value.isLoading.not(),
                    enter = expandHorizontally(expandFrom = Alignment.End),
                    exit = shrinkHorizontally(shrinkTowards = Alignment.End),
                    content = { MediaStorage(isHorizontal = true, inst = koinInject<MediaStorageType>().toInst()) })
                Spacer(Modifier.weight(1f))
                AnimatedVisibility(
                    visible = auraDevice.isTerminalDevice() && uiState.value.isLoading
                        .not(),
                    enter = expandHorizontally(expandFrom = Alignment.Start),
                    exit = shrinkHorizontally(shrinkTowards = Alignment.Start),
                    content = { ValidationCode(modifier = Modifier.fillMaxHeight()) })
            }
        }
    }

    // This is drawn after the scaffold, so it overlays the screen. The same `isLoading` flag also
    // hides both side panels.
    if (uiState.value.isLoading) {
        HaloDialog(state = HaloDialogState.loading())
    }

}

/*
 * Renders the alcohol package position details screen as an extension on
 * AlcoholPackagePositionDetailsComponent. Content reads the component's UI state through
 * ScreenMviComponentContent, wraps the screen in a full-screen loader, and forwards button clicks
 * to the component as Intents through postIntent. The private AlcoholPackagePositionDetailsContent
 * and FooterBar hold no component reference and receive only state, data and callbacks. The
 * quantity bottom sheet is driven by a local state that an OpenEnterQuantity effect fills and the
 * sheet's dismiss clears. The footer compares scanned stamps with required stamps and picks its
 * buttons from the package check status.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.alcoholPackage

import evmebex.features.processes.actsdisagreement.presentation.generated.resources.Res
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__alcohol_box_acceptance_require_count
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__alcohol_package_title
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__counted
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__number_prefix
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__plu
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__scan_alcohol_stamp_of_package
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__scan_alcohol_stamp_of_package_success

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Scanner
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.appbar.LegacyFooterBar
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.divider.LegacyContentDivider
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.alcoholPackage.AlcoholPackageCheckStatus
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.alcoholPackage.AlcoholPackagePositionDetails
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.alcoholPackage.bottomsheet.EnterAlcoholPackageQuantityBottomSheet

@Composable
fun AlcoholPackagePositionDetailsComponent.Content(
    modifier: Modifier = Modifier
) {
    // ScreenMviComponentContent supplies the uiState, messageHostState, postIntent and UiEffect
    // used below, so everything in this block runs in that scope.
    ScreenMviComponentContent {

        // Position whose quantity is being entered in the bottom sheet; null hides the sheet
        var alcoholEnterData by remember {
            // remember keeps the selected position across recompositions, so the sheet stays open
            // while uiState changes redraw the screen behind it.
            mutableStateOf<AlcoholPackagePositionDetails?>(null)
        }

        // The loading flag is read from uiState.value on every recomposition, so the loader
        // follows state updates coming from the component.
        LegacyFullScreenLoader(
            uiState.value.isLoading,
            modifier = modifier
        ) {
            // Intents go through a bound reference to the component's postIntent, so the inner
            // composable depends only on State and Intent, not on the component itself.
            AlcoholPackagePositionDetailsContent(
                state = uiState.value,
                messageHostState = messageHostState,
                onIntent = this@Content::postIntent
            )
        }

        // run makes the held position the receiver, so box, itemName and plu below come from
        // alcoholEnterData, and nothing is drawn while it is null. A missing box number becomes an
        // empty string. Confirming posts ConfirmQuantity with the entered quantity, and the local
        // state is set back to null only through onDismiss.
        alcoholEnterData?.run {
            EnterAlcoholPackageQuantityBottomSheet(
                number = box.number.orEmpty(),
                name = itemName,
                plu = plu,
                onConfirm = { quantity ->
                    postIntent(AlcoholPackagePositionDetailsComponent.Intent.ConfirmQuantity(quantity))
                },
                onDismiss = { alcoholEnterData = null }
            )
        }

        // Only OpenEnterQuantity is handled here, and other effects are ignored. Its data replaces
        // alcoholEnterData, which opens the sheet, and a second such effect swaps the position
        // shown in it.
        UiEffect { effect ->
            if (effect is AlcoholPackagePositionDetailsComponent.Effect.OpenEnterQuantity) {
                alcoholEnterData = effect.data
            }
        }
    }
}

/**
 * Draws the screen body from State and reports every click through onIntent.
 */
@Composable
private fun AlcoholPackagePositionDetailsContent(
    state: AlcoholPackagePositionDetailsComponent.State,
    messageHostState: AuraMessageHostState,
    onIntent: (AlcoholPackagePositionDetailsComponent.Intent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Copied into a local val so the null check inside the Scaffold content smart-casts details
    // for the rest of the body.
    val details = state.details

    // The back arrow posts BackClick, and the snackbar slot shows messages published to
    // messageHostState.
    Scaffold(
        modifier = modifier,
        topBar = {
            HaloTopBar(
                stringResource(Res.string.features_processes_acts_disagreement__alcohol_package_title),
                navigationIcon = {
                    IconButton(onClick = { onIntent(AlcoholPackagePositionDetailsComponent.Intent.BackClick) }) {
                        Icon(
                            Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = null
                        )
                    }
                }
            )
        },
        snackbarHost = {
            AuraMessageHost(messageHostState)
        },
        containerColor = HaloTheme.colors.background
    ) { paddings ->

        if (details == null) {
            // Returning from the content lambda leaves the body empty while the top bar and
            // message host keep working.
            return@Scaffold
        }

        // The Box lets the footer sit at the bottom edge over the remaining space while the header
        // column stays at the top.
        Box(
            Modifier
                .padding(paddings)
                .fillMaxSize()
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(HaloTheme.colors.surface)
                    .padding(HaloTheme.spacings.m8)
            ) {
                // The number prefix format receives the box number, or an empty string when the
                // box has none.
                Text(
                    text = stringResource(
                        Res.string.features_processes_acts_disagreement__number_prefix,
                        details.box.number.orEmpty()
                    ),
                    color = HaloTheme.colors.onSurface,
                    style = HaloTheme.typography.bodyLarge
                )
                Spacer(modifier = Modifier.padding(top = HaloTheme.spacings.m1))
                Text(
                    text = details.itemName,
                    color = HaloTheme.colors.onSurfaceVariant,
                    style = HaloTheme.typography.bodySmall
                )
                Spacer(modifier = Modifier.padding(top = HaloTheme.spacings.m1))
                Text(
                    text = stringResource(
                        Res.string.features_processes_acts_disagreement__plu,
                        details.plu
                    ),
                    color = HaloTheme.colors.onSurfaceVariant,
                    style = HaloTheme.typography.bodySmall
                )
                // Only with VIOLATION status does the header add the required-count label and the
                // requiredStamps value beneath it.
                if (details.box.checkStatus == AlcoholPackageCheckStatus.VIOLATION) {
                    Spacer(modifier = Modifier.padding(top = HaloTheme.spacings.m4))
                    Text(
                        text = stringResource(Res.string.features_processes_acts_disagreement__alcohol_box_acceptance_require_count),
                        color = HaloTheme.colors.onSurfaceVariant,
                        style = HaloTheme.typography.bodySmall
                    )
                    Spacer(modifier = Modifier.padding(top = HaloTheme.spacings.m4))
                    Text(
                        text = details.box.requiredStamps.toString(),
                        color = HaloTheme.colors.onSurface,
                        style = HaloTheme.typography.bodyLarge
                    )
                }
            }


            // The footer gets requiredStamps as the target and state.scannedCounter as progress.
            // Each of its four callbacks maps to exactly one Intent.
            FooterBar(
                counter = details.box.requiredStamps,
                currentCounter = state.scannedCounter,
                checkStatus = details.box.checkStatus,
                onScanClick = { onIntent(AlcoholPackagePositionDetailsComponent.Intent.OpenScanClicked) },
                onShortageClick = { onIntent(AlcoholPackagePositionDetailsComponent.Intent.ShortageClicked) },
                onCompleteClick = { onIntent(AlcoholPackagePositionDetailsComponent.Intent.CompleteClicked) },
                onConfirmClick = { onIntent(AlcoholPackagePositionDetailsComponent.Intent.ConfirmClicked) },
                modifier = Modifier.align(alignment = Alignment.BottomCenter).fillMaxWidth()
            )
        }
    }
}

/**
 * Shows the scanning progress and the actions allowed for the current check status. counter is the
 * required number of stamps, and currentCounter is the number already scanned.
 */
@Composable
private fun FooterBar(
    counter: Int,
    currentCounter: Int,
    checkStatus: AlcoholPackageCheckStatus,
    onScanClick: () -> Unit,
    onShortageClick: () -> Unit,
    onCompleteClick: () -> Unit,
    onConfirmClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Surface(
        modifier = modifier,
        shadowElevation = 8.dp
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(HaloTheme.spacings.m8),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column {
                    Text(
                        text = stringResource(Res.string.features_processes_acts_disagreement__counted),
                        color = HaloTheme.colors.onSurface,
                        style = HaloTheme.typography.bodyLarge
                    )
                    // Reaching or passing the target picks the success text in the tertiary
                    // colour, otherwise the scan prompt in the error colour. For example, 3 of 3
                    // or 4 of 3 shows success, while 2 of 3 shows the prompt.
                    Text(
                        text = stringResource(
                            if (currentCounter >= counter)
                                Res.string.features_processes_acts_disagreement__scan_alcohol_stamp_of_package_success
                            else
                                Res.string.features_processes_acts_disagreement__scan_alcohol_stamp_of_package
                        ),
                        color = if (currentCounter >= counter) HaloTheme.colors.tertiary else HaloTheme.colors.error,
                        style = HaloTheme.typography.bodySmall
                    )
                }
                // The raw current/required pair, for example "2/3". It is not clamped, so
                // over-scanning shows as "4/3".
                Text(
                    text = "$currentCounter/$counter",
                    color = HaloTheme.colors.onSurface,
                    style = HaloTheme.typography.titleLarge
                )
            }
            LegacyContentDivider()
            // With SUCCESS status the whole action bar is hidden and only the counter row stays.
            if (checkStatus != AlcoholPackageCheckStatus.SUCCESS) {
                LegacyFooterBar(
                    modifier = Modifier.fillMaxWidth(),
                    collapsedContent = {

                        Row(
                            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
                            verticalAlignment = Alignment.CenterVertically,
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(horizontal = HaloTheme.spacings.m8)
                        ) {

                            // The scan button appears for every status that reaches this bar,
                            // meaning any status other than SUCCESS.
                            HaloIconButton(onClick = onScanClick) {
                                Icon(
                                    Icons.Default.Scanner,
                                    contentDescription = null,
                                    tint = LocalContentColor.current
                                )
                            }

                            // NOT_CHECKED adds the shortage and completion buttons, which share
                            // the remaining row width through equal weights.
                            if (checkStatus == AlcoholPackageCheckStatus.NOT_CHECKED) {

                                // Кнопка недостачи скрыта, только если марок не требуется и счётчик уже набран
                                val shortageActivity = !(currentCounter >= counter && counter == 0)

                                // With counter 0, the check hides the button for any non-negative
                                // scanned count. With counter 2, the button shows whether
                                // currentCounter is 0 or 2.
                                if (shortageActivity) {
                                    HaloSecondarySmallButton(
                                        onClick = onShortageClick,
                                        modifier = Modifier.weight(1f)
                                    ) {
                                        Text(text = "Количество")
                                    }
                                }

                                // Completion stays disabled until currentCounter reaches counter.
                                // For example, 1 of 2 is disabled and 2 of 2 is enabled, while
                                // counter 0 enables it at once for any non-negative count.
                                HaloPrimarySmallButton(
                                    onClick = onCompleteClick,
                                    modifier = Modifier.weight(1f),
                                    enabled = currentCounter >= counter
                                ) {
                                    Text(text = "Комплектация")
                                }
                            }

                            // VIOLATION shows a single confirm button wired to onConfirmClick
                            // instead of the shortage and completion pair. A status that is
                            // neither SUCCESS, NOT_CHECKED nor VIOLATION leaves only the scan
                            // button.
                            if (checkStatus == AlcoholPackageCheckStatus.VIOLATION) {
                                HaloPrimarySmallButton(
                                    onClick = onConfirmClick,
                                    modifier = Modifier.weight(1f)
                                ) {
                                    Text(text = "Принято")
                                }
                            }
                        }

                    }
                )
            }
        }

    }
}

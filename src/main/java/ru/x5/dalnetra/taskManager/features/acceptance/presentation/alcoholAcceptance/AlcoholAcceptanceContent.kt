/*
 * Renders the alcohol acceptance screen from a component's state and turns user actions into
 * component intents. The component extension Content reads the current UI state and message host
 * state and passes them, along with the component's postIntent, to the stateless
 * AlcoholAcceptanceContent, so that function can also be driven directly with any state and
 * callback. Inside it, a full-screen loader wraps a scaffold. The scaffold's body shows either the
 * loaded position with its header and expiry date field, or an empty state with a retry button for
 * the not-found and load-error cases. Back navigation is offered in both the top bar and the fixed
 * bottom bar, and both post the same BackClick intent.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholAcceptance

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__alcohol_acceptance_title
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__alcohol_position_load_error
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__alcohol_position_not_found
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__try_an_again
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__valid_until

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.date.DateTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.list.LegacyListEmptyState
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.box
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.scannerBarcodeRay
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.components.AlcoholAcceptanceHeaderView

/**
 * Binds the component to the stateless UI. It passes uiState.value as a snapshot and a method
 * reference to postIntent, so every user action goes back through the component.
 */
@Composable
public fun AlcoholAcceptanceComponent.Content(modifier: Modifier = Modifier) {
    ScreenMviComponentContent {
        AlcoholAcceptanceContent(
            state = uiState.value,
            messageHostState = messageHostState,
            onIntent = this@Content::postIntent,
            modifier = modifier,
        )
    }
}

/**
 * Keeps no state of its own. Everything it shows comes from state, and every action leaves through
 * onIntent, so the caller owns all behaviour.
 */
@Composable
public fun AlcoholAcceptanceContent(
    state: AlcoholAcceptanceComponent.State,
    messageHostState: AuraMessageHostState,
    onIntent: (AlcoholAcceptanceComponent.Intent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // This is null when either wrapper or its alcohol is null. That one check decides both whether
    // the scan button appears and which body branch is drawn.
    val alcohol = state.wrapper?.alcohol
    // The loader's visibility depends only on isLoading, separately from the branch choice below.
    // A loading flag and a loaded position can therefore both be true at once.
    LegacyFullScreenLoader(
        visible = state.isLoading,
        modifier = modifier,
    ) {
        Scaffold(
            topBar = {
                HaloTopBar(
                    title = stringResource(Res.string.features_acceptance__alcohol_acceptance_title),
                    navigationIcon = {
                        IconButton(
                            onClick = { onIntent(AlcoholAcceptanceComponent.Intent.BackClick) },
                        ) {
                            Icon(
                                imageVector = HaloIcons.X24.arrowLeft,
                                contentDescription = null,
                            )
                        }
                    },
                )
            },
            bottomBar = {
                BottomBar(
                    onBackClick = { onIntent(AlcoholAcceptanceComponent.Intent.BackClick) },
                )
            },
            snackbarHost = {
                AuraMessageHost(messageHostState)
            },
            floatingActionButton = {
                if (alcohol != null) {
                    // The scan button exists only while a position is loaded. In the error and
                    // not-found states, the only actions are retry and back.
                    FloatingActionButton(
                        onClick = { onIntent(AlcoholAcceptanceComponent.Intent.OpenScan) },
                    ) {
                        Icon(
                            imageVector = HaloIcons.X24.scannerBarcodeRay,
                            contentDescription = null,
                        )
                    }
                }
            },
            containerColor = HaloTheme.colors.surfaceContainerLowest,
        ) { paddings ->
            when {
                // Branch order matters here: a loaded position wins even if isError or
                // isPositionNotFound is also true.
                alcohol != null -> {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(paddings)
                            .verticalScroll(
                                state = rememberScrollState(),
                            ),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // Delete-mark clicks in the header post DeleteStamp and carry no data. The
                        // component is expected to know which mark is meant.
                        AlcoholAcceptanceHeaderView(
                            data = alcohol.headerData,
                            onDeleteMarkClick = {
                                onIntent(AlcoholAcceptanceComponent.Intent.DeleteStamp)
                            },
                        )
                        // The m8 top padding is applied before the background. This leaves a gap
                        // in the scaffold's container colour between the header and the date
                        // field's surface-coloured block.
                        Box(
                            modifier = Modifier
                                .padding(top = HaloTheme.spacings.m8)
                                .background(HaloTheme.colors.surface),
                            contentAlignment = Alignment.TopStart,
                        ) {
                            // The headline is passed as an empty string, so only the label text
                            // identifies the field. When alcohol.date is null, the field starts
                            // with no date.
                            DateTextField(
                                headline = "",
                                date = alcohol.date?.date,
                                labelText = stringResource(Res.string.features_acceptance__valid_until),
                                onDateChange = { date ->
                                    if (date != null) {
                                        onIntent(
                                            AlcoholAcceptanceComponent.Intent.OnDateEditedEvent(date)
                                        )
                                    }
                                },
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(HaloTheme.spacings.m8),
                            )
                        }
                    }
                }

                // Error and not-found share one view and one Retry intent; only the message
                // differs. If alcohol is null and neither flag is set, for example while loading,
                // the body is left empty.
                state.isPositionNotFound || state.isError -> {
                    LegacyListEmptyState(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(paddings),
                        text = stringResource(
                            if (state.isError) {
                                // If both flags are true, for example isError = true and
                                // isPositionNotFound = true, the load-error text is chosen,
                                // because isError is checked first.
                                Res.string.features_acceptance__alcohol_position_load_error
                            } else {
                                Res.string.features_acceptance__alcohol_position_not_found
                            }
                        ),
                        icon = HaloIcons.X24.box,
                        iconColor = HaloTheme.colors.onSurfaceVariant,
                        buttonText = stringResource(Res.string.features_acceptance__try_an_again),
                        onButtonClick = { onIntent(AlcoholAcceptanceComponent.Intent.Retry) },
                    )
                }
            }
        }
    }
}

/**
 * Holds a single full-width primary button. Its click goes to the same BackClick intent as the top
 * bar arrow.
 */
@Composable
private fun BottomBar(
    onBackClick: () -> Unit,
) {
    HaloFixedButtonBar(
        containerColor = HaloTheme.colors.surface,
    ) {
        HaloPrimarySmallButton(
            onClick = onBackClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = HaloTheme.spacings.m8),
        ) {
            // The label is a literal string here, while the other texts on this screen come from
            // Res.string resources.
            Text(text = "Назад")
        }
    }
}

/*
 * Draws the screen with Compose. Content binds a component's state, message host and postIntent to
 * the stateless AcceptanceContent. AcceptanceContent wraps a Scaffold in a full-screen loader and
 * fills three areas. The top bar holds the back button. The bottom bar holds the footer, with its
 * quantity, date and action callbacks. The scrollable body holds the description and count
 * sections. Every user action leaves as an Intent, and no state is changed here.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.acceptance

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__acceptance_of_good
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.divider.LegacyContentDivider
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.acceptance.AcceptanceComponent.Intent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.acceptance.AcceptanceComponent.State
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.components.AcceptanceCountView
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.components.AcceptanceDescriptionView
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.components.AcceptanceFooterView

/**
 * The back arrow from the design-system icon set, tinted with the theme's onSurface colour. It is
 * kept as a composable lambda so it can be passed where a slot is expected.
 */
internal val AcceptanceBackIcon: @Composable () -> Unit = {
    Icon(
        imageVector = HaloIcons.X24.ArrowLeft,
        tint = HaloTheme.colors.onSurface,
    )
}

/**
 * Runs inside ScreenMviComponentContent, which supplies uiState, messageHostState and postIntent.
 * It passes a snapshot of the current state and the component's postIntent as the onIntent sink.
 */
@Composable
fun AcceptanceComponent.Content(modifier: Modifier = Modifier) {
    ScreenMviComponentContent(component = this) {
        val state = uiState.value
        AcceptanceContent(
            state = state,
            messageHostState = messageHostState,
            onIntent = ::postIntent,
            modifier = modifier,
        )
    }
}

/**
 * Takes everything as parameters and keeps no state of its own, so any State and any intent sink
 * can drive it.
 */
@Composable
fun AcceptanceContent(
    state: State,
    messageHostState: AuraMessageHostState,
    onIntent: (Intent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The loader wraps the whole Scaffold and is shown while isLoading is true. The caller's
    // modifier is applied here, not to the Scaffold.
    LegacyFullScreenLoader(visible = state.isLoading, modifier = modifier) {
        // Navigation-bar padding and then IME padding keep the footer above the system bar and the
        // keyboard while the count is typed. The footer appears only when footerData is non-null.
        // It forwards count text as OnChangeCount and a possibly null date as OnDateEditedEvent.
        Scaffold(
            modifier = Modifier
                .navigationBarsPadding()
                .imePadding(),
            topBar = {
                HaloTopBar(
                    title = stringResource(Res.string.features_acceptance__acceptance_of_good),
                    navigationIcon = {
                        IconButton(
                            onClick = remember(onIntent) { { onIntent(Intent.BackClick) } },
                        ) {
                            // The Material auto-mirrored arrow flips in right-to-left layouts.
                            // This click handler is wrapped in remember keyed on onIntent, and so
                            // is every footer and count callback. Each lambda therefore stays the
                            // same instance until onIntent changes.
                            Icon(
                                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                contentDescription = null,
                            )
                        }
                    }
                )
            },
            bottomBar = {
                state.footerData?.let { data ->
                    AcceptanceFooterView(
                        modifier = Modifier.fillMaxWidth(),
                        data = data,
                        onChangeCountListener = remember(onIntent) { { onIntent(Intent.OnChangeCount(it)) } },
                        onAdoptClick = remember(onIntent) { { onIntent(Intent.OnAdoptClick) } },
                        onCorrectionClick = remember(onIntent) { { onIntent(Intent.OnCorrectionClick) } },
                        onSumClick = remember(onIntent) { { onIntent(Intent.OnSumClick) } },
                        onSaveClick = remember(onIntent) { { onIntent(Intent.OnSaveClick) } },
                        onDateChangeListener = remember(onIntent) { { onIntent(Intent.OnDateEditedEvent(it)) } },
                    )
                }
            },
            snackbarHost = {
                AuraMessageHost(
                    hostState = messageHostState,
                )
            },
            containerColor = HaloTheme.colors.surfaceContainerLowest,
        ) { contentPadding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(contentPadding)
                    .verticalScroll(rememberScrollState())
            ) {
                // The description is skipped entirely when descriptionData is null.
                state.descriptionData?.let { data ->
                    AcceptanceDescriptionView(data = data)
                }

                // The count view reports its value as ReturnQuantity, separate from the footer's
                // OnChangeCount.
                state.countViewData?.let { data ->
                    AcceptanceCountView(
                        data = data,
                        onReturnVSDListener = remember(onIntent) { { onIntent(Intent.ReturnQuantity(it)) } }
                    )
                    // The divider is inside the let, so it is drawn only together with the count
                    // view.
                    LegacyContentDivider()
                }
            }
        }
    }
}

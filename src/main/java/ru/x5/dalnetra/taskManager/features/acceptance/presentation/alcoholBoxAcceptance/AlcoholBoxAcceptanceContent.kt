/*
 * Draws the alcohol box acceptance screen in Compose. The Content extension reads the current
 * state and message host from ScreenMviComponentContent and passes them to the stateless
 * AlcoholBoxAcceptanceContent. User actions go back only as intents: the back arrow sends
 * BackClick and the floating scan button sends OpenScan. The stateless function wraps everything
 * in a loader driven by state.isLoading. Its scaffold body lists a warning banner, the box header
 * and two count rows, or shows nothing while no box is available.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholBoxAcceptance

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.QrCode2
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import org.jetbrains.compose.resources.stringResource

import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__alcohol_box_acceptance_require_count
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__alcohol_box_acceptance_title
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__scanned

import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloBanner
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloBannerType
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.components.AlcoholAcceptanceHeader
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.components.TitleDescriptionRow
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.components.UiTitleWithDescriptionData

/**
 * Entry point for a component instance. It binds the component's own state, message host and
 * postIntent to the stateless renderer below.
 */
@Composable
fun AlcoholBoxAcceptanceComponent.Content(modifier: Modifier = Modifier) {
    ScreenMviComponentContent(this) {
        // Takes the value current at the moment this block runs, so each recomposition passes the
        // latest state down.
        val state = uiState.value
        // The remember keyed on the component keeps the same postIntent reference across
        // recompositions. A new reference is made only when the component instance itself changes.
        AlcoholBoxAcceptanceContent(
            state = state,
            messageHostState = messageHostState,
            onIntent = remember(this@Content) { this@Content::postIntent },
            modifier = modifier
        )
    }
}

/**
 * Driven entirely by its parameters and holds no state of its own. It can therefore render any
 * State built by hand, with any intent callback.
 */
@Composable
fun AlcoholBoxAcceptanceContent(
    state: AlcoholBoxAcceptanceComponent.State,
    messageHostState: AuraMessageHostState,
    onIntent: (AlcoholBoxAcceptanceComponent.Intent) -> Unit,
    modifier: Modifier = Modifier
) {
    val wrapper = state.wrapper
    // Null when either the wrapper or its box is null. The scaffold body checks this value before
    // drawing any rows.
    val alcoholBox = wrapper?.alcoholBox
    // The caller's modifier is applied to the loader wrapper, not to the Scaffold inside it.
    LegacyFullScreenLoader(state.isLoading, modifier) {
        // The top bar, snackbar host and scan button are built before the box check. The user can
        // therefore go back or start a scan while the box is still null.
        Scaffold(
            topBar = {
                HaloTopBar(
                    title = stringResource(Res.string.features_acceptance__alcohol_box_acceptance_title),
                    navigationIcon = {
                        IconButton(
                            onClick = {
                                onIntent(
                                    AlcoholBoxAcceptanceComponent.Intent.BackClick
                                )
                            },
                            content = {
                                Icon(
                                    imageVector = Icons.Default.ArrowBack,
                                    contentDescription = Icons.Default.ArrowBack.name,
                                )
                            }
                        )
                    }
                )
            },
            snackbarHost = { AuraMessageHost(messageHostState) },
            floatingActionButton = {
                FloatingActionButton(
                    onClick = {
                        onIntent(
                            AlcoholBoxAcceptanceComponent.Intent.OpenScan
                        )
                    },
                    content = {
                        Icon(
                            imageVector = Icons.Default.QrCode2,
                            contentDescription = Icons.Default.QrCode2.name,
                        )
                    },
                )
            },
            containerColor = HaloTheme.colors.surfaceContainerLowest
        ) { paddings ->
            if (alcoholBox == null) return@Scaffold

            // Reached only when alcoholBox is non-null, so the count rows below can read its
            // fields without null checks. Applying the scaffold paddings keeps the list clear of
            // the top bar, and items are spaced by m4.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddings),
                verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
            ) {
                // Banner and header read the wrapper from the state again
                val currentWrapper = state.wrapper
                // Its type is still nullable, which is why the header falls back to empty strings
                // for name and plu.
                val currentBox = currentWrapper?.alcoholBox

                // The banner and header share one Column in a single item, so the m4 list spacing
                // does not separate them.
                item {
                    Column {
                        // The title comes from the wrapper message and may be null; the banner
                        // never has a description.
                        HaloBanner(
                            type = HaloBannerType.ATTENTION,
                            title = currentWrapper?.message,
                            description = null,
                        )

                        // No package number is shown for a box on this screen.
                        AlcoholAcceptanceHeader(
                            modifier = Modifier.fillMaxWidth(),
                            name = currentBox?.name ?: "",
                            plu = currentBox?.plu ?: "",
                            numberPackage = null
                        )
                    }
                }

                // The second item is a surface-coloured block with m8 padding that holds both
                // count rows.
                item {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(color = HaloTheme.colors.surface)
                            .padding(HaloTheme.spacings.m8),
                    ) {
                        // Shows the required count as text. The bottom padding of m8 separates it
                        // from the scanned row.
                        TitleDescriptionRow(
                            data = UiTitleWithDescriptionData(
                                title = stringResource(Res.string.features_acceptance__alcohol_box_acceptance_require_count),
                                description = alcoholBox.requireCount.toString(),
                            ),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(bottom = HaloTheme.spacings.m8)
                        )

                        // Shows the scanned count as its own row. For example, requireCount 6 and
                        // successCount 4 display "6" and "4", and no comparison between them is
                        // made here.
                        TitleDescriptionRow(
                            data = UiTitleWithDescriptionData(
                                title = stringResource(Res.string.features_acceptance__scanned),
                                description = alcoholBox.successCount.toString(),
                            ),
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                }
            }
        }
    }
}

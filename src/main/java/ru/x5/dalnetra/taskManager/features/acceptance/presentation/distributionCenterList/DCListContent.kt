/*
 * Renders the distribution-center arrival list screen with Compose. The component extension reads
 * the current state and message host from the MVI screen scope and hands them to a stateless
 * content function. That function turns the State into a loader-wrapped scaffold and reports every
 * user action back as a DCListComponent.Intent. No local state is kept: loading, the optional
 * seal-control row and the arrival rows all come from the State passed in.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.distributionCenterList

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__distribution_center_short
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__internal_receipts
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__seal_control_title
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__supplies

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.divider.LegacyContentDivider
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.header.LegacyHeader
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Chevron1Right
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.LockpadCheck
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Scan
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.components.DCArrival

// Bottom space in dp so the floating action button does not cover the last list item
private const val FAB_SPACE = 88

/**
 * Bridges the component to the UI. It reads uiState.value inside ScreenMviComponentContent, so a
 * new state value drives recomposition, and it passes the component's postIntent as the intent
 * callback.
 */
@Composable
internal fun DCListComponent.Content(modifier: Modifier = Modifier) = ScreenMviComponentContent {
    DCListContent(
        state = uiState.value,
        messageHostState = messageHostState,
        onIntent = this@Content::postIntent,
        modifier = modifier
    )
}

/**
 * Takes plain inputs, so a hand-built State and a lambda that records intents are enough to
 * preview or test the screen without a component.
 */
@Composable
internal fun DCListContent(
    state: DCListComponent.State,
    messageHostState: AuraMessageHostState,
    onIntent: (DCListComponent.Intent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Shows full-screen loading according to state.isLoading and takes the whole scaffold as its
    // content.
    LegacyFullScreenLoader(state.isLoading, modifier) {
        // The top bar title joins two strings with one space. The back arrow posts BackClick, the
        // floating button posts OpenScan, and snackbar messages are drawn from messageHostState.
        Scaffold(
            topBar = {
                HaloTopBar(
                    title = stringResource(Res.string.features_acceptance__supplies) + " " + stringResource(
                        Res.string.features_acceptance__distribution_center_short
                    ),
                    subtitle = stringResource(Res.string.features_acceptance__internal_receipts),
                    navigationIcon = {
                        IconButton(
                            onClick = {
                                onIntent(DCListComponent.Intent.BackClick)
                            },
                            content = { Icon(HaloIcons.X24.ArrowLeft, contentDescription = null) }
                        )
                    }
                )
            },
            snackbarHost = { AuraMessageHost(hostState = messageHostState) },
            floatingActionButton = {
                FloatingActionButton(
                    onClick = { onIntent(DCListComponent.Intent.OpenScan) },
                    containerColor = HaloTheme.colors.fixed.onPrimaryFixedVariant,
                    contentColor = Color.White,
                    content = { Icon(HaloIcons.X24.Scan, contentDescription = null) }
                )
            },
            containerColor = HaloTheme.colors.surfaceContainerLowest
        ) { paddings ->
            val arrivalsList = state.items ?: return@Scaffold

            // If state.items is null, the early return above leaves the body empty, so only the
            // top bar and the floating button appear. An empty list still reaches this point and
            // shows the header with a count of 0. The scaffold paddings keep rows below the top
            // bar, and the FAB_SPACE bottom padding lets the last row scroll clear of the floating
            // button.
            LazyColumn(modifier = Modifier.padding(paddings), contentPadding = PaddingValues(bottom = FAB_SPACE.dp)) {
                // This slot is always part of the list but emits nothing when
                // isSealControlAvailable is false.
                item {
                    if (state.isSealControlAvailable) {
                        Row(
                            modifier = Modifier.fillMaxWidth().background(HaloTheme.colors.surface)
                                .clickable {
                                    // The clickable modifier comes before the inner padding, so
                                    // the whole padded row is the touch target.
                                    onIntent(DCListComponent.Intent.SealControlClick)
                                }
                                .padding(
                                    vertical = HaloTheme.spacings.m10,
                                    horizontal = HaloTheme.spacings.m8
                                ),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Icon(
                                HaloIcons.X24.LockpadCheck,
                                contentDescription = null,
                                tint = HaloTheme.colors.onSurfaceVariant
                            )

                            // weight(1f) gives the text all remaining width, which pushes the
                            // chevron to the row's end. The two padding calls stack, giving m8 on
                            // the right and m8 + m8 between the lock icon and the text.
                            Text(
                                modifier = Modifier.weight(1f).padding(horizontal = HaloTheme.spacings.m8)
                                    .padding(start = HaloTheme.spacings.m8),
                                text = stringResource(Res.string.features_acceptance__seal_control_title),
                                color = HaloTheme.colors.onSurface,
                                style = HaloTheme.typography.bodyLarge,
                            )

                            Icon(HaloIcons.X24.Chevron1Right, contentDescription = null, tint = HaloTheme.colors.onSurfaceVariant)
                        }
                    }
                }

                // The header shows the arrival count after the supplies label; for three arrivals
                // it reads the label, a space, then 3.
                item {
                    LegacyHeader(
                        title = stringResource(Res.string.features_acceptance__supplies) + " " + arrivalsList.size,
                        Modifier.fillMaxWidth()
                    )
                }

                // Rows are built by index from the same list the header counts. Each DCArrival
                // reports an order id when clicked, and that id is wrapped into OpenArrival.
                items(arrivalsList.size) { index ->
                    val arrivalData = arrivalsList[index]
                    DCArrival(
                        data = arrivalData,
                        onClick = { orderId ->
                            onIntent(DCListComponent.Intent.OpenArrival(orderId))
                        }
                    )

                    // Draws dividers only between rows. With 3 arrivals, indexes 0 and 1 get a
                    // divider below them and index 2, the last, does not.
                    if (arrivalsList.isNotEmpty() && arrivalsList.lastIndex != index) {
                        LegacyContentDivider(
                            startIndent = HaloTheme.spacings.m8
                        )
                    }
                }
            }
        }
    }
}

/*
 * Builds the marked-product acceptance screen with Compose. The component extension `Content`
 * passes the component's UI state, its message host and its `postIntent` into the stateless
 * `MarkedProductContent`, and also composes the production-date child whenever the slot holds one.
 * `MarkedProductContent` wraps a scaffold in a loader driven by `isLoading`. The scaffold has a
 * top bar with back and optional clear actions, a body with optional description and count
 * sections, and a bottom bar with the quantity and the scan and ready buttons. Each user action
 * becomes a `MarkedProductComponent.Intent` sent through `onIntent`, and no state is held in these
 * composables.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedProduct

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.outlined.QrCodeScanner
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.divider.LegacyContentDivider
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.components.MarkedProductDescriptionView
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.components.MarkedProductHeaderView
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedProduct.enterProductionDate.Content
import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__acceptance_of_good
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__to_scan_datamatrix
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__write_off_product_added

@Composable
internal fun MarkedProductComponent.Content(modifier: Modifier = Modifier) {
    // Inside this lambda `this` refers to the screen scope and not the component, so component
    // members are reached through `this@Content`.
    ScreenMviComponentContent(this) {
        // Every step of the chain is null-safe. If the slot is null, or it has no active child,
        // nothing extra is composed and only the main content appears.
        this@Content.enterProductionDateSlot
            ?.subscribeAsState()?.value?.child?.instance
            ?.let { it.Content() }
        // A bound reference to `postIntent` is passed, so `MarkedProductContent` depends only on
        // plain parameters and never on the component itself.
        MarkedProductContent(
            state = uiState.value,
            messageHostState = messageHostState,
            onIntent = this@Content::postIntent,
            modifier = modifier
        )
    }
}

/**
 * Stateless renderer: what it shows comes only from `state`, and all clicks are reported through
 * `onIntent` as intents.
 */
@Composable
internal fun MarkedProductContent(
    state: MarkedProductComponent.State,
    messageHostState: AuraMessageHostState,
    onIntent: (MarkedProductComponent.Intent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The whole scaffold is placed inside the loader, so the loading indicator is tied to the
    // single `isLoading` flag in state.
    LegacyFullScreenLoader(state.isLoading, modifier = modifier) {
        Scaffold(
            topBar = {
                HaloTopBar(
                    title = stringResource(Res.string.features_acceptance__acceptance_of_good),
                    navigationIcon = {
                        IconButton(
                            onClick = { onIntent(MarkedProductComponent.Intent.BackClick) },
                            content = { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) }
                        )
                    },
                    actions = {
                        if (state.isClearAvailable) {
                            // This button is only composed when `isClearAvailable` is true.
                            // Otherwise the actions slot stays empty and the user cannot send
                            // `ClearClick`.
                            IconButton(
                                onClick = { onIntent(MarkedProductComponent.Intent.ClearClick) },
                                content = {
                                    Icon(
                                        imageVector = Icons.Filled.Delete,
                                        contentDescription = null
                                    )
                                }
                            )
                        }
                    }
                )
            },
            bottomBar = {
                BottomBar(
                    quantity = state.quantity,
                    onScanClick = { onIntent(MarkedProductComponent.Intent.ScanClick) },
                    onReadyClick = { onIntent(MarkedProductComponent.Intent.ReadyClick) },
                )
            },
            snackbarHost = { AuraMessageHost(messageHostState) },
            containerColor = HaloTheme.colors.surfaceContainerLowest,
        ) { paddingValues ->
            Box(modifier = Modifier.fillMaxWidth().padding(paddingValues)) {
                // The sections stack from top to bottom in a fixed order: description first, then
                // the count header.
                Column(modifier = Modifier.fillMaxWidth()) {
                    // When `descriptionData` is null the description section is skipped and leaves
                    // no space.
                    state.descriptionData?.let { MarkedProductDescriptionView(it) }
                    // The divider belongs to the count header. When `countViewData` is null,
                    // neither the header nor its divider is drawn.
                    state.countViewData?.let {
                        MarkedProductHeaderView(it)
                        LegacyContentDivider()
                    }
                }
            }
        }
    }
}

/**
 * Renders the fixed footer. It only forwards the two click lambdas and formats `quantity` for
 * display.
 */
@Composable
private fun BottomBar(quantity: Float, onScanClick: () -> Unit, onReadyClick: () -> Unit) {
    HaloFixedButtonBar(containerColor = HaloTheme.colors.surface) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // The end padding is set here and the larger start padding on the inner row. The
            // result is m8 on the left, m4 on the right and m6 above and below.
            Box(
                modifier = Modifier.padding(
                    top = HaloTheme.spacings.m6,
                    bottom = HaloTheme.spacings.m6,
                    end = HaloTheme.spacings.m4,
                )
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(start = HaloTheme.spacings.m8),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Weight 1 gives the text column all the width the quantity leaves free, which
                    // pushes the quantity to the right edge.
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            text = stringResource(Res.string.features_acceptance__write_off_product_added),
                            color = HaloTheme.colors.onSurface,
                            style = HaloTheme.typography.bodyMedium
                        )
                        // This hint line uses the error colour and the smaller body style, so it
                        // stands out under the main label.
                        Text(
                            text = stringResource(Res.string.features_acceptance__to_scan_datamatrix),
                            color = HaloTheme.colors.error,
                            style = HaloTheme.typography.bodySmall
                        )
                    }
                    // `Float.toString` shows a whole number with a decimal part. For example, a
                    // quantity of 3f appears as "3.0".
                    Text(
                        text = quantity.toString(),
                        color = HaloTheme.colors.onSurface,
                        style = HaloTheme.typography.headlineSmall
                    )
                }
            }

            // Separates the quantity summary from the action buttons.
            LegacyContentDivider()

            // The buttons are laid out side by side with m8 spacing between them and m8 padding
            // all around.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = HaloTheme.spacings.m8,
                        vertical = HaloTheme.spacings.m8,
                    ),
                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
                verticalAlignment = Alignment.Top,
            ) {
                // The scan button takes only its own intrinsic width and reports taps through
                // `onScanClick`.
                HaloIconButton(
                    onClick = onScanClick,
                    colors = HaloIconButtonDefaults.colors(
                        contentColor = HaloTheme.colors.primary
                    ),
                    content = { Icon(imageVector = Icons.Outlined.QrCodeScanner, contentDescription = null) },
                )

                // Weight 1 stretches the ready button over the rest of the row after the scan
                // button and the spacing.
                HaloPrimarySmallButton(
                    onClick = onReadyClick,
                    modifier = Modifier.weight(1f),
                    content = { Text("Готово") },
                )
            }
        }
    }

}

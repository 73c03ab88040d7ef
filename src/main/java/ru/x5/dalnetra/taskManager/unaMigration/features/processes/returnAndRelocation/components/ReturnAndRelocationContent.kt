/*
 * Renders the return-and-relocation screen: a top bar with a back button, a message host, and up
 * to two clickable rows for shipment requests and product shipment. The component extension binds
 * the component's state, message host and intent posting to a stateless content function. That
 * function decides which rows appear from pairs of enabled and active flags, and turns every tap
 * into an intent. Both rows share one private row layout with a title and a trailing chevron.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.returnAndRelocation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import evmebex.unamigration.features.processes.returnandrelocation.generated.resources.Res
import evmebex.unamigration.features.processes.returnandrelocation.generated.resources.features_return_and_relocation_product_shipment
import evmebex.unamigration.features.processes.returnandrelocation.generated.resources.features_return_and_relocation_requests
import evmebex.unamigration.features.processes.returnandrelocation.generated.resources.features_return_and_relocation_return_and_relocation

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.divider.LegacyContentDivider
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import androidx.compose.material3.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Chevron1Right
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.platform.core.ui.utils.compose.modifier.borderBottom

@Composable
fun ReturnAndRelocationComponent.Content(
    modifier: Modifier = Modifier
) {
    // Passes postIntent as a bound reference, so the stateless content can send intents without
    // holding the component itself.
    ScreenMviComponentContent(this) {
        ReturnAndRelocationContent(
            uiState = uiState.value,
            messageHostState = messageHostState,
            onIntent = this@Content::postIntent,
            modifier = modifier,
        )
    }
}

@Composable
fun ReturnAndRelocationContent(
    uiState: ReturnAndRelocationComponent.State,
    messageHostState: AuraMessageHostState,
    onIntent: (ReturnAndRelocationComponent.Intent) -> Unit,
    modifier: Modifier = Modifier
) {

    // Each row needs both flags to be true. For example, enabled=true and active=false hides the
    // requests row.
    val isShipmentRequestsVisible =
        uiState.isShipmentRequestsEnabled && uiState.isShipmentRequestsActive

    val isShipmentVisible = uiState.isShippingProcessEnabled && uiState.isShipmentActive

    Scaffold(
        modifier = modifier,
        topBar = {
            HaloTopBar(
                title = stringResource(Res.string.features_return_and_relocation_return_and_relocation),
                navigationIcon = {
                    IconButton(
                        onClick = { onIntent(ReturnAndRelocationComponent.Intent.BackClick) },
                    ) {
                        // The arrow is decorative with no content description. The surrounding
                        // IconButton provides the tap target, which posts BackClick.
                        Icon(
                            imageVector = HaloIcons.X24.ArrowLeft,
                            contentDescription = null,
                            tint = HaloTheme.colors.onSurface,
                        )
                    }
                },
            )
        },
        snackbarHost = { AuraMessageHost(hostState = messageHostState) }
    ) { padding ->
        if (!uiState.isShipmentRequestsActive && !uiState.isShipmentActive) return@Scaffold

        // This column is reached only when at least one active flag is set. If a row is active but
        // not enabled, the column is still drawn with its background and bottom border but holds
        // no rows.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .padding(padding)
                .padding(top = HaloTheme.spacings.m4)
                .background(HaloTheme.colors.surface)
                .borderBottom(
                    color = HaloTheme.colors.onSurfaceVariant,
                    thickness = 1.dp
                )
        ) {
            // Tapping this row posts ShipmentRequestsClick. The component decides what happens
            // next.
            if (isShipmentRequestsVisible) {
                SectionRow(
                    title = stringResource(Res.string.features_return_and_relocation_requests),
                    onClick = {
                        onIntent(ReturnAndRelocationComponent.Intent.ShipmentRequestsClick)
                    }
                )
            }

            if (isShipmentVisible) {
                // The divider is drawn only when the requests row sits above, so a lone shipment
                // row has no divider on top. Its m8 start indent matches the row's m8 padding, so
                // the line starts under the text.
                if (isShipmentRequestsVisible) {
                    LegacyContentDivider(startIndent = HaloTheme.spacings.m8)
                }

                // This row posts ShipmentDocumentsClick.
                SectionRow(
                    title = stringResource(Res.string.features_return_and_relocation_product_shipment),
                    onClick = {
                        onIntent(ReturnAndRelocationComponent.Intent.ShipmentDocumentsClick)
                    }
                )
            }
        }
    }
}


/**
 * Fixed height shared by every section row, regardless of title length.
 */
private val SECTION_ROW_HEIGHT = 64.dp

@Composable
private fun SectionRow(
    title: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Height and clickable come before padding, so the whole 64dp area, padding included, responds
    // to taps and shows the ripple.
    Row(
        modifier = modifier
            .height(SECTION_ROW_HEIGHT)
            .clickable(onClick = onClick)
            .padding(HaloTheme.spacings.m8),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f takes all width left after the icon, keeping the chevron pinned to the end
        // edge even for short titles.
        Text(
            text = title,
            style = HaloTheme.typography.bodyLarge,
            color = HaloTheme.colors.primary,
            modifier = Modifier.weight(1f)
        )

        // Decorative chevron with no content description. The title text carries the row's
        // meaning.
        Icon(
            imageVector = HaloIcons.X24.Chevron1Right,
            contentDescription = null,
            tint = HaloTheme.colors.onSurfaceVariant,
        )
    }
}

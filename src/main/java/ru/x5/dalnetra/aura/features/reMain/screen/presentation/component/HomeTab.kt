/*
 * Lays out the home tab as one vertically scrolling column of caller-supplied composable slots,
 * passing each slot a Modifier that sets its horizontal padding. Header, info, push banner and
 * quick actions are always drawn, while five other slots are shown only when their flag in
 * ReMainScreenComponent.State is true. The order of the calls below is the order on screen.
 */
package ru.x5.dalnetra.aura.features.reMain.screen.presentation.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun HomeTab(
    modifier: Modifier,
    paddingValues: PaddingValues,
    state: ReMainScreenComponent.State,
    headerBlock: @Composable (Modifier) -> Unit,
    infoBlock: @Composable (Modifier) -> Unit,
    pushPermissionBannerBlock: @Composable (Modifier) -> Unit,
    storeSelectorBlock: @Composable (Modifier) -> Unit,
    linkQrCodeToStoreBlock: @Composable (Modifier) -> Unit,
    analyticsBlock: @Composable (Modifier) -> Unit,
    quickActionsBlock: @Composable (Modifier) -> Unit,
    tasksBlock: @Composable (Modifier) -> Unit,
    processesBlock: @Composable (Modifier) -> Unit,
) {

    // The scroll state is remembered, so the scroll position survives recomposition while HomeTab
    // stays in the composition.
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()),
    ) {

        Box(
            modifier = Modifier
                .fillMaxWidth(),
        ) {
            // spacedBy adds 16dp only between slots that are actually emitted, so a hidden slot
            // leaves no gap. The bottom padding separates this group from the tasks and processes
            // blocks.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(bottom = 16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // Header and analytics get a bare Modifier and so span the full width, unlike the
                // 16dp-inset slots.
                headerBlock(Modifier)

                infoBlock(Modifier.padding(horizontal = 16.dp))

                pushPermissionBannerBlock(
                    Modifier.padding(horizontal = 16.dp)
                )

                if (state.isStoreSelectionVisible) {
                    storeSelectorBlock(
                        Modifier.padding(horizontal = 16.dp)
                    )
                }

                if (state.isLinkQrCodeToStoreVisible) {
                    linkQrCodeToStoreBlock(
                        Modifier.padding(horizontal = 16.dp)
                    )
                }

                if (state.isAnalyticsVisible) {
                    analyticsBlock(Modifier)
                }

                quickActionsBlock(
                    Modifier.padding(horizontal = 16.dp)
                )
            }
        }

        // Tasks and processes sit outside the spaced group, so they get no automatic gap between
        // them.
        if (state.isTasksVisible) {
            tasksBlock(Modifier)
        }

        if (state.isProcessesVisible) {
            processesBlock(Modifier)
        }

        // Adds the bottom padding as scrollable space at the end, so the last block can scroll
        // above the area that padding covers.
        Spacer(Modifier.height(paddingValues.calculateBottomPadding()))
    }
}

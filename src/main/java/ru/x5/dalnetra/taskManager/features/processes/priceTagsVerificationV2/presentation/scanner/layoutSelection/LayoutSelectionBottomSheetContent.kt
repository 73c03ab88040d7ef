/*
 * Renders the layout-selection modal sheet for a LayoutSelectionBottomSheetComponent. The sheet
 * has a title, the current layout name and a radio list of the component's layouts, with Close and
 * Print buttons pinned at the bottom. The chosen index is local Compose state that LayoutList
 * updates through onSelect. Print passes that index to component.onPrintClick. Close and sheet
 * dismissal both end in component.onDismissed. The component only supplies data and receives
 * callbacks, and it never learns the selection until Print is pressed.
 */
package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.scanner.layoutSelection

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources.Res
import evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources.features_price_tag_verification_v2__cancel
import evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources.features_price_tag_verification_v2__on_print
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources.features_price_tag_verification_v2__layout_name
import evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources.features_price_tag_verification_v2__select_layout_action_close
import evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources.features_price_tag_verification_v2__select_layout_action_print
import evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources.features_price_tag_verification_v2__select_layout_title
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.list.HaloRadioButtonListSelect

@Composable
fun LayoutSelectionBottomSheetContent(
    component: LayoutSelectionBottomSheetComponent,
) {
    // skipPartiallyExpanded removes the half-open state, so expand below goes straight to full
    // height.
    val bottomSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )
    // Starts at index 0 whatever isDefault says. remember keeps the value across recompositions
    // but not after the sheet leaves composition, so reopening resets it.
    var selectedIndex by remember { mutableIntStateOf(0) }
    // Open the sheet fully as soon as it is shown
    LaunchedEffect(bottomSheetState) {
        // Keyed on the state object, so this runs once per sheet instance, not on every
        // recomposition.
        bottomSheetState.expand()
    }

    // Dismissing the sheet itself calls the same component callback as the Close button.
    HaloModalBottomSheet(
        bottomSheetState,
        true,
        component::onDismissed
    ) {
        // Using the Scaffold bottomBar keeps the buttons fixed while only the Column above
        // scrolls. paddingValues stops the list from running under them.
        Scaffold(
            modifier = Modifier
                .padding(HaloTheme.spacings.m8),
            bottomBar = {
                ActionButtons(
                    onCancelClick = component::onDismissed,
                    onPrintClick = { component.onPrintClick(selectedIndex) }
                )
            },
            containerColor = HaloTheme.colors.surface
        ) { paddingValues ->
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m10),
                horizontalAlignment = Alignment.Start
            ) {
                // Static title, styled larger than the layout-name line below.
                Text(
                    text = stringResource(
                        Res.string.features_price_tag_verification_v2__select_layout_title
                    ),
                    style = HaloTheme.typography.titleLarge,
                    color = HaloTheme.colors.onSurface
                )

                // The layout name is passed as the format argument of the string resource rather
                // than shown on its own.
                Text(
                    text = stringResource(
                        resource = Res.string.features_price_tag_verification_v2__layout_name,
                        component.layoutName
                    ),
                    style = HaloTheme.typography.titleMedium,
                    color = HaloTheme.colors.onSurface
                )

                // Selection state is hoisted here. The list only reports taps, and the lambda
                // writes the new index back, which recomposes the list with the new selection.
                LayoutList(
                    layouts = component.layouts,
                    selectedIndex = selectedIndex,
                    onSelect = { selectedIndex = it },
                )
            }
        }
    }
}

/**
 * Stateless radio list. Each row's selection is derived by comparing its position to
 * selectedIndex, so exactly one row is marked when the index is in range. For example,
 * selectedIndex 2 marks only the third row.
 */
@Composable
private fun LayoutList(
    layouts: List<LayoutItem>,
    selectedIndex: Int,
    onSelect: (Int) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        horizontalAlignment = Alignment.Start
    ) {
        // Rows report their position, not the LayoutItem, so callers must index into the same
        // list.
        layouts.forEachIndexed { index, layout ->
            HaloRadioButtonListSelect(
                onClick = { onSelect(index) },
                selected = selectedIndex == index
            ) {
                Text(
                    text = layout.name,
                    style = HaloTheme.typography.titleMedium,
                    color = HaloTheme.colors.onSurface
                )
            }
        }
    }
}

/**
 * Row of two equal-width buttons. weight(1f) on both splits the remaining width evenly after
 * spacing.
 */
@Composable
private fun ActionButtons(
    onCancelClick: () -> Unit,
    onPrintClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(HaloTheme.spacings.m2),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        verticalAlignment = Alignment.Top
    ) {
        // Secondary style for the cancelling action, primary for Print.
        HaloSecondaryLargeButton(
            modifier = Modifier.weight(1f),
            onClick = onCancelClick
        ) {
            Text(
                text = stringResource(
                    Res.string.features_price_tag_verification_v2__select_layout_action_close
                )
            )
        }
        HaloPrimaryLargeButton(
            modifier = Modifier.weight(1f),
            onClick = onPrintClick
        ) {
            Text(
                text = stringResource(
                    Res.string.features_price_tag_verification_v2__select_layout_action_print
                )
            )
        }
    }
}

/**
 * Cancel label colored onPrimaryContainer, using the general cancel string rather than the sheet's
 * close string.
 */
@Composable
private fun CancelButtonLabel() {
    Text(
        text = stringResource(Res.string.features_price_tag_verification_v2__cancel),
        color = HaloTheme.colors.onPrimaryContainer
    )
}

/**
 * Print label colored onPrimary, using the general print string rather than the sheet's
 * print-action string.
 */
@Composable
private fun PrintButtonLabel() {
    Text(
        text = stringResource(Res.string.features_price_tag_verification_v2__on_print),
        color = HaloTheme.colors.onPrimary
    )
}

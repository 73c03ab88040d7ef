/*
 * Two private composables for a reclamation positions screen: a fixed bottom button bar whose
 * content depends on selection mode, loading and two permission flags, and a modal bottom sheet
 * with a single delete-pallet action. Neither calls the other. Both only forward clicks through
 * their lambda parameters, so showing the sheet and carrying out each action are left to the
 * caller.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.reclamation_delete_pallet_in_this_reclamation
import brilerel.features.incomings.presentation.generated.resources.reclamation_delete_pallet_in_this_reclamation_description
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallet_positions_delete_selected
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallet_positions_search_and_add_product
import org.jetbrains.compose.resources.stringResource
import ru.x5.aura.mgk.common.ui.icons.AuraMgkCommonUiIcons24
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.cardListItem.HaloCardListItem
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloCardIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloCardIconButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// Bottom action bar: in selection mode it deletes the selected positions,
// otherwise it shows the additional menu button and the scan button.
@Composable
private fun BottomBar(
    isSelectionState: Boolean,
    isLoading: Boolean,
    selectionsCount: Int,
    canSearchAndAdd: Boolean,
    canDeleteWithoutDifference: Boolean,
    onShowAdditionalMenu: () -> Unit,
    onScan: () -> Unit,
    onDeleteSelect: () -> Unit,
) {
    // The bar is drawn on the theme's onPrimary color in both modes.
    HaloFixedButtonBar(
        backgroundColor = HaloTheme.colors.onPrimary
    ) {
        // Selection mode swaps out the whole bar content, so the menu and scan buttons never
        // appear next to the delete button.
        if (isSelectionState) {
            // The button needs both no loading and at least one selected position. For example,
            // selectionsCount 0 keeps it disabled even when isLoading is false.
            HaloPrimaryLargeButton(
                onClick = onDeleteSelect,
                enabled = !isLoading && selectionsCount > 0,
                modifier = Modifier.weight(1f)
            ) {
                // The selection count is passed as the format argument, so with 3 selected the
                // label is the resource string formatted with 3.
                Text(
                    text = stringResource(
                        Res.string.reclamation_pallet_positions_delete_selected,
                        selectionsCount
                    ),
                )
            }
        } else {
            // IntrinsicSize.Min height gives the row one shared height, which lets the icon
            // button's fillMaxHeight match the primary button. Its aspectRatio(1f) then keeps it
            // square.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min),
                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m3)
            ) {
                // The menu button appears only when canDeleteWithoutDifference is true. If both
                // flags are false, the row is left empty.
                if (canDeleteWithoutDifference)  {
                    // The button is disabled while loading. Otherwise a click only invokes
                    // onShowAdditionalMenu.
                    HaloCardIconButton(
                        enabled = !isLoading,
                        colors = HaloCardIconButtonDefaults.colors(
                            containerColor = HaloTheme.colors.surfaceContainerLow,
                            contentColor = HaloTheme.colors.onSurface
                        ),
                        onClick = onShowAdditionalMenu,
                        modifier = Modifier
                            .aspectRatio(1f)
                            .fillMaxHeight()
                    ) {
                        Icon(
                            imageVector = AuraMgkCommonUiIcons24.DotsVerticalMd,
                            contentDescription = null
                        )
                    }
                }
                // Gated separately from the menu button, so either button can appear alone.
                // weight(1f) lets it take all width the square icon button leaves.
                if (canSearchAndAdd) {
                    HaloPrimaryLargeButton(
                        enabled = !isLoading,
                        onClick = onScan,
                        modifier = Modifier.weight(1f)
                    ) {
                        // The label is a fixed string; onScan is the only action bound to this
                        // button.
                        Text(text = stringResource(Res.string.reclamation_pallet_positions_search_and_add_product))
                    }
                }
            }
        }
    }
}

/**
 * Modal sheet whose only content is the delete-pallet-in-this-reclamation list item.
 */
@Composable
private fun AdditionalMenuBottomSheet(
    onDismiss: () -> Unit,
    onDeleteWithoutDiscrepancy: () -> Unit,
) {
    // skipPartiallyExpanded = true makes the sheet open straight to full expansion, with no
    // half-height state.
    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The arguments are positional: the remembered state, a fixed true flag, then onDismiss.
    HaloModalBottomSheet(
        bottomSheetState,
        true,
        onDismiss
    ) {
        // The scroll state is remembered inside the sheet content, so the column can scroll if its
        // items exceed the available height.
        val scrollState = rememberScrollState()
        // Modifier order matters: verticalScroll comes before navigationBarsPadding and
        // padding(16.dp), so the insets and padding scroll together with the content.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(scrollState)
                .navigationBarsPadding()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Clicking the item only calls onDeleteWithoutDiscrepancy, not onDismiss. Any closing
            // of the sheet after the action must come from that callback.
            HaloCardListItem(
                leadingSlot = {
                    Icon(
                        imageVector = AuraMgkCommonUiIcons24.PalletPalletOutline,
                        contentDescription = null
                    )
                },
                title = { Text(text = stringResource(Res.string.reclamation_delete_pallet_in_this_reclamation)) },
                supportingText = { Text(text = stringResource(Res.string.reclamation_delete_pallet_in_this_reclamation_description)) },
                onClick = onDeleteWithoutDiscrepancy,
            )
        }
    }
}

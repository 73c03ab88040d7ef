/*
 * A form for entering a parcel barcode by hand: an editable barcode field, a radio list of reasons
 * and a confirm button at the bottom. The barcode text and the chosen reason live only in this
 * composable's remembered state, so the caller learns nothing about edits or taps until confirm is
 * pressed. Confirm then hands over the field's current text and the reason object picked from the
 * list. The back arrow calls the cancel callback directly and leaves the state as it is.
 */
package ru.x5.dalnetra.features.fivePost.inventory.presentation.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import aura.features.fivepost.inventory.presentation.generated.resources.Res
import aura.features.fivepost.inventory.presentation.generated.resources.inventory__confirm
import aura.features.fivepost.inventory.presentation.generated.resources.inventory__five_post_inventory_enter_manual
import aura.features.fivepost.inventory.presentation.generated.resources.inventory__five_post_inventory_enter_manual_barcode_label
import aura.features.fivepost.inventory.presentation.generated.resources.inventory__five_post_inventory_enter_manual_reason_label
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.list.HaloRadioButtonListSelect
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.features.fivePost.inventory.presentation.model.UiManualReason

/**
 * Manual entry of a parcel barcode: the barcode (prefilled with the entered one) and the reason it
 * was entered by hand. Saving needs a chosen reason and a non-blank barcode.
 */
@Composable
internal fun InventoryEnterManualContent(
    barcode: String,
    manualReasons: List<UiManualReason>,
    onCancelButtonClicked: () -> Unit,
    onSetButtonClicked: (barcode: String, reason: UiManualReason) -> Unit,
) {
    // A new barcode or reason list starts the form again.
    var currentBarcode by remember(barcode) { mutableStateOf(barcode) }
    // The choice starts as null, so nothing is selected at first and confirm stays disabled until
    // a row is tapped. Because the key is the whole list, a reason picked from an earlier list
    // cannot carry over into a new one.
    var selectedReason by remember(manualReasons) { mutableStateOf<UiManualReason?>(null) }
    // Recomputed on every recomposition rather than stored. For example, a barcode of "   " with a
    // reason chosen gives isNotBlank() false, so the button stays disabled.
    val isSetEnabled = selectedReason != null && currentBarcode.isNotBlank()

    // The test tag on the scaffold lets UI tests find the whole screen.
    Scaffold(
        modifier = Modifier.testTag("InventoryEnterManualContent_Screen"),
        topBar = {
            HaloTopBar(
                title = stringResource(Res.string.inventory__five_post_inventory_enter_manual),
                navigationIcon = {
                    HaloIconButton(onClick = onCancelButtonClicked) {
                        // The icon has no content description.
                        Icon(imageVector = HaloIcons.X24.arrowLeft, contentDescription = null)
                    }
                },
            )
        },
        bottomBar = {
            Surface(color = HaloTheme.colors.surface) {
                // The button is disabled while no reason is chosen, but the click lambda still
                // unwraps selectedReason with let. A delegated var cannot be smart-cast to
                // non-null. The barcode goes out exactly as typed, not trimmed, so " 123 " is
                // passed with its spaces.
                HaloPrimaryLargeButton(
                    onClick = { selectedReason?.let { onSetButtonClicked(currentBarcode, it) } },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(HaloTheme.spacings.m8)
                        .testTag("InventoryEnterManualContent_SetButton"),
                    enabled = isSetEnabled,
                ) {
                    Text(text = stringResource(Res.string.inventory__confirm))
                }
            }
        },
        containerColor = HaloTheme.colors.surface,
    ) { paddings ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddings)
                .verticalScroll(rememberScrollState())
                .padding(HaloTheme.spacings.m8),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
        ) {
            // Typing updates only the local copy. If the caller later supplies a different
            // barcode, the remember key changes and the typed text is replaced by the new value.
            HaloTextField(
                text = currentBarcode,
                onTextChange = { currentBarcode = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(text = stringResource(Res.string.inventory__five_post_inventory_enter_manual_barcode_label)) },
            )
            Text(
                text = stringResource(Res.string.inventory__five_post_inventory_enter_manual_reason_label),
                color = HaloTheme.colors.onSurfaceVariant,
                style = HaloTheme.typography.labelMedium,
            )
            // One radio row per reason, tagged with the reason's id. A row shows as selected when
            // its reason equals the chosen one under ==, so two equal entries in the list would
            // both appear selected.
            manualReasons.forEach { reason ->
                HaloRadioButtonListSelect(
                    onClick = { selectedReason = reason },
                    selected = reason == selectedReason,
                    modifier = Modifier.testTag("InventoryEnterManualContent_Reason_${reason.id}"),
                ) {
                    // The row's label is the reason's localized text.
                    Text(text = reason.localized)
                }
            }
        }
    }
}

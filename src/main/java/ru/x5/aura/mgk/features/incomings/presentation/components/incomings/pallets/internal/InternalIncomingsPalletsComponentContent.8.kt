/*
 * Builds the pallet screen's extra-actions bottom-sheet content and a set of Compose previews. The
 * sheet shows a title and up to two menu items, each chosen by a Boolean flag; tapping an item
 * runs its action and then the dismiss callback. The bottom-bar preview keeps one remembered State
 * built from mock receipt and pallet data and renders BottomBar with no-op callbacks.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.pallets.internal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.incomings_pallets_add_pallet
import brilerel.features.incomings.presentation.generated.resources.incomings_pallets_dialog_choose_action
import brilerel.features.incomings.presentation.generated.resources.incomings_pallets_transport_violation
import org.jetbrains.compose.resources.stringResource
import ru.x5.aura.mgk.common.presentation.widget.MenuItem
import ru.x5.aura.mgk.features.incomings.domain.model.Receipt
import ru.x5.aura.mgk.features.incomings.domain.model.ReceiptAffordance
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Extends ColumnScope, so it is meant to be placed inside a column-based sheet body. Items whose
 * flag is false are not composed at all, and with both flags false only the title shows.
 */
@Composable
private fun ColumnScope.AdditionalMenuBottomSheetContent(
    showAddPallet: Boolean,
    onAddPallet: () -> Unit,
    onDismiss: () -> Unit,
    showTransportViolation: Boolean,
    onTransportViolation: () -> Unit,
) {
    // The inner Column carries its own m8 padding on all sides, so spacing does not depend on the
    // caller's layout.
    Column(
        modifier = Modifier
            .padding(horizontal = HaloTheme.spacings.m8, vertical = HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Title
        Text(
            text = AnnotatedString(stringResource(Res.string.incomings_pallets_dialog_choose_action)),
            modifier = Modifier.fillMaxWidth().padding(
                top = HaloTheme.spacings.m0,
                bottom = HaloTheme.spacings.m10
            ),
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.titleLarge,
            textAlign = TextAlign.Start
        )

        // Add pallet button
        if (showAddPallet) {
            // The action runs before onDismiss, so the handler gets its call even if dismissing
            // removes this content from composition.
            MenuItem(
                title = stringResource(Res.string.incomings_pallets_add_pallet),
                onPerformAction = { onAddPallet(); onDismiss() }
            )
        }

        // Transport violation button
        if (showTransportViolation) {
            // The spacer is tied to the violation item, not to the add-pallet item. If add-pallet
            // is hidden, the gap above the violation item is the title's m10 bottom padding plus
            // m4.
            Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))
            MenuItem(
                title = stringResource(Res.string.incomings_pallets_transport_violation),
                onPerformAction = { onTransportViolation(); onDismiss() }
            )
        }
    }
}

// ========== ПРЕВЬЮ ==========

/**
 * Сценарий 1: Основное содержимое.
 */
@Preview(showBackground = true, name = "Pallets - Main Content")
@Composable
private fun MainContentPreview() {
    HaloTheme {
    }
}

// ========== ПРЕВЬЮ ==========

/**
 * Основное содержимое с фильтром.
 */
@Preview(showBackground = true, name = "Pallets - Main Content - With Filter")
@Composable
private fun MainContentPreview_WithFilter() {
    HaloTheme {
    }
}

// ========== ПРЕВЬЮ: НИЖНЯЯ ПАНЕЛЬ ==========

/**
 * Сценарий 1: Нижняя панель - документ активен с данными, но БЕЗ изменений количества.
 */
@Preview(showBackground = true, name = "Pallets BottomBar - Active + Data + No Changes + No Violation")
@Composable
private fun BottomBarPreview_Scenario1_ActiveDocumentWithDataNoChangesNoViolation() {
    // remember keeps the State across recompositions of the preview. Nothing writes to it, so the
    // bottom bar always renders this single snapshot.
    val state by remember {
        val pallets = createMockPallets()
        // The receipt is OPENED and grants only ADD_EXCESS_PALLET. The unnamed false and "12345"
        // arguments are passed positionally to createMockReceipt, and the unnamed false to State.
        mutableStateOf(
            InternalIncomingsPalletsComponent.State(
                receipt = createMockReceipt(
                    affordances = listOf(ReceiptAffordance.ADD_EXCESS_PALLET),
                    statusCode = Receipt.StatusCode.OPENED,
                    false,
                    "12345"
                ),
                false,
                pallets = pallets
            )
        )
    }
    // Every callback is an empty lambda, so menu, accept, filter, violation, scroll and back
    // actions do nothing in the preview.
    BottomBar(
        state = state,
        onMenu = {},
        onReceiptAccept = {},
        onFilter = {},
        onViolation = {},
        onScroll = {},
        navigateBack = {}
    )
}

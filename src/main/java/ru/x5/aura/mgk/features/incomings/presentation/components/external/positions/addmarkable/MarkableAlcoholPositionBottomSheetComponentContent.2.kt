package ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.addmarkable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.x5.aura.mgk.features.incomings.domain.model.markable.canSetWithoutCisQuantity
import ru.x5.aura.mgk.features.incomings.domain.model.markable.needActualQuantity
import ru.x5.aura.mgk.features.incomings.domain.model.markable.needScanDatamatrix
import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialog
import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialogState
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.utils.compose.modifier.removeKeyboardFocusOnTouch

// The main content of the markable alcohol bottom sheet, which lays out the sections that the state calls for.
@Composable
internal fun MarkableAlcoholBottomSheetContent(
    state: MarkableAlcoholPositionBottomSheetComponent.State,
    onProductionDateStateChange: (HaloDateTextFieldState) -> Unit,
    onActualQuantityChange: (Double) -> Unit,
    onWithoutCisQuantityChange: (Double) -> Unit,
    onSetActualQuantity: () -> Unit,
    onSetProductionDate: () -> Unit,
    onSetQuantityWithoutCis: () -> Unit,
    onTakeOverQuantityWithoutCis: () -> Unit,
    onScan: () -> Unit,
    onClose: () -> Unit
) {
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        // Padding comes after verticalScroll, so it applies to the scrolled content.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .removeKeyboardFocusOnTouch()
                .padding(
                    start = HaloTheme.spacings.m8, end = HaloTheme.spacings.m8,
                    bottom = HaloTheme.spacings.m8
                ),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
            horizontalAlignment = Alignment.Start
        ) {
            StatusSection(state)

            ProductNameSection(state.position.name)
            PluSection(state.position.plu)

            // The date field is hidden when saving is disabled, even if the position needs a
            // production date.
            if (state.needProductionDate && state.isSaveEnabled) {
                ProductionDateSection(
                    state = state,
                    onProductionDateStateChange = onProductionDateStateChange
                )
            }

            val item = state.item
            // The summary and the input always appear together, driven by the same flag.
            if (item.canSetWithoutCisQuantity) {
                WithoutCisSection(state)
                WithoutCisInputSection(
                    state = state,
                    onWithoutCisQuantityChange = onWithoutCisQuantityChange
                )
            }

            // Shown only when the item needs a datamatrix scan and cannot take a without-CIS
            // quantity, so it never appears alongside the without-CIS sections above.
            if (item.needScanDatamatrix && !item.canSetWithoutCisQuantity) {
                FullQuantitySection(state)
            }

            if (item.needActualQuantity) {
                ActualQuantitySection(
                    state = state,
                    onActualQuantityChange = onActualQuantityChange
                )
            }

            // Column's spacedBy also applies around this Spacer, so the gap before the buttons is
            // three m4 steps instead of one.
            Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))

            ActionButtons(
                state = state,
                onScan = onScan,
                onClose = onClose,
                onSetActualQuantity = onSetActualQuantity,
                onSetProductionDate = onSetProductionDate,
                onSetQuantityWithoutCis = onSetQuantityWithoutCis,
                onTakeOverQuantityWithoutCis = onTakeOverQuantityWithoutCis,
            )
        }

        // Drawn after the Column inside the Box, so the loading dialog sits on top of the form
        // rather than being laid out within it.
        if (state.isLoading) {
            HaloDialog(state = HaloDialogState.loading())
        }
    }
}

package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.info

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import ru.x5.aura.mgk.features.incomings.domain.model.PalletControlNumber
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
private fun TransportViolationInfoBox(
    violationName: String,
    violationDescription: String?,
    violationInformation: String = "",
) {
    // Read-only checkbox: always checked, changes are ignored
    CheckboxField(
        label = violationName,
        checked = true,
        onCheckedChange = {},
    )
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(HaloTheme.spacings.m4))
            .background(HaloTheme.colors.primaryContainer)
            .padding(HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        horizontalAlignment = Alignment.Start,
    ) {
        // A null description still renders an empty Text, keeping the box's layout.
        Text(
            text = violationDescription ?: "",
            color = HaloTheme.colors.onPrimaryContainer,
            style = HaloTheme.typography.bodyMedium,
        )
        // The default empty string hides this line entirely.
        if (violationInformation.isNotEmpty()) {
            Text(
                text = violationInformation,
                color = HaloTheme.colors.onPrimaryContainer,
                style = HaloTheme.typography.bodyMedium,
            )
        }
    }
}

@Composable
private fun PalletControlNumberBottomSheet(
    numbers: List<PalletControlNumber>,
    selectedNumberId: Long?,
    onSelect: (Long?) -> Unit,
    onDismiss: () -> Unit,
) {
    // Draft selection, seeded once from selectedNumberId and not reset if that argument changes
    // while the sheet is shown. Picks stay local until confirmed.
    var selectedId by remember { mutableStateOf(selectedNumberId) }
    // Opens fully expanded, with no half-height stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    HaloModalBottomSheet(
        state = sheetState,
        shouldDismissOnClickOutside = true,
        onDismissRequest = onDismiss,
    ) {
        // Confirm reports the draft before closing. Dismissing by outside click or otherwise never
        // calls onSelect, so the caller keeps its previous selection.
        PalletControlNumberContent(
            numbers = numbers,
            selectedId = selectedId,
            onSelectedChange = { id -> selectedId = id },
            onConfirm = {
                onSelect(selectedId)
                onDismiss()
            },
        )
    }
}

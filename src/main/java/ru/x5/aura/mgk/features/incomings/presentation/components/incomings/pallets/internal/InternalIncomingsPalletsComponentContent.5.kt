package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.pallets.internal

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import ru.x5.aura.mgk.features.incomings.domain.model.ReceiptPosition
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// Card that shows a single pallet; excess pallets can't be clicked.
@Composable
private fun PalletCard(
    pallet: ReceiptPosition,
    isArchive: Boolean,
    onPalletClick: (ReceiptPosition) -> Unit,
    onCheckboxClick: (ReceiptPosition, Boolean) -> Unit,
    onViolationsClick: (ReceiptPosition) -> Unit,
    onRemoveClick: (ReceiptPosition) -> Unit,
    modifier: Modifier = Modifier,
) {
    val isPalletExcess = pallet.isExcess()
    // Differences are highlighted only on active receipts; archived cards never highlight.
    val showHighlighting = pallet.hasDifference && !isArchive
    val palletStampNumber = pallet.palletStampNumber
    // In the archive the violations entry shows even when the pallet reports no available defects.
    val isViolationsVisible = isArchive || pallet.isDefectsAvailable()

    // The clip comes before background and clickable, so both the fill and the click ripple stay
    // inside the rounded shape.
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .clip(HaloTheme.shapes.medium)
            .background(HaloTheme.colors.surfaceContainerLow)
            .clickable(enabled = isPalletExcess.not()) {
                // Never reached for excess pallets, since clicking is disabled for them.
                onPalletClick(pallet)
            },
        shape = HaloTheme.shapes.medium,
        color = HaloTheme.colors.surfaceContainerLow,
    ) {
        palletCardContent(
            showHighlighting = showHighlighting,
            pallet = pallet,
            isPalletExcess = isPalletExcess,
            isArchive = isArchive,
            onRemoveClick = onRemoveClick,
            isViolationsVisible = isViolationsVisible,
            palletStampNumber = palletStampNumber,
            onViolationsClick = onViolationsClick,
            onCheckboxClick = onCheckboxClick,
        )
    }
}

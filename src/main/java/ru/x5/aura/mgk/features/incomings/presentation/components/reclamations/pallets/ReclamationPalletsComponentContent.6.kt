package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.pallets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPallet
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationStatus
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
private fun TopBarBackButton(onBackClick: () -> Unit) {
    // remember keeps one interaction source across recompositions. With indication = null, a tap
    // on the button shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // The 48.dp box gives the 24-size arrow a larger tap area and centres it.
    Box(
        modifier = Modifier
            .size(48.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onBackClick,
            ),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            imageVector = HaloIcons.X24.arrowLeft,
            contentDescription = null,
            tint = HaloTheme.colors.onSurface,
        )
    }
}

@Composable
private fun ReclamationPalletsContent(
    state: ReclamationPalletsComponent.State,
    onPalletClick: (ReclamationPallet) -> Unit,
    onDeletePalletClick: (ReclamationPallet) -> Unit,
    onTtnClick: () -> Unit,
    modifier: Modifier = Modifier,
    previewStatuses: List<ReclamationStatus>? = null,
) {
    Column(
        modifier = modifier.padding(horizontal = HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ReclamationHeader(
            reclamation = state.reclamation,
            onTtnClick = onTtnClick,
            modifier = Modifier.fillMaxWidth(),
            previewStatuses = previewStatuses,
        )

        Spacer(modifier = Modifier.height(8.dp))

        // With no pallets, the list is replaced by the empty-state block rather than shown empty.
        if (state.hasPallets) {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(bottom = HaloTheme.spacings.m8),
                verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
            ) {
                // Keys come from pallet ids so item state follows a pallet when the list changes,
                // as after a delete. Ids must be unique within the list, because LazyColumn throws
                // on duplicate keys.
                items(
                    items = state.pallets,
                    key = { it.id } // Используем id из модели
                ) { pallet ->
                    PalletItem(
                        pallet = pallet,
                        state = state,
                        onPalletClick = onPalletClick,
                        onDeletePalletClick = onDeletePalletClick
                    )
                }
            }
        } else {
            // weight(1f) makes the empty block take all height left under the header and spacer.
            // This works only because it sits directly in the Column.
            EmptyContent(modifier = Modifier.fillMaxWidth().weight(1f))
        }
    }
}

package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.creation.incoming

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import org.jetbrains.compose.resources.stringResource
import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.txt_empty_dash
import ru.x5.aura.mgk.features.incomings.domain.model.Receipt
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Card for one receipt showing supplier, document numbers, dates and labels; a tap reports the
 * receipt to onClickItem.
 */
@Composable
private fun IncomingItem(
    receipt: Receipt,
    onClickItem: (Receipt) -> Unit
) {
    // Holds the receipt passed on first composition
    val receiptState = remember {
        mutableStateOf(
            receipt
        )
    }
    Card(
        onClick = {
            onClickItem(receiptState.value)
        },
        modifier = Modifier
            .fillMaxWidth(),
        shape = HaloTheme.shapes.xxLarge,
        colors = CardDefaults.cardColors().copy(containerColor = HaloTheme.colors.surfaceContainerLow)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(HaloTheme.spacings.m8),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = receiptState.value.supplier ?: stringResource(Res.string.txt_empty_dash),
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.titleMedium,
            )
            Spacer(modifier = Modifier.height(HaloTheme.spacings.m6))
            TtnTnRow(
                modifier = Modifier.fillMaxWidth(),
                receipt = receiptState.value
            )
            Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))
            DateDeliveryPositionsRow(
                modifier = Modifier.fillMaxWidth(),
                receipt = receiptState.value
            )
            // Reads the current parameter, while the rows below and above show the remembered
            // receipt.
            if (receipt.releaseDate != null) {
                Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))
                DateApplyAndLinkReclamationRow(
                    receiptState.value
                )
            }
            val visibleLabels = generateVisibleLabels(receiptState.value)
            // An empty label list renders no container at all.
            if (visibleLabels.isNotEmpty()) {
                // All four label callbacks are no-ops here, so label taps do nothing in this list.
                LabelsContainer(
                    Modifier.fillMaxWidth(),
                    visibleLabels,
                    { },
                    { },
                    { },
                    { }
                )
            }
        }
    }
}

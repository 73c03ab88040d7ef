package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.creation.incoming

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.x5.aura.mgk.features.incomings.domain.model.Receipt
import ru.x5.dalnetra.aura.common.ui.ds.components.label.HaloSmallLabel
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// Clickable small label that triggers the EVSD return action.
@Composable
private fun EvsdReturnLabel(onClickEvsdReturn: () -> Unit) {
    // The click handler sits on the wrapping Box, so a tap anywhere within the label's bounds
    // triggers the return action.
    Box(
        modifier = Modifier.clickable { onClickEvsdReturn() },
    ) {
        HaloSmallLabel(
            containerColor = HaloTheme.colors.ext.color9High,
            contentColor = HaloTheme.colors.onPrimary,
            content = {
                Text(
                    text = "Возврат ЭВСД",
                    modifier = Modifier.padding(horizontal = HaloTheme.spacings.m2),
                    style = HaloTheme.typography.labelMedium,
                )
            },
        )
    }
}

// Clickable small label that opens the veterinary certificate of the given receipt.
@Composable
private fun VeterinaryCertificateLabel(
    receipt: Receipt,
    text: String,
    onClickVeterinaryCertificate: (Receipt) -> Unit,
) {
    // The receipt is captured in the click lambda, so one shared callback still learns which
    // receipt's certificate was tapped.
    Box(
        modifier = Modifier.clickable { onClickVeterinaryCertificate(receipt) },
    ) {
        // Colors, padding and typography match EvsdReturnLabel; change both together so the two
        // actions look alike.
        HaloSmallLabel(
            containerColor = HaloTheme.colors.ext.color9High,
            contentColor = HaloTheme.colors.onPrimary,
            content = {
                Text(
                    text = text,
                    modifier = Modifier.padding(horizontal = HaloTheme.spacings.m2),
                    style = HaloTheme.typography.labelMedium,
                )
            },
        )
    }
}

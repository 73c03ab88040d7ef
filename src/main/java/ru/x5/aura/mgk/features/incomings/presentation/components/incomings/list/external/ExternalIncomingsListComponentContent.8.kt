package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list.external

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.x5.aura.mgk.features.incomings.domain.model.Receipt
import ru.x5.dalnetra.aura.common.ui.ds.components.label.HaloSmallLabel
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// Clickable labels of the external incomings list:
// the veterinary certificate label and the EVSD return label.
@Composable
private fun VeterinaryCertificateLabel(
    receipt: Receipt,
    text: String,
    onClickVeterinaryCertificate: (Receipt) -> Unit
) {
    // Keyed on both the callback and the receipt, so the lambda keeps its identity across
    // recompositions but is rebuilt when either changes; without the receipt key a click would
    // pass a stale receipt.
    val clickable = remember(onClickVeterinaryCertificate, receipt) {
        { onClickVeterinaryCertificate(receipt) }
    }
    // The clickable modifier sits on the Box, so the whole label area reacts to taps.
    Box(
        modifier = Modifier.clickable(onClick = clickable),
        contentAlignment = Alignment.TopStart,
    ) {
        HaloSmallLabel(
            backgroundColor = HaloTheme.colors.ext.color9High,
            textColor = HaloTheme.colors.onPrimary,
            label = {
                Text(
                    text = text,
                    modifier = Modifier.padding(horizontal = HaloTheme.spacings.m2),
                    style = HaloTheme.typography.labelMedium
                )
            }
        )
    }
}

@Composable
private fun EvsdReturnLabel(onClickEvsdReturn: () -> Unit) {
    // Keyed on the callback only, since no other value is captured.
    val clickable = remember(onClickEvsdReturn) { { onClickEvsdReturn() } }
    Box(
        modifier = Modifier.clickable(onClick = clickable),
        contentAlignment = Alignment.TopStart,
    ) {
        HaloSmallLabel(
            backgroundColor = HaloTheme.colors.ext.color9High,
            textColor = HaloTheme.colors.onPrimary,
            label = { Text("Возврат по ЭВСД") }
        )
    }
}

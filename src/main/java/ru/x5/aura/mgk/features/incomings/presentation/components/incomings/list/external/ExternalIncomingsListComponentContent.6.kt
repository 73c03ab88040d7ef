package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list.external

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.x5.aura.mgk.features.incomings.domain.model.Receipt
import ru.x5.dalnetra.aura.common.ui.ds.components.label.HaloSmallLabel
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Clickable chip with the contactless acceptance name; a tap hands the same item back so the
 * caller knows which one was chosen.
 */
@Composable
private fun ContactlessAcceptanceLabel(
    contactlessAcceptanceShort: Receipt.ContactlessAcceptanceShort,
    onClickContactlessAcceptance: (Receipt.ContactlessAcceptanceShort) -> Unit
) {
    // The whole box around the label is the click target, not just the text.
    Box(
        modifier = Modifier
            .clickable {
                onClickContactlessAcceptance(contactlessAcceptanceShort)
            },
        contentAlignment = Alignment.TopStart
    ) {
        HaloSmallLabel(
            backgroundColor = HaloTheme.colors.ext.color9High,
            contentColor = HaloTheme.colors.onPrimary
        ) {
            // Vertical padding is zero, so only horizontal space is added inside the label.
            Text(
                modifier = Modifier.padding(
                    horizontal = HaloTheme.spacings.m2,
                    vertical = 0.dp
                ),
                text = contactlessAcceptanceShort.name,
                style = HaloTheme.typography.labelMedium
            )
        }
    }
}

/**
 * Same layout as the contactless label; only the background colour and the item passed back on tap
 * differ.
 */
@Composable
private fun TransportViolationLabel(
    violation: Receipt.TransportViolation,
    onClickTransportViolation: (Receipt.TransportViolation) -> Unit
) {
    Box(
        modifier = Modifier
            .clickable {
                onClickTransportViolation(violation)
            },
        contentAlignment = Alignment.TopStart
    ) {
        HaloSmallLabel(
            backgroundColor = HaloTheme.colors.ext.color3,
            contentColor = HaloTheme.colors.onPrimary
        ) {
            Text(
                modifier = Modifier.padding(
                    horizontal = HaloTheme.spacings.m2,
                    vertical = 0.dp
                ),
                text = violation.name,
                style = HaloTheme.typography.labelMedium
            )
        }
    }
}

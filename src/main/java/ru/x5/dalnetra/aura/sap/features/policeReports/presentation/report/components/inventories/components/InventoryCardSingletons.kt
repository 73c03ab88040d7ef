/*
 * Top-level composable lambdas for inventory cards: a muted inventory-date label, and a loading
 * skeleton that mirrors a card's layout with an icon, a placeholder title, an inert checkbox, a
 * divider and two placeholder data fields. Because they are stored as values, they can be passed
 * directly into composable slot parameters.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.inventories.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.unit.dp

import evnetra.features.policereports.presentation.generated.resources.Res
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__inventory_date

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.control.HaloCheckbox
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.chevron1Down
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.dataContainer.DataContainer
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.placeholder.TextPlaceholder

/**
 * The text is read from the generated string resource, and the outlineVariant colour keeps it
 * visually secondary to whatever it labels.
 */
val inventoryDateLabel: @Composable () -> Unit = {
    Text(
        text = stringResource(Res.string.features_sap_police_reports__inventory_date),
        color = HaloTheme.colors.outlineVariant,
        style = HaloTheme.typography.bodyMedium,
    )
}

// Loading placeholder shaped like an inventory card
val inventoryCardSkeleton: @Composable () -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(HaloTheme.spacings.m8),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        ) {
            Icon(
                HaloIcons.X16.chevron1Down,
                modifier = Modifier.align(Alignment.CenterVertically),
                tint = HaloTheme.colors.onSurface,
            )
            // The placeholder (weight 0.7) and spacer (weight 1) share the width left after the
            // icon and checkbox, so the placeholder gets 0.7/1.7, about 41%, and the spacer pushes
            // the checkbox to the end.
            TextPlaceholder(Modifier.weight(0.7f))
            Spacer(Modifier.weight(1f))
            // The checkbox is fixed in the Off state with a no-op click handler, and remember
            // keeps that same lambda instance across recompositions.
            HaloCheckbox(
                ToggleableState.Off,
                Modifier.align(Alignment.CenterVertically),
                remember { {} },
            )
        }
        // The vertical padding separates the header row from the data fields below it.
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = HaloTheme.spacings.m4),
            thickness = 1.dp,
            color = HaloTheme.colors.surfaceContainerHigh,
        )
        // Unequal weights of 0.2 and 0.35 give the two placeholders different widths inside
        // DataContainer's slots.
        DataContainer(
            { TextPlaceholder(Modifier.weight(0.2f)) },
            { TextPlaceholder(Modifier.weight(0.35f)) },
            Modifier.fillMaxWidth(),
        )
    }
}

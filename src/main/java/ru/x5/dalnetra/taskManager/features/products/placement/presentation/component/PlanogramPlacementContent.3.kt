package ru.x5.dalnetra.taskManager.features.products.placement.presentation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp

import evmebex.features.products.placement.presentation.generated.resources.Res
import evmebex.features.products.placement.presentation.generated.resources.features_products_placement__planograms_with_selected_product

import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.badge.LegacyBadge
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.chevron1Down
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.chevron1Up
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.string.names.getOrDummy

// Planogram selector: a card showing the selected planogram that opens a dropdown list of planograms.
@Composable
private fun PlanogramSelector(
    uiState: PlanogramPlacementComponent.State,
    onIntent: (PlanogramPlacementComponent.Intent) -> Unit,
) {
    // Menu open/closed state lives only in this composable, not in uiState. It starts closed
    // whenever the selector enters composition, and `remember` does not keep it across
    // configuration changes.
    val isDropDownExpandedState = remember { mutableStateOf(false) }

    Box(
        modifier = Modifier
            .wrapContentSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // Tapping anywhere on the card only opens the menu. Closing happens through dismissal or
        // picking an item.
        Card(
            onClick = {
                isDropDownExpandedState.value = true
            },
            modifier = Modifier
                .padding(horizontal = HaloTheme.spacings.m4),
            shape = HaloTheme.shapes.medium,
            colors = CardDefaults.cardColors(containerColor = HaloTheme.colors.surface),
            elevation = CardDefaults.cardElevation(defaultElevation = HaloTheme.spacings.m1),
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(all = HaloTheme.spacings.m2),
                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = HaloTheme.spacings.m2),
                    text = uiState.planograms.getOrNull(uiState.selectedPlanogramIndex).getOrDummy(),
                    color = HaloTheme.colors.onSurfaceVariant,
                    style = HaloTheme.typography.labelMedium,
                )

                // The badge counts the other planograms besides the one shown. For example, an
                // inPlanogramsCount of 3 shows "+2", and a count of 0 or 1 shows no badge.
                if (uiState.inPlanogramsCount > 1) {
                    LegacyBadge(
                        text = buildAnnotatedString { append("+${uiState.inPlanogramsCount - 1}") },
                        backgroundColor = HaloTheme.colors.error,
                        contentColor = HaloTheme.colors.onPrimary,
                    )
                }

                // The chevron is a second tap target that opens the same menu as the card.
                Box(
                    modifier = Modifier
                        .clip(CircleShape)
                        .padding(all = HaloTheme.spacings.m2)
                        .clickable { isDropDownExpandedState.value = true },
                ) {
                    // The chevron points up while the menu is open, so it follows the local
                    // expansion state.
                    Icon(
                        imageVector = if (isDropDownExpandedState.value) HaloIcons.X24.chevron1Up else HaloIcons.X24.chevron1Down,
                        contentDescription = null,
                        tint = HaloTheme.colors.primary,
                    )
                }
            }
        }

        // The menu is a child of the same Box as the card, so it is anchored there and shifted
        // down by m4.
        DropdownMenu(
            expanded = isDropDownExpandedState.value,
            onDismissRequest = { isDropDownExpandedState.value = false },
            modifier = Modifier
                .fillMaxWidth()
                .background(HaloTheme.colors.surface),
            offset = DpOffset(x = 0.dp, y = HaloTheme.spacings.m4),
        ) {
            // The header is uppercased at runtime, so the string resource keeps normal casing.
            Text(
                modifier = Modifier.padding(all = HaloTheme.spacings.m8),
                text = stringResource(Res.string.features_products_placement__planograms_with_selected_product).uppercase(),
                color = HaloTheme.colors.onSurfaceVariant,
                style = HaloTheme.typography.labelSmall,
            )
            // The index sent in the intent is the item's position in planograms. If
            // selectedPlanogramIndex matches no position, no row is highlighted.
            uiState.planograms.forEachIndexed { index, planogramName ->
                val color = if (index == uiState.selectedPlanogramIndex)
                    HaloTheme.colors.surfaceContainerLow else HaloTheme.colors.surface

                DropdownMenuItem(
                    text = {
                        Text(
                            text = planogramName,
                            color = HaloTheme.colors.onSurface,
                            style = HaloTheme.typography.bodyLarge,
                        )
                    },
                    onClick = {
                        onIntent(PlanogramPlacementComponent.Intent.ChangePlanogramInUi(index))
                        isDropDownExpandedState.value = false
                    },
                    modifier = Modifier.background(color),
                    contentPadding = PaddingValues(
                        horizontal = HaloTheme.spacings.m8,
                        vertical = HaloTheme.spacings.m6
                    ),
                )
            }
        }
    }
}

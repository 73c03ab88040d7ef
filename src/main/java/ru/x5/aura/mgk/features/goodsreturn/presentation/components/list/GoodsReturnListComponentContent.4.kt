package ru.x5.aura.mgk.features.goodsreturn.presentation.components.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import org.jetbrains.compose.resources.stringResource
import ru.x5.aura.mgk.features.goodsreturn.presentation.generated.resources.Res
import ru.x5.aura.mgk.features.goodsreturn.presentation.generated.resources.goods_return_list_archive
import ru.x5.aura.mgk.features.goodsreturn.presentation.generated.resources.goods_return_list_create
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.chip.HaloFilterChipSingle
import ru.x5.dalnetra.aura.common.ui.ds.components.chip.HaloFilterChipSingleDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Fixed bottom bar with the archive and create buttons, each taking half of the width.
 */
@Composable
private fun BottomBar(
    onArchiveClick: () -> Unit,
    onCreateClick: () -> Unit,
) {
    HaloFixedButtonBar(
        color = HaloTheme.colors.onPrimary,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            HaloSecondaryLargeButton(
                modifier = Modifier.weight(1f),
                onClick = onArchiveClick
            ) {
                Text(text = stringResource(Res.string.goods_return_list_archive))
            }
            // The fixed gap is taken from the width first, and the two weighted buttons share the
            // rest equally.
            Spacer(modifier = Modifier.width(HaloTheme.spacings.m2))
            HaloPrimaryLargeButton(
                modifier = Modifier.weight(1f),
                onClick = onCreateClick
            ) {
                Text(text = stringResource(Res.string.goods_return_list_create))
            }
        }
    }
}

/**
 * Row of filter chips, one per list tab; the chip of [selectedTab] is shown as selected.
 */
@Composable
private fun Tabs(
    selectedTab: GoodsReturnListComponent.GoodsReturnListTab,
    onTabSelect: (GoodsReturnListComponent.GoodsReturnListTab) -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = HaloTheme.spacings.m8, vertical = HaloTheme.spacings.m2),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        verticalAlignment = Alignment.Top
    ) {
        // Chips are built from the enum entries in declaration order, so adding or reordering a
        // tab there changes this row with no edit here.
        GoodsReturnListComponent.GoodsReturnListTab.entries.forEach { tab ->
            HaloFilterChipSingle(
                selected = selectedTab == tab,
                onClick = { onTabSelect(tab) },
                modifier = Modifier.height(HaloTheme.spacings.m16),
                colors = HaloFilterChipSingleDefaults.colors().copy(
                    containerColor = HaloTheme.colors.surfaceContainer,
                    labelColor = HaloTheme.colors.onSurface,
                    selectedContainerColor = HaloTheme.colors.primaryContainer,
                ),
                label = {
                    Text(
                        text = stringResource(tab.titleRes()),
                        style = HaloTheme.typography.labelMedium,
                    )
                },
            )
        }
    }
}

package ru.x5.aura.mgk.features.goodsreturn.presentation.components.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.placeholder
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// Skeleton placeholders shown while the goods return list is loading.
@Composable
@Suppress("LongMethod")
private fun SkeletonItem() {
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = HaloTheme.colors.surfaceContainerLow
        ),
        shape = HaloTheme.shapes.xxLarge,
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
            modifier = Modifier.padding(all = HaloTheme.spacings.m4)
        ) {
            // This bar spans a tenth of the card's padded content width.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth(0.1f) // Ширина ячейки таблицы
                    .height(HaloTheme.spacings.m6)
                    .placeholder()
            )
            // Two rows of two fields give four label and value pairs per skeleton card.
            SkeletonFieldRow()
            SkeletonFieldRow()
        }
    }
}

@Composable
private fun SkeletonFieldRow() {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4)
    ) {
        // Equal weights split the row width left after the m4 gap into two halves, so the 0.6 and
        // 0.85 fractions inside each field apply to its half, not to the whole card.
        SkeletonField(Modifier.weight(1f))
        SkeletonField(Modifier.weight(1f))
    }
}

@Composable
private fun SkeletonField(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth(0.6f) // Ширина заголовка ячейки
                .height(HaloTheme.spacings.m6)
                .placeholder(true)
        )
        // The Column uses Top arrangement with no spacing, so this m1 spacer is the only gap
        // between label and value.
        Spacer(modifier = Modifier.height(HaloTheme.spacings.m1))
        Box(
            modifier = Modifier
                .fillMaxWidth(0.85f) // Ширина значения ячейки
                .height(HaloTheme.spacings.m8)
                .placeholder(true)
        )
    }
}

/*
 * Lays out a label and a value side by side in a padded row, vertically centred, with m8 between
 * them.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.common.ui.table

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * One row of a [Table]: the label on the left half and the value on the right half.
 */
@Composable
internal fun LabelValueTableRow(
    modifier: Modifier = Modifier,
    label: @Composable () -> Unit,
    value: @Composable () -> Unit,
) {
    Row(
        modifier = modifier.padding(horizontal = HaloTheme.spacings.m8, vertical = HaloTheme.spacings.m6),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Equal weights split the width left after the gap in half, whatever the two contents
        // measure, so a long label stays within its half rather than pushing the value aside.
        Box(modifier = Modifier.weight(1f)) { label() }
        Box(modifier = Modifier.weight(1f)) { value() }
    }
}

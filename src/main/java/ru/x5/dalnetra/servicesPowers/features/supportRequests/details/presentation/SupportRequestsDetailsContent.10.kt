package ru.x5.dalnetra.servicesPowers.features.supportRequests.details.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.presentation.components.PlaceholderBox

// Placeholder row for the top bar: two placeholder boxes pushed to opposite edges.
@Composable
private fun LoadingRowForTopBar() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = HaloTheme.spacings.m4)
            .padding(horizontal = HaloTheme.spacings.m8),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        // Fixed 50dp width; height reuses the m8 spacing token, matching the row's horizontal
        // inset.
        PlaceholderBox(Modifier.width(50.dp).height(HaloTheme.spacings.m8))

        // The weighted spacer takes all width left over, so the second box sits at the right edge
        // even though the row's arrangement is Start.
        Spacer(Modifier.weight(1f))
        PlaceholderBox(Modifier.width(50.dp).height(HaloTheme.spacings.m8))
    }
}

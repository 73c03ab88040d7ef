package ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.orderCard.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Preview-only filler: three 40.dp bars spaced 8.dp apart give 3·40 + 2·8 = 136.dp of content plus
 * the m8 padding.
 */
private val lambdaContentPlaceholder: (@Composable () -> Unit) = {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        repeat(3) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp)
                    .background(HaloTheme.colors.primaryContainer)
            )
        }
    }
}

@Suppress("unused")
@Preview
@Composable
private fun OrderDetailsCardLayoutPreview() {
    // The modifier and the filler both read HaloTheme values, so both are built inside the theme's
    // content.
    HaloTheme {
        OrderDetailsCardLayout(
            modifier = Modifier
                .fillMaxWidth()
                .padding(HaloTheme.spacings.m8),
            content = lambdaContentPlaceholder
        )
    }
}

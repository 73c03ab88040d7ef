/*
 * Shows a single HaloLoader centred across a table's full width.
 */
package ru.x5.dalnetra.analytics.common.ui.dataTable

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.aura.common.ui.ds.components.loader.HaloLoader
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * The loader under a table's last row while its next page loads.
 */
@Composable
fun TableLoader(modifier: Modifier = Modifier) {
    // Filling the width lets the centre alignment put the loader in the middle of the table
    // instead of at its start; the m8 padding keeps it off the last row.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = HaloTheme.spacings.m8),
        contentAlignment = Alignment.Center,
    ) {
        HaloLoader()
    }
}

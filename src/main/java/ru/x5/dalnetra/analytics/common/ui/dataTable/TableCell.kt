/*
 * Wraps any composable content in a bordered, padded box that forms one data-table cell and sets
 * the default text style and content color that content sees.
 */
package ru.x5.dalnetra.analytics.common.ui.dataTable

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
fun TableCell(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    Box(
        modifier = modifier
            .border(1.dp, HaloTheme.colors.surfaceContainer)
            .padding(horizontal = HaloTheme.spacings.m8, vertical = HaloTheme.spacings.m6),
        contentAlignment = Alignment.TopStart
    ){
        // Text inside the content uses bodySmall and onSurface unless it sets its own style or
        // color.
        CompositionLocalProvider(
            LocalTextStyle provides HaloTheme.typography.bodySmall,
            LocalContentColor provides HaloTheme.colors.onSurface
        ) {
            content()
        }
    }
}

@Preview
@Composable
private fun TableCellPreview() {
    HaloTheme {

    }
}

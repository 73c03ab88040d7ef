/*
 * Holds one shared composable lambda, visible within the module, that draws a full-width 1 dp
 * horizontal divider in the theme's surfaceContainer colour.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.common.ui.table

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

object ComposableSingletonsTableKt {
    /**
     * Kept as a single property, so each use passes the same lambda instance.
     */
    internal val lambda1687204597: @Composable () -> Unit = @Composable {
        HorizontalDivider(Modifier.fillMaxWidth(), thickness = 1.dp, color = HaloTheme.colors.surfaceContainer)
    }
}

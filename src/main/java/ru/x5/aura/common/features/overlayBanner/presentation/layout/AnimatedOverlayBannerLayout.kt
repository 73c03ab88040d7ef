/*
 * Stacks an overlay banner over base content and pads the base content down by the banner's
 * measured height minus the status bar's top inset. Measuring the banner updates state that the
 * offset reads, so the padding follows on the next composition.
 */
package ru.x5.aura.common.features.overlayBanner.presentation.layout

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

@Composable
fun AnimatedOverlayBannerLayout(
    overlayContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    baseContent: @Composable () -> Unit
) {
    val statusBarInsets = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
    val density = LocalDensity.current
    // Starts at 0dp, so the base content is unpadded until the banner is first measured.
    var overlayContentHeight by remember { mutableStateOf(0.dp) }
    // Keyed on the inset so a changed status bar height rebuilds the derivation; a 100dp banner
    // with a 24dp inset gives 76dp, and a banner shorter than the inset gives 0dp.
    val contentOffset by remember(statusBarInsets) { derivedStateOf { (overlayContentHeight - statusBarInsets).coerceAtLeast(0.dp) } }

    Box(modifier = modifier) {
        Box(modifier = Modifier.padding(top = contentOffset)) {
            baseContent()
        }
        // Declared after the base box, so the overlay is drawn above it.
        Box(
            modifier = Modifier
                .onSizeChanged { size ->
                    with(density) { overlayContentHeight = size.height.toDp() } // Сохраняем высоту баннера
                }
        ) {
            overlayContent()
        }
    }
}

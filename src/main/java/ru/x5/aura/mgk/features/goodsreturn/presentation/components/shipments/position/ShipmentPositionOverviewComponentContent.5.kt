/*
 * Provides two top-bar and overlay pieces: an actions slot whose one icon button passes taps
 * straight to the caller's sort callback, and a private row of two icon-only scan buttons that
 * animate in and out together. Each composable uses its receiver scope, so Actions runs inside a
 * Row and ScanHardwareButtons inside a Box.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton

// Actions slot of the top bar: a single sort button.
@Composable
internal fun RowScope.Actions(
    onSortClick: () -> Unit,
) {
    HaloIconButton(
        onClick = onSortClick,
    ) {
        HaloIcon(HaloDsIcon.IconFilledSlidersOne)
    }
}

@Composable
private fun BoxScope.ScanHardwareButtons(visible: Boolean) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .align(Alignment.Center),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The left button grows out of its end edge on enter and collapses toward it on exit.
        AnimatedVisibility(
            visible = visible,
            enter = expandHorizontally(expandFrom = Alignment.End),
            exit = shrinkHorizontally(shrinkTowards = Alignment.End),
        ) {
            HaloSecondaryButton(
                onClick = {},
                icon = HaloDsIcon.IconOutlineScan,
                variant = HaloButtonVariant.OnlyIcon,
                size = HaloButtonSize.Large,
            )
        }
        // This weighted spacer takes all leftover width and pushes the second button to the right
        // edge; without it, Arrangement.Start would keep both buttons together at the start.
        Spacer(Modifier.weight(1f))
        // This mirrors the first button: the right button grows from and shrinks toward its start
        // edge.
        AnimatedVisibility(
            visible = visible,
            enter = expandHorizontally(expandFrom = Alignment.Start),
            exit = shrinkHorizontally(shrinkTowards = Alignment.Start),
        ) {
            HaloSecondaryButton(
                onClick = {},
                icon = HaloDsIcon.IconOutlineScan,
                variant = HaloButtonVariant.OnlyIcon,
                size = HaloButtonSize.Large,
            )
        }
    }
}

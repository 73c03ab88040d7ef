package ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// Animated hints for the hardware buttons at both edges of the row.
@Composable
private fun BoxScope.ScanHardwareButtons(visible: Boolean) {
    // align(Alignment.Center) is only available because the receiver is BoxScope.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .align(Alignment.Center),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The left hint grows from and shrinks toward its end side, the side facing the row's
        // middle. The right hint mirrors this with Start.
        AnimatedVisibility(
            visible = visible,
            enter = expandHorizontally(expandFrom = Alignment.End),
            exit = shrinkHorizontally(shrinkTowards = Alignment.End),
        ) {
            HardwareButton(name = "1")
        }

        // The weighted spacer takes all the free width, so the two hints always sit at opposite
        // edges of the row.
        Spacer(modifier = Modifier.weight(1f))

        AnimatedVisibility(
            visible = visible,
            enter = expandHorizontally(expandFrom = Alignment.Start),
            exit = shrinkHorizontally(shrinkTowards = Alignment.Start)
        ) {
            HardwareButton(name = "2")
        }
    }
}

@Composable
internal fun BottomBar(buttons: List<ButtonItem>) {
    HaloFixedButtonBar(
        containerColor = HaloTheme.colors.onPrimary,
    ) {
        // Button is resolved on the button bar's content scope.
        this.Button(items = buttons)
    }
}

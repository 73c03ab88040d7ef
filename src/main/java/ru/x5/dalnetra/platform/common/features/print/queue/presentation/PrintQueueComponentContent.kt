/*
 * Shows a printer button with a numeric badge for the pending price tag count, and shows nothing
 * when that count is not positive. The extension on PrintQueueComponent reads the current UI state
 * and turns clicks into a PrintQueueClick intent. It hands both to a stateless composable that
 * only renders.
 */
package ru.x5.dalnetra.platform.common.features.print.queue.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import ru.x5.dalnetra.aura.common.ui.ds.components.badge.HaloAnchoredBadgeLayout
import ru.x5.dalnetra.aura.common.ui.ds.components.badge.HaloBadge
import ru.x5.dalnetra.aura.common.ui.ds.components.badge.HaloBadgeState
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomNavigationBar.HaloNavbarPathButton
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import androidx.compose.material3.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.printer
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent

@Composable
fun PrintQueueComponent.Content(modifier: Modifier = Modifier) {
    // uiState and postIntent are resolved inside this block, so the wiring depends on the scope
    // MviComponentContent provides.
    MviComponentContent {
        PrintQueueComponentContent(
            state = uiState.value,
            onPrinterClick = { postIntent(PrintQueueComponent.Intent.PrintQueueClick) },
            modifier = modifier
        )
    }
}

/**
 * The caller's modifier is applied to the outer Row, not to the button itself.
 */
@Composable
fun PrintQueueComponentContent(
    state: PrintQueueComponent.State,
    onPrinterClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // A count of 0 or below emits nothing, so the caller's layout reserves no space. A count of 3
    // shows the button with a Number(3) badge.
    if (state.priceTagCount.value > 0) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // anchorModifier goes on the Icon, so the badge is placed against the icon rather than
            // the whole button.
            HaloAnchoredBadgeLayout(
                badge = { HaloBadge(state = HaloBadgeState.Number(state.priceTagCount.value)) },
                content = { anchorModifier ->
                    HaloNavbarPathButton(
                        icon = {
                            Icon(
                                imageVector = HaloIcons.X24.printer,
                                contentDescription = null,
                                modifier = anchorModifier
                            )
                        },
                        false,
                        onClick = onPrinterClick,
                        modifier = Modifier.testTag("MainComponentContent_PrinterButton"),
                    )
                }
            )
        }
    }

}

/*
 * Draws a horizontal action bar for a task from a caller-supplied list of button descriptions,
 * rendering each entry in list order. IctBottomBar checks each entry's type and passes it to one
 * of four button composables. A document entry becomes a fixed 60 dp square tile with a counter
 * badge, while reject, finish and start entries become primary buttons that share the remaining
 * row width equally. Click handling and enabled state come straight from each IctBottomBarButton,
 * so the bar holds no state of its own.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import evmebex.features.tasks.details.ict.presentation.generated.resources.Res
import evmebex.features.tasks.details.ict.presentation.generated.resources.ict_finish_task
import evmebex.features.tasks.details.ict.presentation.generated.resources.ict_reject_task
import evmebex.features.tasks.details.ict.presentation.generated.resources.ict_start_task
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.document
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
fun DocumentTypeButton(
    state: IctBottomBarButton,
    modifier: Modifier = Modifier,
) {
    // A state whose type is not Document renders nothing, because the badge needs the Document
    // counter.
    val buttonType = state.type as? IctBottomBarType.Document?: return
    // The clip comes before background and clickable, so both the fill and the click ripple follow
    // the large rounded shape.
    Box(
        modifier = modifier
            .width(60.dp)
            .height(60.dp)
            .clip(HaloTheme.shapes.large)
            .background(HaloTheme.colors.surfaceContainerLow, HaloTheme.shapes.large)
            .clickable {
                state.onClick()
            }
    ) {
        // This 32 dp inner box is the frame the badge is placed in, so the badge sits on the
        // icon's corner rather than the tile's.
        Box(modifier = Modifier.size(32.dp).align(Alignment.Center)) {
            Image(
                imageVector = HaloIcons.X24.document,
                contentDescription = "",
                modifier = Modifier.align(Alignment.Center)
            )
            // The 16 dp error-coloured badge pinned to the top-end corner shows the counter string
            // exactly as given; for example, Document("3") displays "3".
            Box(modifier = Modifier.size(16.dp).background(HaloTheme.colors.error, HaloTheme.shapes.xxLarge).align(Alignment.TopEnd))
            { Text(buttonType.counter, Modifier.align(Alignment.Center), color = HaloTheme.colors.onError, style = HaloTheme.typography.bodySmall) }
        }
    }
}

@Composable
fun FinishTypeButton(
    state: IctBottomBarButton,
    modifier: Modifier = Modifier,
) {
    // This matches the start button except that the disabled container colour is set to
    // surfaceContainer.
    HaloPrimaryLargeButton(
        onClick = state.onClick,
        modifier = modifier.fillMaxWidth(),
        enabled = state.enabled,
        colors = HaloPrimaryLargeButtonDefaults.colors(disabledContainerColor = HaloTheme.colors.surfaceContainer)
    ) { Text(stringResource(Res.string.ict_finish_task)) }
}

@Composable
fun RejectTypeButton(
    state: IctBottomBarButton,
    modifier: Modifier = Modifier,
) {
    // Error-container colours set the reject action apart; the disabled colours stay at the
    // design-system defaults.
    HaloPrimaryLargeButton(
        onClick = state.onClick,
        modifier = modifier.fillMaxWidth(),
        enabled = state.enabled,
        colors = HaloPrimaryLargeButtonDefaults.colors(
            containerColor = HaloTheme.colors.errorContainer,
            contentColor = HaloTheme.colors.onErrorContainer
        )
    ) { Text(stringResource(Res.string.ict_reject_task)) }
}

@Composable
fun StartTypeButton(
    state: IctBottomBarButton,
    modifier: Modifier = Modifier,
) {
    HaloPrimaryLargeButton(
        onClick = state.onClick,
        modifier = modifier.fillMaxWidth(),
        enabled = state.enabled,
    ) { Text(stringResource(Res.string.ict_start_task)) }
}

@Composable
fun IctBottomBar(
    modifier: Modifier = Modifier,
    completeEnabled: Boolean = true,
    buttonsToRender: List<IctBottomBarButton>,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        verticalAlignment = Alignment.Top,
    ) {
        // Buttons appear left to right in list order, and a duplicate entry renders twice.
        buttonsToRender.forEach {
            when (it.type) {
                is IctBottomBarType.Document -> DocumentTypeButton(it, Modifier)
                // weight(1f) on each text button splits the width left after fixed tiles and m2
                // gaps. With Document, Reject and Start, Reject and Start each get half of (row
                // width − 60 dp − 2·m2).
                IctBottomBarType.RejectTask -> RejectTypeButton(it, modifier = Modifier.weight(1f).fillMaxWidth())
                IctBottomBarType.FinishTask -> FinishTypeButton(it, modifier = Modifier.weight(1f).fillMaxWidth())
                IctBottomBarType.StartTask -> StartTypeButton(it, modifier = Modifier.weight(1f).fillMaxWidth())
            }
        }
    }
}

@Preview
@Composable
private fun IctBottomBarAllEnabledPreview() {
    // Three entries show the badge tile next to two weighted buttons that share the rest of the
    // row.
    val buttons = listOf(
        IctBottomBarButton(IctBottomBarType.Document("3"), enabled = true, {}),
        IctBottomBarButton(IctBottomBarType.RejectTask, enabled = true, {}),
        IctBottomBarButton(IctBottomBarType.StartTask, enabled = true, {})
    )
    IctBottomBar(buttonsToRender = buttons)
}

@Preview
@Composable
private fun IctBottomBarMixedStatesPreview() {
    // Finish is disabled here, which shows the surfaceContainer disabled colour.
    val buttons = listOf(
        IctBottomBarButton(IctBottomBarType.Document("2"), enabled = true, {}),
        IctBottomBarButton(IctBottomBarType.FinishTask, enabled = false ,{})
    )
    IctBottomBar(buttonsToRender = buttons)
}

@Preview
@Composable
private fun IctBottomBarRejectAndFinishPreview() {
    // With no document tile, the two buttons split the full width equally, less one gap.
    val buttons = listOf(
        IctBottomBarButton(IctBottomBarType.RejectTask, enabled = true, {}),
        IctBottomBarButton(IctBottomBarType.FinishTask, enabled = true, {})
    )
    IctBottomBar(buttonsToRender = buttons)
}

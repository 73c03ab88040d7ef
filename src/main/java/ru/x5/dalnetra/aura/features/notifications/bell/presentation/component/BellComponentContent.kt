/*
 * Draws the bell as an icon button with a numeric badge anchored to the icon. Content ties a
 * BellComponent to the screen: it reads the current uiState value and turns clicks into
 * BellClicked intents. The stateless BellComponentContent does the drawing, and the preview reuses
 * it with a fixed count.
 */
package ru.x5.dalnetra.aura.features.notifications.bell.presentation.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.ui.ds.components.badge.HaloAnchoredBadgeLayout
import ru.x5.dalnetra.aura.common.ui.ds.components.badge.HaloBadge
import ru.x5.dalnetra.aura.common.ui.ds.components.badge.HaloBadgeState
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Bell
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent

@Composable
fun BellComponent.Content(modifier: Modifier = Modifier) {
    MviComponentContent(this@Content) {
        BellComponentContent(
            state = uiState.value,
            onClick = { this@Content.postIntent(BellComponent.Intent.BellClicked) },
            modifier = modifier
        )
    }
}

@Composable
fun BellComponentContent(
    state: BellComponent.State,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The first lambda draws the badge. The trailing lambda receives anchorModifier, which is
    // applied to the icon so the badge anchors to the icon rather than the whole button.
    HaloAnchoredBadgeLayout(
        {
            HaloBadge(
                HaloBadgeState.Number(state.newNotificationsCount)
            )
        },
        modifier
    ) { anchorModifier ->
        HaloIconButton(onClick) {
            Icon(
                HaloIcons.X24.Bell,
                modifier = anchorModifier,
                tint = HaloTheme.colors.onSurface
            )
        }
    }
}

@Preview
@Composable
private fun BellComponentContentPreview() {
    // The preview is wrapped in HaloTheme because the icon tint reads HaloTheme.colors.
    HaloTheme {
        BellComponentContent(
            state = BellComponent.State(newNotificationsCount = 3),
            onClick = {}
        )
    }
}

/*
 * Turns a HaloBadgeState into a nullable label and draws a Material3 Badge from it, capping counts
 * at 99 and dropping non-positive ones. Colors come from a HaloBadgeColors pair, by default the
 * red one.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.badge

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material3.Badge
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeLightBackgroundFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Minimum width and height, so a badge with no text still shows as a small 8dp dot.
 */
private val EMPTY_SIZE = 8.dp
private const val BADGE_COUNT_MAX_VALUE = 99

@Composable
fun HaloBadge(
    state: HaloBadgeState,
    modifier: Modifier = Modifier,
    colors: HaloBadgeColors = HaloBadgeDefaults.redColor(),
) {

    // null hides the badge, an empty string shows it without text
    val content = when (state) {
        HaloBadgeState.Hidden -> null
        HaloBadgeState.Empty -> ""
        is HaloBadgeState.Number -> if (state.number > BADGE_COUNT_MAX_VALUE) {
            "$BADGE_COUNT_MAX_VALUE+"
        } else if (state.number > 0) {
            state.number.toString()
        } else {
            null
        }

        is HaloBadgeState.CustomString -> state.string
    }
    if (content != null) {
        Badge(
            modifier = modifier.defaultMinSize(EMPTY_SIZE, EMPTY_SIZE),
            containerColor = colors.container,
            contentColor = colors.content
        ) {
            // Skipping Text for an empty label leaves just the minimum-size dot.
            if (content.isNotEmpty()) {
                Text(
                    text = content,
                    style = HaloTheme.typography.bodySmall,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}

@Preview()
@Composable
private fun HaloAnchoredBadgeLayoutPreview() {
    HaloThemeLightBackgroundFlowColumnPreview {
    }
}

/*
 * Draws a 16 dp sort indicator: an up arrow and a down arrow inside one icon button, each tinted
 * from its own flag. A flag picks the active or inactive color, and the tint then animates toward
 * it instead of jumping. Clicks go to the optional handler; the preview shows every flag
 * combination.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.control

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeDarkBackgroundFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.sortingDown
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.sortingUp
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import androidx.compose.material3.Icon

/**
 * The two flags are independent, so both arrows can be active or inactive at once. The default
 * colors are read from HaloTheme at each composition unless the caller passes its own.
 */
@Composable
fun HaloSortingArrows(
    isUpActive: Boolean,
    isDownActive: Boolean,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    activeColor: Color = HaloTheme.colors.onSurface,
    inactiveColor: Color = HaloTheme.colors.surfaceContainer,
) {
    // Each arrow keeps its own animation state. Toggling only isUpActive fades the upper arrow and
    // leaves the lower one as it is.
    val upColor by animateColorAsState(
        if (isUpActive) {
            activeColor
        } else {
            inactiveColor
        }
    )
    val downColor by animateColorAsState(
        if (isDownActive) {
            activeColor
        } else {
            inactiveColor
        }
    )

    // Without a click handler the button is shown disabled with a no-op action
    HaloIconButton(
        onClick = onClick ?: {},
        enabled = onClick != null,
        modifier = modifier.size(16.dp)
    ) {
        // The vertical offsets move the up arrow 3 dp up and the down arrow 2 dp down from where
        // the button places its content.
        Icon(
            imageVector = HaloIcons.X16.sortingUp,
            contentDescription = null,
            tint = upColor,
            modifier = Modifier.offset(y = -3.dp)
        )
        Icon(
            imageVector = HaloIcons.X16.sortingDown,
            contentDescription = null,
            tint = downColor,
            modifier = Modifier.offset(y = 2.dp)
        )
    }
}

/**
 * The preview renders the four flag combinations twice: first with a handler, then with a null
 * handler for the disabled look.
 */
@Preview
@Composable
private fun HaloSortingArrowsPreview() {
    HaloThemeDarkBackgroundFlowColumnPreview {
        HaloSortingArrows(isUpActive = false, isDownActive = false, onClick = {})
        HaloSortingArrows(isUpActive = false, isDownActive = true, onClick = {})
        HaloSortingArrows(isUpActive = true, isDownActive = false, onClick = {})
        HaloSortingArrows(isUpActive = true, isDownActive = true, onClick = {})

        HaloSortingArrows(isUpActive = false, isDownActive = false, onClick = null)
        HaloSortingArrows(isUpActive = false, isDownActive = true, onClick = null)
        HaloSortingArrows(isUpActive = true, isDownActive = false, onClick = null)
        HaloSortingArrows(isUpActive = true, isDownActive = true, onClick = null)
    }
}

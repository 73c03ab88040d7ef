/*
 * Wraps a caller-supplied floating action button in a box and, when enabled, overlays a UnaBadge
 * with the given text at its top-left corner, pulled outward by a fixed offset. A preview renders
 * FloatingActionButtonsRow in UnaThemeV2, lining the wrappers up along a shared bottom edge.
 */
package ru.x5.una.ui.components.v2.button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.components.v2.badge.UnaBadge
import ru.x5.una.ui.theme.v2.UnaThemeV2
import ru.x5.una.ui.utils.preview.PreviewUiModes

/**
 * Applied negated on both axes, so the badge sits 6dp left of and 6dp above the button's top-left
 * corner.
 */
private val BadgeOffset: Dp = 6.dp

@Composable
fun UnaFloatingActionButtonBadge(
    modifier: Modifier = Modifier,
    badgeText: AnnotatedString,
    enabled: Boolean = true,
    floatingActionButton: @Composable () -> Unit,
) {
    // wrapContentSize lets the box take the button's size, and the badge, composed after the
    // button, draws on top of it.
    Box(modifier = modifier.wrapContentSize()) {
        floatingActionButton()

        // With enabled false only the button is drawn and badgeText is ignored.
        if (enabled) {
            UnaBadge(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .offset(x = -BadgeOffset, y = -BadgeOffset),
                text = badgeText,
            )
        }
    }
}

@PreviewUiModes
@Composable
private fun UnaFloatingActionButtonBadgePreview() {
    UnaThemeV2 {
        // The empty lambda leaves every button slot blank, so only the badges render.
        FloatingActionButtonsRow { }
    }
}

// Shows the button without a badge and with badges of growing text length.
@Composable
internal fun FloatingActionButtonsRow(
    floatingActionButton: @Composable RowScope.() -> Unit,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp16),
        verticalAlignment = Alignment.Bottom,
    ) {
        UnaFloatingActionButtonBadge(
            badgeText = AnnotatedString("9"),
            enabled = false,
        ) { floatingActionButton() }
        UnaFloatingActionButtonBadge(
            badgeText = AnnotatedString("9"),
        ) { floatingActionButton() }
        UnaFloatingActionButtonBadge(
            badgeText = AnnotatedString("99"),
        ) { floatingActionButton() }
        UnaFloatingActionButtonBadge(
            badgeText = AnnotatedString("999"),
        ) { floatingActionButton() }
        UnaFloatingActionButtonBadge(
            badgeText = AnnotatedString("999+"),
        ) { floatingActionButton() }
    }
}

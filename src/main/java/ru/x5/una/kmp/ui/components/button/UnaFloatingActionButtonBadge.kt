/*
 * Overlays a text badge on the top-start corner of any floating action button, pulled up and left
 * past the button's edge. The Box sizes itself to the button and stacks the badge above it only
 * when enabled is true. A preview shows a "99+" badge on a small plus button.
 * FloatingActionButtonsRow lays out five copies of one caller-supplied button: the first has no
 * badge, and the others have badges of growing length.
 */
package ru.x5.una.kmp.ui.components.button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.x5.una.kmp.ui.components.badge.UnaBadge
import ru.x5.una.kmp.ui.icons.UnaIcons
import ru.x5.una.kmp.ui.icons.x24.Plus
import ru.x5.una.kmp.ui.theme.UnaTheme

/**
 * The enabled flag only decides whether the badge is drawn; it is never passed to the button,
 * which stays as interactive as the caller built it.
 */
@Composable
public fun UnaFloatingActionButtonBadge(
    modifier: Modifier = Modifier,
    badgeText: AnnotatedString,
    enabled: Boolean = true,
    floatingActionButton: @Composable () -> Unit,
) {
    Box(
        modifier = modifier.wrapContentSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // The button is emitted first so the badge, as the later Box child, is drawn over it.
        floatingActionButton()
        if (enabled) {
            // The negative offset moves the badge 6 dp up and 6 dp left without changing the
            // measured size, so the badge extends past the Box bounds.
            UnaBadge(
                modifier = Modifier.align(Alignment.TopStart).offset(-BadgeOffset, -BadgeOffset),
                text = badgeText,
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun UnaFloatingActionButtonBadgePreview() {
    UnaTheme {
        UnaFloatingActionButtonBadge(
            modifier = Modifier.padding(24.dp),
            badgeText = AnnotatedString("99+"),
            floatingActionButton = {
                UnaFloatingActionSmallButton(icon = UnaIcons.x24.Plus, onClick = {})
            },
        )
    }
}

@Composable
internal fun FloatingActionButtonsRow(floatingActionButton: @Composable RowScope.() -> Unit) {
    // Bottom alignment keeps the buttons on one baseline even if the supplied button varies in
    // height.
    Row(
        horizontalArrangement = Arrangement.spacedBy(UnaTheme.dimens.dp16),
        verticalAlignment = Alignment.Bottom,
    ) {

        // With enabled set to false this copy shows the bare button, for comparison with the
        // badged ones.
        UnaFloatingActionButtonBadge(
            badgeText = AnnotatedString("9"),
            enabled = false,
            floatingActionButton = {
                floatingActionButton()
            }
        )

        UnaFloatingActionButtonBadge(
            badgeText = AnnotatedString("9"),
            floatingActionButton = {
                floatingActionButton()
            }
        )

        UnaFloatingActionButtonBadge(
            badgeText = AnnotatedString("99"),
            floatingActionButton = {
                floatingActionButton()
            }
        )

        UnaFloatingActionButtonBadge(
            badgeText = AnnotatedString("999"),
            floatingActionButton = {
                floatingActionButton()
            }
        )

        UnaFloatingActionButtonBadge(
            badgeText = AnnotatedString("999+"),
            floatingActionButton = {
                floatingActionButton()
            }
        )
    }
}

/**
 * This one value sets both the horizontal and the vertical shift of every badge.
 */
private val BadgeOffset: Dp = 6.dp

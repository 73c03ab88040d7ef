/*
 * Draws a snackbar-like message on a themed surface, with body-medium text, in one of two layouts.
 * The first is a single row where the text takes the spare width and the actions sit at its end.
 * The second, used when withIconFolding is set and at least one action exists, is a column with
 * the text above and the actions right-aligned below. The leading action is tinted with the accent
 * color, while the trailing actions keep the surface's white content color.
 */
package ru.x5.una.kmp.ui.components.message

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.theme.UnaTheme

/**
 * This minimum height applies only to the single-row layout; the folded column has none.
 */
private val MinHeight = 48.dp

/**
 * A snackbar-like message: the [text], then the [leadingAction] (such as "Retry") and the
 * [trailingActions] (such as a close button) on the same row, or, with [withIconFolding], on a
 * row of their own under the text.
 */
@Composable
fun UnaMessage(
    text: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    leadingAction: (@Composable () -> Unit)? = null,
    trailingActions: (@Composable () -> Unit)? = null,
    withIconFolding: Boolean = false,
) {
    Surface(
        modifier = modifier,
        shape = UnaTheme.shapes.small,
        color = UnaTheme.colors.messageBackground,
        contentColor = UnaTheme.colors.contentWhite,
        shadowElevation = UnaTheme.elevations.overlay,
    ) {
        CompositionLocalProvider(LocalTextStyle provides UnaTheme.typography.bodyMedium) {
            // Only leadingAction is wrapped in the accent color, so trailingActions keep
            // contentWhite from the Surface.
            val actions: @Composable () -> Unit = {
                CompositionLocalProvider(LocalContentColor provides UnaTheme.colors.accent) {
                    leadingAction?.invoke()
                }
                trailingActions?.invoke()
            }
            // Folding needs an action. With withIconFolding true but no actions, the single-row
            // layout is used, so no empty row appears under the text.
            if (withIconFolding && (leadingAction != null || trailingActions != null)) {
                Column(modifier = Modifier.padding(start = UnaTheme.dimens.dp16, top = UnaTheme.dimens.dp12)) {
                    Box(modifier = Modifier.padding(end = UnaTheme.dimens.dp16)) { text() }
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.CenterVertically,
                    ) { actions() }
                }
            } else {
                Row(
                    modifier = Modifier
                        .heightIn(min = MinHeight)
                        .padding(start = UnaTheme.dimens.dp16, end = UnaTheme.dimens.dp4),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The text takes the width left over by the actions and has its own vertical
                    // padding, so the row's 4 dp end padding falls on the actions.
                    Box(modifier = Modifier.weight(1f).padding(vertical = UnaTheme.dimens.dp12)) { text() }
                    actions()
                }
            }
        }
    }
}

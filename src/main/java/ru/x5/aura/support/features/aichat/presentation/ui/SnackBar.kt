/*
 * Shows a rounded, full-width message bar with an icon, up to two lines of text and an "Ок"
 * button. Error and Info share the same fields, and the variant alone picks the background, button
 * color and icon. The message closes through the state's onDismiss, which runs either after a
 * delay or when the button is tapped.
 */
package ru.x5.aura.support.features.aichat.presentation.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.check
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.errorCrossed
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Sealed, so each `when` below is exhaustive; adding a variant forces a new branch for the
 * background, the button color and the icon.
 */
sealed interface SnackBarState {
    val text: String
    val onActionClick: () -> Unit
    val onDismiss: () -> Unit

    data class Error(
        override val text: String,
        override val onActionClick: () -> Unit,
        override val onDismiss: () -> Unit,
    ) : SnackBarState

    data class Info(
        override val text: String,
        override val onActionClick: () -> Unit,
        override val onDismiss: () -> Unit,
    ) : SnackBarState
}

// Snack bar that dismisses itself after autoDismissMillis or on tapping the button
@Composable
fun SnackBar(
    snackBarState: SnackBarState,
    modifier: Modifier = Modifier,
    autoDismissMillis: Long = 5000L,
) {
    val text = snackBarState.text
    val onDismiss = snackBarState.onDismiss

    // Error uses onErrorContainer behind an onPrimary button label, while Info uses onBackground
    // behind an ext.color5 label.
    val bg = when (snackBarState) {
        is SnackBarState.Error -> HaloTheme.colors.onErrorContainer
        is SnackBarState.Info -> HaloTheme.colors.onBackground
    }

    val buttonColor = when (snackBarState) {
        is SnackBarState.Error -> HaloTheme.colors.onPrimary
        is SnackBarState.Info -> HaloTheme.colors.ext.color5
    }

    // Keyed on Unit, so the timer starts once when the bar enters composition and is not restarted
    // when the state or autoDismissMillis change. The onDismiss it calls is the one captured at
    // that first composition. If the bar leaves composition first, the coroutine is cancelled and
    // onDismiss is not called. With the default, onDismiss runs 5000 ms after the bar first
    // appears.
    LaunchedEffect(Unit) {
        delay(autoDismissMillis)
        onDismiss()
    }

    // The outer padding insets the bar from the edges horizontally only, so it adds no vertical
    // space around the surface.
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = HaloTheme.spacings.m4, vertical = 0.dp),
        shape = RoundedCornerShape(20.dp),
        color = bg,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = HaloTheme.spacings.m8,
                    vertical = HaloTheme.spacings.m8,
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Both icons share the 20 dp size and the onPrimary tint, so only the glyph tells the
            // variants apart here.
            val iconModifier = Modifier.size(20.dp)
            when (snackBarState) {
                is SnackBarState.Error -> {
                    HaloIcons.X24.errorCrossed.Icon(
                        modifier = iconModifier,
                        tint = HaloTheme.colors.onPrimary,
                    )
                }
                is SnackBarState.Info -> {
                    HaloIcons.X24.check.Icon(
                        modifier = iconModifier,
                        tint = HaloTheme.colors.onPrimary,
                    )
                }
            }

            Spacer(Modifier.width(HaloTheme.spacings.m4))

            // weight(1f) gives the message all the width left after the icon, the spacers and the
            // button. Long text therefore wraps and ends with an ellipsis at two lines instead of
            // pushing the button off the row.
            Text(
                text = text,
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically)
                    .padding(
                        vertical = HaloTheme.spacings.m6,
                    ),
                color = HaloTheme.colors.onPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = HaloTheme.typography.bodyMedium,
            )

            Spacer(Modifier.width(HaloTheme.spacings.m4))

            // Tapping this label calls the same onDismiss as the auto-dismiss timer.
            Text(
                text = "Ок",
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .clickable(
                        onClick = onDismiss,
                    ),
                color = buttonColor,
                style = HaloTheme.typography.labelLarge,
            )
        }
    }
}

/**
 * Both previews use one long message to show how the text wraps and is cut to two lines in each
 * variant.
 */
@Preview
@Composable
private fun PreviewSnackBarError() {
    SnackBar(
        snackBarState = SnackBarState.Error(
            text = "Ошибка какая то в две строки кое как влезла большая очень",
            onActionClick = {},
            onDismiss = {},
        ),
    )
}

@Preview()
@Composable
private fun PreviewSnackBar() {
    SnackBar(
        snackBarState = SnackBarState.Info(
            text = "Ошибка какая то в две строки кое как влезла большая очень",
            onActionClick = {},
            onDismiss = {},
        ),
    )
}

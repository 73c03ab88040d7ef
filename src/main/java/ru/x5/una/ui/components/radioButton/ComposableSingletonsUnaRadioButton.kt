/*
 * Holds composable lambdas as values of a single object. lambda1821677932 lays out radio button
 * states under small labels on the theme surface color: enabled, disabled, and content placed at
 * each horizontal side. The other four are RowScope lambdas that each draw text: three draw the
 * same long weighted text, and one draws a short label.
 */
package ru.x5.una.ui.components.radioButton

import ru.x5.una.kmp.ui.components.button.AppRadioButtonPosition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow

import ru.x5.una.ui.theme.UnaTheme

/**
 * Kotlin initializes an object's vals once, so every reader of these properties gets the same
 * lambda instance.
 */
internal object ComposableSingletonsUnaRadioButton {
    /**
     * Stacks five labelled sections from the top-left. The first two each show a selected and an
     * unselected UnaRadioButton, and the last two call UnaRadioWithContentPreview with opposite
     * button positions.
     */
    val lambda1821677932 = @Composable {
        Box(
            modifier = Modifier.background(UnaTheme.colors.surface),
            contentAlignment = Alignment.TopStart,
        ) {
            Column(
                modifier = Modifier.wrapContentHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Uses side padding at start and top but only dp8 below, so each label sits closer
                // to the row it names than to the section above.
                Text(
                    modifier = Modifier.padding(
                        start = UnaTheme.dimens.offset.side,
                        top = UnaTheme.dimens.offset.side,
                        bottom = UnaTheme.dimens.offset.dp8,
                    ),
                    text = "Enabled",
                    color = UnaTheme.colors.contentSecondary,
                    style = UnaTheme.typography.bodyMedium,
                )
                // Starts the row at the same side inset as the label above it, so the buttons line
                // up under the text.
                Row(
                    modifier = Modifier.padding(start = UnaTheme.dimens.offset.side),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Only selected is passed here. The second button passes nothing, so its state
                    // comes from UnaRadioButton's own defaults.
                    UnaRadioButton(
                        selected = true,
                    )
                    // A fixed gap of side width keeps the two buttons apart, since
                    // Arrangement.Start adds no spacing of its own.
                    Spacer(modifier = Modifier.width(UnaTheme.dimens.offset.side))
                    UnaRadioButton()
                }
                Text(
                    modifier = Modifier.padding(
                        start = UnaTheme.dimens.offset.side,
                        top = UnaTheme.dimens.offset.side,
                        bottom = UnaTheme.dimens.offset.dp8,
                    ),
                    text = "Disabled",
                    color = UnaTheme.colors.contentSecondary,
                    style = UnaTheme.typography.bodyMedium,
                )
                Row(
                    modifier = Modifier.padding(start = UnaTheme.dimens.offset.side),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Same pair as the enabled row, with enabled = false added to each button, so
                    // only that flag differs between the two rows.
                    UnaRadioButton(
                        selected = true,
                        enabled = false,
                    )
                    Spacer(modifier = Modifier.width(UnaTheme.dimens.offset.side))
                    UnaRadioButton(
                        enabled = false,
                    )
                }
                // These last two labels use side padding below instead of dp8, which leaves more
                // room before the content previews.
                Text(
                    modifier = Modifier.padding(
                        start = UnaTheme.dimens.offset.side,
                        top = UnaTheme.dimens.offset.side,
                        bottom = UnaTheme.dimens.offset.side,
                    ),
                    text = "Button on Left",
                    color = UnaTheme.colors.contentSecondary,
                    style = UnaTheme.typography.bodyMedium,
                )
                // START and END are the only difference between the two preview calls.
                UnaRadioWithContentPreview(buttonPosition = AppRadioButtonPosition.Horizontal.START)
                Text(
                    modifier = Modifier.padding(
                        start = UnaTheme.dimens.offset.side,
                        top = UnaTheme.dimens.offset.side,
                        bottom = UnaTheme.dimens.offset.side,
                    ),
                    text = "Button on Right",
                    color = UnaTheme.colors.contentSecondary,
                    style = UnaTheme.typography.bodyMedium,
                )
                UnaRadioWithContentPreview(buttonPosition = AppRadioButtonPosition.Horizontal.END)
            }
        }
    }

    /**
     * The RowScope receiver is what makes Modifier.weight(1f) available, so the text takes the row
     * width left after its siblings. "RadioButton " is 12 characters, so 40 repeats give 480
     * characters. That is cut off with an ellipsis after 5 lines.
     */
    val lambda1854111681: @Composable RowScope.() -> Unit = {
        Text(
            modifier = Modifier.weight(1f),
            text = "RadioButton ".repeat(40),
            color = UnaTheme.colors.contentPrimary,
            style = UnaTheme.typography.bodyMedium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 5,
        )
    }

    /**
     * Identical to lambda1854111681: weighted, 480 characters, at most 5 lines.
     */
    val lambda1030430210: @Composable RowScope.() -> Unit = {
        Text(
            modifier = Modifier.weight(1f),
            text = "RadioButton ".repeat(40),
            color = UnaTheme.colors.contentPrimary,
            style = UnaTheme.typography.bodyMedium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 5,
        )
    }

    /**
     * Also identical to lambda1854111681, so a change to one of the three must be made to all of
     * them.
     */
    val lambda1617174144: @Composable RowScope.() -> Unit = {
        Text(
            modifier = Modifier.weight(1f),
            text = "RadioButton ".repeat(40),
            color = UnaTheme.colors.contentPrimary,
            style = UnaTheme.typography.bodyMedium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 5,
        )
    }

    /**
     * Has no weight, maxLines or overflow, so the short text takes only its own width in the row.
     */
    val lambda1092573431: @Composable RowScope.() -> Unit = {
        Text(
            text = "RadioButton",
            color = UnaTheme.colors.contentPrimary,
            style = UnaTheme.typography.bodyMedium,
        )
    }
}

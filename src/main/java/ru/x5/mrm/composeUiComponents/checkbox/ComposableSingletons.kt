/*
 * Holds ready-made composable lambdas for a checkbox showcase: one sample that lays out
 * AppCheckboxButton in enabled and disabled states and then shows CheckboxWithContentPreview with
 * the button at the start and at the end, plus four row-scoped label lambdas. Each lambda is
 * created once, when the object is first accessed, and the same instance is reused after that.
 * Callers that pass one of these lambdas therefore hand over an identical value every time. The
 * label lambdas read AppTheme colors and typography when they are composed.
 */
package ru.x5.mrm.composeUiComponents.checkbox

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import ru.x5.mrm.composeResources.AppTheme

object ComposableSingletons {
    /**
     * The sample is a sequence of captions, each followed by its samples. Captions above the
     * button rows use a dp8 bottom gap, while captions above the content previews use the full
     * side offset.
     */
    internal val lambda706620826: @Composable () -> Unit = {
        Box(
            modifier = Modifier.background(AppTheme.colors.surface),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier.wrapContentHeight(),
                verticalArrangement = Arrangement.Top
            ) {
                Text(
                    text = "Enabled",
                    modifier = Modifier.padding(start = AppTheme.dimens.offset.side, top = AppTheme.dimens.offset.side, bottom = AppTheme.dimens.offset.dp8),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.body1Medium
                )
                Row(
                    modifier = Modifier.padding(start = AppTheme.dimens.offset.side)
                ) {
                    // The three buttons show checked, checked with indeterminate set, and the
                    // default arguments. The disabled row below repeats the same three with
                    // enabled = false, so the two rows match state by state.
                    AppCheckboxButton(checked = true)
                    // Spacers of the side offset separate the buttons horizontally, while the
                    // Row's padding adds the same offset only at its start.
                    Spacer(Modifier.width(AppTheme.dimens.offset.side))
                    AppCheckboxButton(checked = true, indeterminate = true)
                    Spacer(Modifier.width(AppTheme.dimens.offset.side))
                    AppCheckboxButton()
                }
                Text(
                    text = "Disabled",
                    modifier = Modifier.padding(start = AppTheme.dimens.offset.side, top = AppTheme.dimens.offset.side, bottom = AppTheme.dimens.offset.dp8),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.body1Medium
                )
                Row(
                    modifier = Modifier.padding(start = AppTheme.dimens.offset.side)
                ) {
                    AppCheckboxButton(enabled = false, checked = true)
                    Spacer(Modifier.width(AppTheme.dimens.offset.side))
                    AppCheckboxButton(enabled = false, checked = true, indeterminate = true)
                    Spacer(Modifier.width(AppTheme.dimens.offset.side))
                    AppCheckboxButton(enabled = false)
                }
                Text(
                    text = "Button on Left",
                    modifier = Modifier.padding(start = AppTheme.dimens.offset.side, top = AppTheme.dimens.offset.side, bottom = AppTheme.dimens.offset.side),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.body1Medium
                )
                // The preview receives only the horizontal position, so the two sections differ
                // only in where the button sits relative to its content.
                CheckboxWithContentPreview(AppCheckboxButtonPosition.Horizontal.START)
                Text(
                    text = "Button on Right",
                    modifier = Modifier.padding(start = AppTheme.dimens.offset.side, top = AppTheme.dimens.offset.side, bottom = AppTheme.dimens.offset.side),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.body1Medium
                )
                CheckboxWithContentPreview(AppCheckboxButtonPosition.Horizontal.END)
            }
        }
    }

    /**
     * A short single-line label with no weight, so it takes only its own width in the row.
     */
    internal val lambda120332471: @Composable RowScope.() -> Unit = {
        Text(
            text = "CheckboxButton",
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.body1
        )
    }

    /**
     * The 15-character phrase repeated 40 times gives 600 characters, far more than one line.
     * weight(1.0f) limits the text to the width left in the row after the other children, so it
     * wraps, and anything past 5 lines is replaced by an ellipsis. weight is reachable here only
     * because the receiver is RowScope.
     */
    internal val lambda1146684738: @Composable RowScope.() -> Unit = {
        Text(
            text = "CheckboxButton ".repeat(40),
            modifier = Modifier.weight(1.0f),
            color = AppTheme.colors.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 5, style = AppTheme.typography.body1
        )
    }

    /**
     * Same long, weighted label as lambda1146684738, held as a separate instance.
     */
    internal val lambda1426279872: @Composable RowScope.() -> Unit = {
        Text(
            text = "CheckboxButton ".repeat(40),
            modifier = Modifier.weight(1.0f),
            color = AppTheme.colors.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 5, style = AppTheme.typography.body1
        )
    }

    /**
     * A third identical copy of the long label, capped at five lines with an ellipsis.
     */
    internal val lambda139797567: @Composable RowScope.() -> Unit = {
        Text(
            text = "CheckboxButton ".repeat(40),
            modifier = Modifier.weight(1.0f),
            color = AppTheme.colors.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 5, style = AppTheme.typography.body1
        )
    }
}

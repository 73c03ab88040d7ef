/*
 * Holds reusable composable lambdas for the legacy checkbox button previews: one FlowColumnScope
 * block that lays out labelled groups of checkbox states, and four RowScope blocks that each
 * render a text label. The column block draws an "Enabled" heading and row, then a "Disabled"
 * heading and row, each row holding three LegacyCheckboxButton instances separated by m8 spacers.
 * It then passes the START and END horizontal positions to CheckboxWithContentPreview. Of the row
 * blocks, one shows a short label and three show the same long, weighted, five-line-capped label.
 * All padding, colors and text styles come from HaloTheme, so theme changes carry into every
 * block.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.checkbox

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Shared composable content used by the legacy checkbox button previews.
 */
internal object `ComposableSingletons$LegacyCheckboxButtonKt` {
    /**
     * Preview column: enabled and disabled checkbox rows followed by the button-with-content samples.
     */
    internal val `lambda$489131205`: @Composable FlowColumnScope.() -> Unit = {
        Text(
            text = "Enabled",
            modifier = Modifier
                .padding(
                    start = HaloTheme.spacings.m8,
                    top = HaloTheme.spacings.m8,
                    bottom = HaloTheme.spacings.m4
                ),
            color = HaloTheme.colors.onSurfaceVariant,
            style = HaloTheme.typography.bodyLarge
        )
        Row(
            modifier = Modifier
                .padding(start = HaloTheme.spacings.m8),
            verticalAlignment = Alignment.Top
        ) {
            // The three calls show selected, selected with error, and a call with no arguments
            // that relies on the component's default parameter values.
            LegacyCheckboxButton(isSelected = true)
            Spacer(Modifier.width(HaloTheme.spacings.m8))
            LegacyCheckboxButton(isSelected = true, isError = true)
            Spacer(Modifier.width(HaloTheme.spacings.m8))
            LegacyCheckboxButton()
        }

        Text(
            text = "Disabled",
            modifier = Modifier
                .padding(
                    start = HaloTheme.spacings.m8,
                    top = HaloTheme.spacings.m8,
                    bottom = HaloTheme.spacings.m4
                ),
            color = HaloTheme.colors.onSurfaceVariant,
            style = HaloTheme.typography.bodyLarge
        )
        Row(
            modifier = Modifier
                .padding(start = HaloTheme.spacings.m8),
            verticalAlignment = Alignment.Top
        ) {
            // The same three states with isEnabled = false, in the same order as the enabled row,
            // so each disabled checkbox sits directly below its enabled counterpart.
            LegacyCheckboxButton(isEnabled = false, isSelected = true)
            Spacer(Modifier.width(HaloTheme.spacings.m8))
            LegacyCheckboxButton(isEnabled = false, isSelected = true, isError = true)
            Spacer(Modifier.width(HaloTheme.spacings.m8))
            LegacyCheckboxButton(isEnabled = false)
        }

        Text(
            text = "Button on Left",
            modifier = Modifier
                .padding(
                    start = HaloTheme.spacings.m8,
                    top = HaloTheme.spacings.m8,
                    bottom = HaloTheme.spacings.m8
                ),
            color = HaloTheme.colors.onSurfaceVariant,
            style = HaloTheme.typography.bodyLarge
        )
        CheckboxWithContentPreview(LegacyCheckboxButtonPosition.Horizontal.START)

        Text(
            text = "Button on Right",
            modifier = Modifier
                .padding(
                    start = HaloTheme.spacings.m8,
                    top = HaloTheme.spacings.m8,
                    bottom = HaloTheme.spacings.m8
                ),
            color = HaloTheme.colors.onSurfaceVariant,
            style = HaloTheme.typography.bodyLarge
        )
        CheckboxWithContentPreview(LegacyCheckboxButtonPosition.Horizontal.END)
    }

    /**
     * Short single-line label without a weight modifier, so it takes only its own intrinsic width.
     */
    internal val `lambda$41175785`: @Composable RowScope.() -> Unit = {
        Text(
            text = "CheckboxButton",
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.bodyLarge
        )
    }

    /**
     * "CheckboxButton " is 15 characters, so repeating it 40 times gives 600 characters, enough to
     * force wrapping and show the maxLines = 5 ellipsis cut-off; weight(1f) makes the text fill
     * only the width left in the row instead of pushing neighbouring content out.
     */
    internal val `lambda$327909778`: @Composable RowScope.() -> Unit = {
        Text(
            modifier = Modifier.weight(1.0f),
            text = "CheckboxButton ".repeat(40),
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.bodyLarge,
            maxLines = 5,
            overflow = TextOverflow.Ellipsis
        )
    }

    /**
     * Same text and limits as the block above; Modifier.weight can be used here only because the
     * lambda's receiver is RowScope.
     */
    internal val `lambda$-1614268687`: @Composable RowScope.() -> Unit = {
        Text(
            modifier = Modifier.weight(1.0f),
            text = "CheckboxButton ".repeat(40),
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.bodyLarge,
            maxLines = 5,
            overflow = TextOverflow.Ellipsis
        )
    }

    /**
     * Third copy of the long-label block; changing the sample text, line limit or overflow mode
     * means editing all three copies to keep them identical.
     */
    internal val `lambda$738520144`: @Composable RowScope.() -> Unit = {
        Text(
            modifier = Modifier.weight(1.0f),
            text = "CheckboxButton ".repeat(40),
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.bodyLarge,
            maxLines = 5,
            overflow = TextOverflow.Ellipsis
        )
    }
}

/*
 * Builds preview content that sets a Material Text beside LegacyWrapTextContent, each with a long
 * string sharing a full-width row with a short trailing label. Both rows are built alike, so any
 * difference on screen comes from the component, and a caption above each row names the variant.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.text

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Holds the single preview lambda as a val, created once when the object is first used.
 */
internal object `ComposableSingletons$LegacyWrapTextContentKt` {
    // Preview body comparing a plain Material Text with LegacyWrapTextContent in a row.
    internal val `lambda$-723399628`: @Composable FlowColumnScope.() -> Unit = {
        Text(
            modifier = Modifier.padding(HaloTheme.spacings.m8),
            text = "Material Text",
            color = HaloTheme.colors.onSurfaceVariant,
            style = HaloTheme.typography.bodyMedium,
        )

        Row(modifier = Modifier.fillMaxWidth().padding(HaloTheme.spacings.m8)) {
            // weight(1f, fill = false) gives this text at most the width left after the unweighted
            // label is measured. It does not stretch the text when the string is shorter, so a
            // long string must wrap within that space.
            Text(
                modifier = Modifier.weight(weight = 1f, fill = false)
                    .background(HaloTheme.colors.ext.color5High),
                text = "Long Long Long Long Long Looooooooooooong Text",
                color = HaloTheme.colors.onPrimary,
                style = HaloTheme.typography.bodyMedium,
            )
            // Unweighted, so it is measured first and keeps its full width at the row's end.
            Text(
                modifier = Modifier.background(HaloTheme.colors.ext.color4Highest),
                text = "Number",
                color = HaloTheme.colors.onPrimary,
                style = HaloTheme.typography.bodyMedium,
            )
        }

        Text(
            modifier = Modifier.padding(HaloTheme.spacings.m8),
            text = "WrapTextContent",
            color = HaloTheme.colors.onSurfaceVariant,
            style = HaloTheme.typography.bodyMedium,
        )

        Row(modifier = Modifier.fillMaxWidth().padding(HaloTheme.spacings.m8)) {
            // Same modifiers, colour and style as the Text in the first row, so only the component
            // differs.
            LegacyWrapTextContent(
                text = "Long Long Long Long Long Looooooooooooong Text",
                modifier = Modifier.weight(weight = 1f, fill = false)
                    .background(HaloTheme.colors.ext.color5High),
                color = HaloTheme.colors.onPrimary,
                style = HaloTheme.typography.bodyMedium,
            )
            Text(
                modifier = Modifier.background(HaloTheme.colors.ext.color4Highest),
                text = "Number",
                color = HaloTheme.colors.onPrimary,
                style = HaloTheme.typography.bodyMedium,
            )
        }
    }
}

/*
 * Holds three RowScope text bodies and a FlowColumnScope body that places three small labels. Each
 * label takes a text colour and a background colour from the same numbered ext group: 4, then 2,
 * then 7. Each label shows the text body declared in the same position.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.label

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// Shared composable content used by the small label preview.
internal object `ComposableSingletons$HaloSmallLabelKt` {

    /**
     * Each text body is a single Text with a fixed string.
     */
    internal val `lambda$1691397444`: @Composable RowScope.() -> Unit = {
        Text(text = "отстаёт от плана")
    }

    internal val `lambda$-1170579589`: @Composable RowScope.() -> Unit = {
        Text(text = "всё идёт по плану")
    }

    internal val `lambda$972904572`: @Composable RowScope.() -> Unit = {
        Text(text = "опережает план")
    }

    /**
     * The opt-in is required because FlowColumnScope is an experimental layout API.
     */
    @OptIn(ExperimentalLayoutApi::class)
    internal val `lambda$-59515389`: @Composable FlowColumnScope.() -> Unit =
        @Composable
        {
            // Group 4 pairs color4Low for the text with color4Highest for the background.
            HaloSmallLabel(
                contentColor = HaloTheme.colors.ext.color4Low,
                backgroundColor = HaloTheme.colors.ext.color4Highest,
                content = `lambda$1691397444`,
            )
            // Group 2 pairs color2Lowest text with color2Highest background.
            HaloSmallLabel(
                contentColor = HaloTheme.colors.ext.color2Lowest,
                backgroundColor = HaloTheme.colors.ext.color2Highest,
                content = `lambda$-1170579589`,
            )
            // Group 7 uses the same Lowest and Highest tones as group 2.
            HaloSmallLabel(
                contentColor = HaloTheme.colors.ext.color7Lowest,
                backgroundColor = HaloTheme.colors.ext.color7Highest,
                content = `lambda$972904572`,
            )
        }
}

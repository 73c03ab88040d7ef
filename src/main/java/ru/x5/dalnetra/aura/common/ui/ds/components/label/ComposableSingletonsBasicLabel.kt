/*
 * Holds composable lambdas in object vals, so each one is built once and reused whenever it is
 * referenced. There are three RowScope bodies, each showing one Text, and one FlowColumnScope body
 * that places an outlined, a medium and a small label in that order. Each label gets one of those
 * text bodies as its content. All label colours are read from HaloTheme inside the flow body each
 * time it runs.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.label

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.ui.ds.theme.color.transparent

// Shared composable content used by the basic label preview.
internal object `ComposableSingletons$BasicLabelKt` {

    /**
     * Typed as a RowScope extension because the label components take their content in that form.
     */
    internal val `lambda$-1121184404`: @Composable RowScope.() -> Unit = {
        Text(text = "🔥 1")
    }

    internal val `lambda$2135894554`: @Composable RowScope.() -> Unit = {
        Text(text = "Требуется согласование")
    }

    internal val `lambda$-2186066`: @Composable RowScope.() -> Unit = {
        Text(text = "всё идёт по плану")
    }

    /**
     * The opt-in is needed because FlowColumnScope is part of the experimental layout API.
     */
    @OptIn(ExperimentalLayoutApi::class)
    internal val `lambda$-1272706515`: @Composable FlowColumnScope.() -> Unit =
        @Composable
        {
            // The error container colour is read into a local first and then passed as the
            // outlined label's background.
            val containerColor = HaloTheme.colors.errorContainer
            HaloOutlinedLabel(
                contentColor = HaloTheme.colors.ext.color3Low,
                borderColor = HaloTheme.colors.ext.color3,
                backgroundColor = containerColor,
                content = `lambda$-1121184404`,
            )
            // Only the text colour is chosen here; the medium label gets a transparent background.
            HaloMediumLabel(
                backgroundColor = HaloTheme.colors.transparent,
                contentColor = HaloTheme.colors.ext.color5,
                content = `lambda$2135894554`,
            )
            // The small label sets both its text and background colours, unlike the medium label,
            // whose background is transparent.
            HaloSmallLabel(
                contentColor = HaloTheme.colors.ext.color2Lowest,
                backgroundColor = HaloTheme.colors.ext.color2Highest,
                content = `lambda$-2186066`,
            )
        }
}

/*
 * Holds three RowScope text bodies and one FlowColumnScope body that stacks three medium labels.
 * Each label pairs one text body with its own ext text colour. The labels are placed in the same
 * order as the text bodies are declared.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.label

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.ui.ds.theme.color.transparent

// Shared composable content used by the medium label preview.
internal object `ComposableSingletons$HaloMediumLabelKt` {

    /**
     * Each text body holds only a fixed string, so any styling comes from the label that wraps it.
     */
    internal val `lambda$-803020070`: @Composable RowScope.() -> Unit = {
        Text(text = "Требуется согласование")
    }

    internal val `lambda$-1051740079`: @Composable RowScope.() -> Unit = {
        Text(text = "Заказ создан")
    }

    internal val `lambda$1547203858`: @Composable RowScope.() -> Unit = {
        Text(text = "Заказ доставлен частично")
    }

    /**
     * The opt-in is needed because FlowColumnScope comes from the experimental layout API.
     */
    @OptIn(ExperimentalLayoutApi::class)
    internal val `lambda$-323435411`: @Composable FlowColumnScope.() -> Unit =
        @Composable
        {
            // All three labels share the transparent background and differ only in contentColor
            // and content, so the preview compares text colours alone.
            HaloMediumLabel(
                backgroundColor = HaloTheme.colors.transparent,
                contentColor = HaloTheme.colors.ext.color5,
                content = `lambda$-803020070`,
            )
            // This label uses ext.color2 for its text.
            HaloMediumLabel(
                backgroundColor = HaloTheme.colors.transparent,
                contentColor = HaloTheme.colors.ext.color2,
                content = `lambda$-1051740079`,
            )
            // This label uses ext.color4High for its text.
            HaloMediumLabel(
                backgroundColor = HaloTheme.colors.transparent,
                contentColor = HaloTheme.colors.ext.color4High,
                content = `lambda$1547203858`,
            )
        }
}

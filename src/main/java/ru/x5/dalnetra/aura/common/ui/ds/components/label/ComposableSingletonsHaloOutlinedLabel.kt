/*
 * Holds three RowScope text bodies and a FlowColumnScope body. The flow body draws nothing
 * directly and only calls three outlined-label preview templates in turn.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.label

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// Shared composable content used by the outlined label previews.
internal object `ComposableSingletons$HaloOutlinedLabelKt` {

    /**
     * Defined as a val in the object, so one lambda instance is shared by every use.
     */
    internal val `lambda$-994842161`: @Composable RowScope.() -> Unit = {
        Text(text = "🔥 1")
    }

    internal val `lambda$173354094`: @Composable RowScope.() -> Unit = {
        Text(text = "Новых: 1")
    }

    internal val `lambda$1341550349`: @Composable RowScope.() -> Unit = {
        Text(text = "Всего: 5")
    }

    /**
     * The opt-in covers FlowColumnScope, which belongs to the experimental layout API.
     */
    @OptIn(ExperimentalLayoutApi::class)
    internal val `lambda$-1837553587`: @Composable FlowColumnScope.() -> Unit =
        @Composable
        {
            // The templates are called in the fixed order 1, 2, 3, and that order is the order
            // they take in the flow column.
            HaloOutlinedLabelPreviewTemplate1()
            HaloOutlinedLabelPreviewTemplate2()
            HaloOutlinedLabelPreviewTemplate3()
        }
}

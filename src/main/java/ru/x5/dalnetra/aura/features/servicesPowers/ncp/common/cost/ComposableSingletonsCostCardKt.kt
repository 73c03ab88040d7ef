/*
 * Holds fixed composable lambdas that render a sample cost card with hard-coded category and
 * budget amounts, each row filling the available width.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.cost

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.dataContainer.DataContainer

internal object ComposableSingletonsCostCardKt {

    /**
     * Category row, passed as CostCard's first argument.
     */
    internal val `lambda$2079943266`: @Composable () -> Unit = {
        DataContainer(
            "Канц. хоз. товары",
            "99 402,44 ₽",
            Modifier.fillMaxWidth(),
        )
    }

    /**
     * Budget row, invoked inside the trailing lambda given to CostCard.
     */
    internal val `lambda$2063389757`: @Composable () -> Unit = {
        DataContainer(
            "Доступ. бюджет (Август)",
            "9 999 402,44 ₽",
            Modifier.fillMaxWidth(),
        )
    }

    /**
     * Combines both rows. The budget row is wrapped in a new lambda rather than passed directly.
     */
    internal val `lambda$1570237484`: @Composable () -> Unit = {
        CostCard(`lambda$2079943266`) { `lambda$2063389757`() }
    }
}

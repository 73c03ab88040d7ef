/*
 * Holds reusable composable lambdas for previews. One renders OldPriceColumnPreview, and the other
 * three render StateRow for a fixed PriceTagType with empty click handlers.
 */
package ru.x5.mrm.oldPrice.ui.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import ru.x5.mrm.oldPrice.domain.PriceTagType

internal val previewLambda: @Composable () -> Unit = {
    OldPriceColumnPreview()
}

/**
 * remember keeps the same empty lambda instance across recompositions, so StateRow receives stable
 * handlers.
 */
internal val removeTagLambda: @Composable ColumnScope.() -> Unit = {
    StateRow(
        type = PriceTagType.REMOVE_TAG,
        onAssignExecutorClick = remember { {} },
        onPrimaryButtonClick = remember { {} }
    )
}

internal val correctTagLambda: @Composable ColumnScope.() -> Unit = {
    StateRow(
        type = PriceTagType.CORRECT_TAG,
        onAssignExecutorClick = remember { {} },
        onPrimaryButtonClick = remember { {} }
    )
}

internal val changeTagLambda: @Composable ColumnScope.() -> Unit = {
    StateRow(
        type = PriceTagType.CHANGE_TAG,
        onAssignExecutorClick = remember { {} },
        onPrimaryButtonClick = remember { {} }
    )
}

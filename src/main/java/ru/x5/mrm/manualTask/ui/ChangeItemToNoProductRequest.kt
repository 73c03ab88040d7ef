/*
 * Marks one product of the current task as having no product and no price tag, keeping the loading
 * indicator on only while the interactor call runs.
 */
package ru.x5.mrm.manualTask.ui

import ru.x5.mrm.manualTask.domain.ManualTaskItemState
import ru.x5.mrm.manualTask.ui.model.ManualTaskUIEvent

internal suspend fun ManualTaskViewModel.changeItemToNoProduct(click: ManualTaskUIEvent.NoProductClick) {
    postLoadingState(true)
    try {
        interactor.changeItem(
            taskId,
            click.productId,
            ManualTaskItemState.NO_PRODUCT_AND_PRICE_TAG
        )
    } finally {
        postLoadingState(false)
    }
}

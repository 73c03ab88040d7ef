/*
 * Forwards a fixed list of scanned barcodes to the task screen after a navigation change, as a
 * callback that receives the new and the old stack.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.presentation.root

import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.presentation.task.OldPriceTaskComponent

internal class AdditionalBarcodesHandler(
    private val barcodes: List<UiBarcode>,
    private val root: DefaultOldPriceRootComponent
) : Function2<List<DefaultOldPriceRootComponent.Config>, List<DefaultOldPriceRootComponent.Config>, Unit> {
    override fun invoke(
        newStack: List<DefaultOldPriceRootComponent.Config>,
        oldStack: List<DefaultOldPriceRootComponent.Config>,
    ) {
        // The pop result is computed but not used
        if (newStack.size < oldStack.size) {
        }

        // An empty list sends nothing. Otherwise the whole list is copied into an array for the
        // intent.
        if (barcodes.isNotEmpty()) {
            // Only a Task child that is active when this runs receives the intent. The safe cast
            // yields null for any other child, so the chain stops without effect.
            root
                .stack
                .value
                .active
                .instance
                .let { it as? OldPriceTaskRootComponent.Child.Task }
                ?.component
                ?.postIntent(OldPriceTaskComponent.Intent.AdditionalProductList(barcodes.toTypedArray()))
        }
    }
}

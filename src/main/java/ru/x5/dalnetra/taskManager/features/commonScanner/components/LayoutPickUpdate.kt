/*
 * Runs after a navigation and hands the chosen layout to whichever child is active in the root
 * component, whether or not the stack shrank.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.components

import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.model.UiLayout
import ru.x5.dalnetra.taskManager.features.commonScanner.components.CommonScannerRootComponent.Child
import ru.x5.dalnetra.taskManager.features.commonScanner.components.DefaultCommonScannerRootComponent.Config
import ru.x5.dalnetra.taskManager.features.commonScanner.presentation.components.SingleScanComponent

class LayoutPickUpdate(
    private val component: DefaultCommonScannerRootComponent,
    private val layout: UiLayout
) : Function2<List<Config>, List<Config>, Unit> {
    override fun invoke(newStack: List<Config>, oldStack: List<Config>) {
        val isSuccess = newStack.size < oldStack.size
        if (isSuccess) {

        }
        // Hand the chosen layout to whichever child is now on top
        val lastChild = component.stack.value.active.instance as Child
        // Only SingleScan and SgCheck children take the layout; any other active child leaves it
        // unused.
        if (lastChild is Child.SingleScan) {
            lastChild.component.apply {
                postIntent(SingleScanComponent.Intent.LayoutResult(layout))
            }
        } else if (lastChild is Child.SgCheck) {
            // SgCheck receives the layout through a field on the root component instead of an
            // intent.
            component.sgCheckLayout = layout
        }
    }
}

/*
 * Wires the layout-selection sheet's callbacks to lambdas supplied by whoever creates it. It
 * delegates ComponentContext to the given context, so lifecycle and other context features come
 * from the parent. Back-press dismissal defaults to enabled.
 */
package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.scanner.layoutSelection

import com.arkivanov.decompose.ComponentContext

class DefaultLayoutSelectionBottomSheetComponent(
    componentContext: ComponentContext,
    override val layoutName: String,
    override val layouts: List<LayoutItem>,
    override val shouldDismissOnBackPress: Boolean = true,
    private val onDismissed: () -> Unit,
    private val onPrintClick: (selectedIndex: Int) -> Unit,
) : LayoutSelectionBottomSheetComponent, ComponentContext by componentContext {

    /**
     * Forwards to the constructor lambda. The member function shadows the property name, so the
     * explicit invoke selects the lambda.
     */
    override fun onDismissed() {
        onDismissed.invoke()
    }

    override fun onPrintClick(selectedIndex: Int) {
        onPrintClick.invoke(selectedIndex)
    }
}

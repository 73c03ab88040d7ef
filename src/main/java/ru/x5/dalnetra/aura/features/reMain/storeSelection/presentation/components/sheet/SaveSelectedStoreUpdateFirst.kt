/*
 * A no-argument function object that, each time it is invoked, refreshes the component's content
 * state.
 */
package ru.x5.dalnetra.aura.features.reMain.storeSelection.presentation.components.sheet

private class SaveSelectedStoreUpdateFirst(
    private val component: DefaultStoreSelectorBottomSheetComponent
) : () -> Unit {
    override fun invoke() {
        component.updateStateContent()
    }
}

/*
 * Supplies a callback over the new and old config stacks that compares their sizes and changes no
 * state.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.root

private class ScannerStackChangeIgnored : (List<DefaultGoodsReturnRootComponent.Config>, List<DefaultGoodsReturnRootComponent.Config>) -> Unit {
    override fun invoke(
        newStack: List<DefaultGoodsReturnRootComponent.Config>,
        oldStack: List<DefaultGoodsReturnRootComponent.Config>
    ) {
        // This is true when entries were removed, for example when the old size is 3 and the new
        // size is 2.
        if (newStack.size < oldStack.size) {
            // Can be handled here
        } else Unit
    }
}

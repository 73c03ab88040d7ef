/*
 * Pops the top entry when the stack holds more than one, so [A, B, C] gives [A, B]; a single-entry
 * or empty stack comes back unchanged.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.root

internal object DeleteCisScannerPopStackAlt : (List<DefaultGoodsReturnRootComponent.Config>) -> List<DefaultGoodsReturnRootComponent.Config> {

    override fun invoke(stack: List<DefaultGoodsReturnRootComponent.Config>): List<DefaultGoodsReturnRootComponent.Config> =
        stack.takeIf { it.size > 1 }?.dropLast(1) ?: stack
}

/*
 * Callback invoked with the stack after and before a push, and it reads neither argument.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.root

import ru.x5.aura.mgk.features.goodsreturn.presentation.components.root.DefaultGoodsReturnRootComponent.Config

internal class ShipmentListPushObserver3: (newStack: List<Config>, oldStack: List<Config>) -> Unit {

    override fun invoke(newStack: List<Config>, oldStack: List<Config>) {

    }
}

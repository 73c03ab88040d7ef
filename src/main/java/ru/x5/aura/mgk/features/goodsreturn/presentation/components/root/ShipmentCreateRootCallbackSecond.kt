/*
 * Builds a stack-change callback that ignores both stack lists and does nothing.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.root

@Suppress("FunctionNaming")
fun ShipmentCreateRootCallbackSecond(): (List<DefaultGoodsReturnRootComponent.Config>, List<DefaultGoodsReturnRootComponent.Config>) -> Unit =
    { _, _ ->
    }

package ru.x5.aura.mgk.features.goodsreturn.presentation.components.root

// Drops the top configuration unless it is the only one left.
@Suppress("MaxLineLength")
val ReceiptListPop: (List<DefaultGoodsReturnRootComponent.Config>) -> List<DefaultGoodsReturnRootComponent.Config> = { stack ->
    if (stack.size > 1) {
        stack.dropLast(1)
    } else {
        // A one-item stack is returned as is, never emptied.
        stack
    }
}

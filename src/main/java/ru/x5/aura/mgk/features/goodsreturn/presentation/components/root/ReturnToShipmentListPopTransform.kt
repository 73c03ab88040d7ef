package ru.x5.aura.mgk.features.goodsreturn.presentation.components.root

import ru.x5.aura.mgk.features.goodsreturn.presentation.components.root.DefaultGoodsReturnRootComponent.Config

/**
 * Transform that drops the top configuration when returning to the shipment list,
 * keeping at least one in the stack.
 */
internal object ReturnToShipmentListPopTransform : (List<Config>) -> List<Config> {

    override operator fun invoke(stack: List<Config>): List<Config> {
        // [A, B, C] becomes [A, B]; [A] stays [A], so a paired completion sees no size drop.
        return stack
            .takeIf { it.size > 1 }
            ?.dropLast(1)
            ?: stack
    }
}

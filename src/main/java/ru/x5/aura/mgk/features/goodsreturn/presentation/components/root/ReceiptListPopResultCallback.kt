/*
 * Builds a stack-change callback that ignores both stack lists and passes the receipt selected in
 * the route to the create component as a ReceiptSelected intent.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.root

import ru.x5.aura.mgk.features.goodsreturn.presentation.components.creation.GoodsReturnCreateComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.receiptlist.GoodsReturnReceiptListComponent

/**
 * When createComponent is null the safe call skips its argument, so the cast never runs; otherwise
 * a route other than BackWithResult throws ClassCastException.
 */
@Suppress("FunctionNaming")
fun ReceiptListPopResultCallback(
    root: DefaultGoodsReturnRootComponent,
    route: GoodsReturnReceiptListComponent.Route,
): (List<DefaultGoodsReturnRootComponent.Config>, List<DefaultGoodsReturnRootComponent.Config>) -> Unit =
    { _, _ ->
        root.createComponent?.postIntent(
            GoodsReturnCreateComponent.Intent.ReceiptSelected(
                (route as GoodsReturnReceiptListComponent.Route.BackWithResult).selected,
            ),
        )
    }

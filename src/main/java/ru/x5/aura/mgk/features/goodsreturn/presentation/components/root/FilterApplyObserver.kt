/*
 * Completion callback that, once the stack has changed, sends the filter carried by the route to
 * the list component as a SetFilter intent.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.root

import ru.x5.aura.mgk.features.goodsreturn.presentation.components.list.GoodsReturnListComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.list.filter.GoodsReturnFilterComponent

// After the pop, applies the chosen filter to the list screen.
internal class FilterApplyObserver(
    private val root: DefaultGoodsReturnRootComponent,
    private val route: GoodsReturnFilterComponent.Route,
) : (List<DefaultGoodsReturnRootComponent.Config>, List<DefaultGoodsReturnRootComponent.Config>) -> Unit {

    override fun invoke(
        newStack: List<DefaultGoodsReturnRootComponent.Config>,
        oldStack: List<DefaultGoodsReturnRootComponent.Config>,
    ) {
        // Nothing is sent if listComponent is null; a route other than ApplyResult makes the cast
        // throw ClassCastException.
        root.listComponent?.postIntent(
            GoodsReturnListComponent.Intent.SetFilter((route as GoodsReturnFilterComponent.Route.ApplyResult).filter)
        )
    }
}

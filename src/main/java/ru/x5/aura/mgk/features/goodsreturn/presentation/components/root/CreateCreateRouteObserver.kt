/*
 * Runs as a completion callback after a stack change and then starts a second navigation that
 * pushes the positions screen for the claim carried by the route.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.root

import ru.x5.aura.mgk.features.goodsreturn.presentation.components.creation.GoodsReturnCreateComponent

// After the pop, opens the positions screen of the created claim.
internal class CreateCreateRouteObserver(
    private val root: DefaultGoodsReturnRootComponent,
    private val route: GoodsReturnCreateComponent.Route,
) : (List<DefaultGoodsReturnRootComponent.Config>, List<DefaultGoodsReturnRootComponent.Config>) -> Unit {

    override fun invoke(
        newStack: List<DefaultGoodsReturnRootComponent.Config>,
        oldStack: List<DefaultGoodsReturnRootComponent.Config>,
    ) {
        // The route must be Created; any other route makes this cast throw ClassCastException.
        val created = route as GoodsReturnCreateComponent.Route.Created
        with(root.navigation) {
            // The nested call appends GoodsReturnPositions built from the claim id and false, and
            // finishes with an observer that does nothing.
            navigate(
                transformer = CreateCreateNestedAppendConfig(
                    configuration = DefaultGoodsReturnRootComponent.Config.GoodsReturnPositions(created.claimId, false),
                ),
                onComplete = CreateCreateNestedNoOpObserver(),
            )
        }
    }
}

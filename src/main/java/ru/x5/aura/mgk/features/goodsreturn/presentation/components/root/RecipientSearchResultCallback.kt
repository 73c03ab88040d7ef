/*
 * Builds a stack-change callback that hands the recipient selected in the route to whichever child
 * of the root stack is active when the callback runs. Create and Filter children each receive
 * their own RecipientSelected intent, any other active child is left untouched, and both stack
 * lists passed in are ignored.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.root

import com.arkivanov.decompose.router.stack.active
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.creation.GoodsReturnCreateComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.list.filter.GoodsReturnFilterComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.recipientsearch.GoodsReturnRecipientSearchComponent

/**
 * The route is cast to BackWithResult only inside the Create and Filter branches, so another route
 * variant throws ClassCastException there but passes unnoticed when some other child is active.
 */
@Suppress("FunctionNaming")
fun RecipientSearchResultCallback(
    root: DefaultGoodsReturnRootComponent,
    route: GoodsReturnRecipientSearchComponent.Route,
): (List<DefaultGoodsReturnRootComponent.Config>, List<DefaultGoodsReturnRootComponent.Config>) -> Unit =
    { _, _ ->
        val child = root.stack.active.instance

        when (child) {
            is GoodsReturnRootComponent.Child.Create -> {
                child.component.postIntent(
                    GoodsReturnCreateComponent.Intent.RecipientSelected(
                        (route as GoodsReturnRecipientSearchComponent.Route.BackWithResult).selected,
                    ),
                )
            }

            is GoodsReturnRootComponent.Child.Filter -> {
                child.component.postIntent(
                    GoodsReturnFilterComponent.Intent.RecipientSelected(
                        (route as GoodsReturnRecipientSearchComponent.Route.BackWithResult).selected,
                    ),
                )
            }

            else -> Unit
        }
    }

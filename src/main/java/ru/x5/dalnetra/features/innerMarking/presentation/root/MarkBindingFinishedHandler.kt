/*
 * Runs after a mark-binding navigation change and gets the new and old config stacks. It does not
 * use the lists it is given: it reads the root component's current stack at call time. When the
 * active child there is the position list, it posts that screen a MarkBinded intent. The intent
 * carries the PLU taken from the route's Finish value.
 */
package ru.x5.dalnetra.features.innerMarking.presentation.root

import ru.x5.dalnetra.features.innerMarking.presentation.markBinding.component.InnerMarkingMarkBindingComponent
import ru.x5.dalnetra.features.innerMarking.presentation.positionList.component.InnerMarkingPositionComponent

private class MarkBindingFinishedHandler(
    private val component: DefaultInnerMarkingRootComponent,
    private val route: InnerMarkingMarkBindingComponent.Route,
) : (List<DefaultInnerMarkingRootComponent.Config>, List<DefaultInnerMarkingRootComponent.Config>) -> Unit {
    override fun invoke(
        newStack: List<DefaultInnerMarkingRootComponent.Config>,
        oldStack: List<DefaultInnerMarkingRootComponent.Config>,
    ) {
        if (newStack.size < oldStack.size) {
        }
        val stackValue = component.stack.value
        // If the active child is any other screen, the as? cast gives null and the ?. chain posts
        // no intent.
        val positionListChild = stackValue.active.instance as? InnerMarkingRootComponent.Child.PositionList
        // Передаём экрану списка позиций PLU с привязанной маркой.
        positionListChild?.component?.postIntent(
            InnerMarkingPositionComponent.Intent.MarkBinded(
                (route as InnerMarkingMarkBindingComponent.Route.Finish).pluWithBindedMark,
            ),
        )
    }
}

/*
 * Callback taking two config lists that returns Unit without reading either one, so it has no
 * effect when invoked.
 */
package ru.x5.dalnetra.features.innerMarking.presentation.root

private class PositionPushNoOpLast : (
    List<DefaultInnerMarkingRootComponent.Config>,
    List<DefaultInnerMarkingRootComponent.Config>,
) -> Unit {
    override fun invoke(list: List<DefaultInnerMarkingRootComponent.Config>, list1: List<DefaultInnerMarkingRootComponent.Config>) = Unit
}

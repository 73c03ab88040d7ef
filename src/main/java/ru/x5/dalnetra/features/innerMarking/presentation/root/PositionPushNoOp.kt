/*
 * Callback over two config lists that reads neither of them and returns Unit, so calling it
 * changes nothing.
 */
package ru.x5.dalnetra.features.innerMarking.presentation.root

private class PositionPushNoOp : (
    List<DefaultInnerMarkingRootComponent.Config>,
    List<DefaultInnerMarkingRootComponent.Config>,
) -> Unit {
    override fun invoke(list: List<DefaultInnerMarkingRootComponent.Config>, list1: List<DefaultInnerMarkingRootComponent.Config>) = Unit
}

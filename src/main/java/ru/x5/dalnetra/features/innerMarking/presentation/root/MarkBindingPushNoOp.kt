/*
 * Callback taking two config lists whose invoke ignores both and returns Unit, so it adds no
 * behavior.
 */
package ru.x5.dalnetra.features.innerMarking.presentation.root

private class MarkBindingPushNoOp : (
    List<DefaultInnerMarkingRootComponent.Config>,
    List<DefaultInnerMarkingRootComponent.Config>,
) -> Unit {
    override fun invoke(list: List<DefaultInnerMarkingRootComponent.Config>, list1: List<DefaultInnerMarkingRootComponent.Config>) = Unit
}

/*
 * Two-list config callback whose invoke ignores both arguments and returns Unit, leaving any stack
 * untouched.
 */
package ru.x5.dalnetra.features.innerMarking.presentation.root

private class PositionPushNoOpCopy : (
    List<DefaultInnerMarkingRootComponent.Config>,
    List<DefaultInnerMarkingRootComponent.Config>,
) -> Unit {
    override fun invoke(list: List<DefaultInnerMarkingRootComponent.Config>, list1: List<DefaultInnerMarkingRootComponent.Config>) = Unit
}

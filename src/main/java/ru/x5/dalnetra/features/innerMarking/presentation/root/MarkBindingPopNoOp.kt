/*
 * Two-stack callback that checks whether the new stack is shorter than the old one, yet does
 * nothing in either case.
 */
package ru.x5.dalnetra.features.innerMarking.presentation.root

private class MarkBindingPopNoOp : (
    List<DefaultInnerMarkingRootComponent.Config>,
    List<DefaultInnerMarkingRootComponent.Config>,
) -> Unit {
    override fun invoke(newStack: List<DefaultInnerMarkingRootComponent.Config>, oldStack: List<DefaultInnerMarkingRootComponent.Config>) {
        if (newStack.size < oldStack.size) {
        }
    }
}

/*
 * Callback over the new and old position stacks that compares their sizes but has no effect for
 * any input, shorter or not.
 */
package ru.x5.dalnetra.features.innerMarking.presentation.root

private class PositionPopNoOp : (
    List<DefaultInnerMarkingRootComponent.Config>,
    List<DefaultInnerMarkingRootComponent.Config>,
) -> Unit {
    override fun invoke(newStack: List<DefaultInnerMarkingRootComponent.Config>, oldStack: List<DefaultInnerMarkingRootComponent.Config>) {
        if (newStack.size < oldStack.size) {
        }
    }
}

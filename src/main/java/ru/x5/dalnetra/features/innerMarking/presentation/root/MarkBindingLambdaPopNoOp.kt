/*
 * Callback over the new and old config stacks that compares their sizes but changes no state and
 * calls nothing, whatever the lists hold.
 */
package ru.x5.dalnetra.features.innerMarking.presentation.root

private class MarkBindingLambdaPopNoOp : (
    List<DefaultInnerMarkingRootComponent.Config>,
    List<DefaultInnerMarkingRootComponent.Config>,
) -> Unit {
    override fun invoke(newStack: List<DefaultInnerMarkingRootComponent.Config>, oldStack: List<DefaultInnerMarkingRootComponent.Config>) {
        if (newStack.size < oldStack.size) {
        }
    }
}

/*
 * Two-list config callback that discards both arguments and returns Unit, leaving navigation state
 * exactly as it was.
 */
package ru.x5.dalnetra.features.innerMarking.presentation.root

private class MarkBindingPushNoOpCopy : (
    List<DefaultInnerMarkingRootComponent.Config>,
    List<DefaultInnerMarkingRootComponent.Config>,
) -> Unit {
    override fun invoke(list: List<DefaultInnerMarkingRootComponent.Config>, list1: List<DefaultInnerMarkingRootComponent.Config>) = Unit
}

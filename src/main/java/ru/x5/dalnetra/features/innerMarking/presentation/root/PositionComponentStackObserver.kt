/*
 * Stack-change callback that receives the new and old configuration lists and compares their sizes
 * to detect that entries were popped.
 */
package ru.x5.dalnetra.features.innerMarking.presentation.root

class PositionComponentStackObserver : (List<DefaultInnerMarkingRootComponent.Config>, List<DefaultInnerMarkingRootComponent.Config>) -> Unit {

    override fun invoke(newStack: List<DefaultInnerMarkingRootComponent.Config>, oldStack: List<DefaultInnerMarkingRootComponent.Config>) {
        if (newStack.size < oldStack.size) {

        }
    }
}

/*
 * Stack-change callback that accepts the new and old configuration lists and performs no work with
 * either.
 */
package ru.x5.dalnetra.features.innerMarking.presentation.root

class ReceiptComponentStackObserver : (List<DefaultInnerMarkingRootComponent.Config>, List<DefaultInnerMarkingRootComponent.Config>) -> Unit {

    override fun invoke(newStack: List<DefaultInnerMarkingRootComponent.Config>, oldStack: List<DefaultInnerMarkingRootComponent.Config>) {

    }
}

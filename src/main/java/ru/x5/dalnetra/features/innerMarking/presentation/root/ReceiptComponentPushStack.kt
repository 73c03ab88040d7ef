/*
 * Push transform that appends its captured configuration to the current stack, so [A] with B gives
 * [A, B]; it does not check for duplicates.
 */
package ru.x5.dalnetra.features.innerMarking.presentation.root

class ReceiptComponentPushStack(
    private val configuration: DefaultInnerMarkingRootComponent.Config,
) : (List<DefaultInnerMarkingRootComponent.Config>) -> List<DefaultInnerMarkingRootComponent.Config> {

    override fun invoke(current: List<DefaultInnerMarkingRootComponent.Config>): List<DefaultInnerMarkingRootComponent.Config> {
        return current + configuration
    }
}

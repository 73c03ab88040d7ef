package ru.x5.dalnetra.features.innerMarking.presentation.root

object ScannerPositionListPopStack : (List<DefaultInnerMarkingRootComponent.Config>) -> List<DefaultInnerMarkingRootComponent.Config> {

    override fun invoke(stack: List<DefaultInnerMarkingRootComponent.Config>): List<DefaultInnerMarkingRootComponent.Config> {
        // Keeps at least one entry; [A, B] becomes [A].
        return stack.takeIf { it.size > 1 }?.dropLast(1) ?: stack
    }
}

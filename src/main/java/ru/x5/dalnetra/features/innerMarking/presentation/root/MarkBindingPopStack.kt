package ru.x5.dalnetra.features.innerMarking.presentation.root

/**
 * Удобная реализация popStack для mark binding-а: удаляет верхний конфиг,
 * если в back stack больше одного.
 */
internal object MarkBindingPopStack : (List<DefaultInnerMarkingRootComponent.Config>) -> List<DefaultInnerMarkingRootComponent.Config> {
    /**
     * Never empties the stack: [A, B, C] becomes [A, B], while [A] and an empty list come back
     * unchanged.
     */
    override fun invoke(stack: List<DefaultInnerMarkingRootComponent.Config>): List<DefaultInnerMarkingRootComponent.Config> =
        if (stack.size > 1) stack.dropLast(1) else stack
}

package ru.x5.dalnetra.features.innerMarking.presentation.root

/**
 * Удобная реализация popStack для mark binding-а: удаляет верхний конфиг,
 * если в back stack больше одного.
 */
private object MarkBindingLambdaPopStack : (List<DefaultInnerMarkingRootComponent.Config>) -> List<DefaultInnerMarkingRootComponent.Config> {
    /**
     * An empty or single-element stack is returned as is, so the bottom config is never removed.
     */
    override fun invoke(stack: List<DefaultInnerMarkingRootComponent.Config>): List<DefaultInnerMarkingRootComponent.Config> =
        if (stack.size > 1) stack.dropLast(1) else stack
}

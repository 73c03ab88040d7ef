package ru.x5.dalnetra.features.innerMarking.presentation.root

/**
 * Коллбек "navigator.push(config)" для mark binding: добавляет конфиг поверх текущего стека.
 */
private class MarkBindingPushConfig(
    private val configuration: DefaultInnerMarkingRootComponent.Config,
) : (List<DefaultInnerMarkingRootComponent.Config>) -> List<DefaultInnerMarkingRootComponent.Config> {
    /**
     * Returns a new list with configuration on top, so [A] becomes [A, B]. A config already in the
     * stack is appended again.
     */
    override fun invoke(stack: List<DefaultInnerMarkingRootComponent.Config>): List<DefaultInnerMarkingRootComponent.Config> =
        stack + configuration
}

package ru.x5.dalnetra.features.innerMarking.presentation.root

/**
 * Коллбек "navigator.push(config)" для списка позиций: добавляет конфиг поверх текущего стека.
 */
private class PositionPushConfig(
    private val configuration: DefaultInnerMarkingRootComponent.Config,
) : (List<DefaultInnerMarkingRootComponent.Config>) -> List<DefaultInnerMarkingRootComponent.Config> {
    /**
     * Never deduplicates: pushing B onto [A, B] gives [A, B, B]. The input list is left untouched.
     */
    override fun invoke(stack: List<DefaultInnerMarkingRootComponent.Config>): List<DefaultInnerMarkingRootComponent.Config> =
        stack + configuration
}

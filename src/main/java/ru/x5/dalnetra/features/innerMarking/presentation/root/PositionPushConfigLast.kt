package ru.x5.dalnetra.features.innerMarking.presentation.root

/**
 * Коллбек "navigator.push(config)" для списка позиций: добавляет конфиг поверх текущего стека.
 */
private class PositionPushConfigLast(
    private val configuration: DefaultInnerMarkingRootComponent.Config,
) : (List<DefaultInnerMarkingRootComponent.Config>) -> List<DefaultInnerMarkingRootComponent.Config> {
    /**
     * Works on an empty stack too: an empty list plus configuration gives the one-element stack
     * [configuration].
     */
    override fun invoke(stack: List<DefaultInnerMarkingRootComponent.Config>): List<DefaultInnerMarkingRootComponent.Config> =
        stack + configuration
}

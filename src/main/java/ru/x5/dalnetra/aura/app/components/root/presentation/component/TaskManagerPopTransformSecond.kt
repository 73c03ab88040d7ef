package ru.x5.dalnetra.aura.app.components.root.presentation.component

/* pop: убирает верхний элемент, если в стеке больше одного элемента */
object TaskManagerPopTransformSecond :
    (List<DefaultRootComponent.Config>) -> List<DefaultRootComponent.Config> {
    /**
     * [A, B] becomes [A]; [A] and an empty stack return unchanged.
     */
    override fun invoke(stack: List<DefaultRootComponent.Config>): List<DefaultRootComponent.Config> =
        stack.takeIf { it.size > 1 }?.dropLast(1) ?: stack
}

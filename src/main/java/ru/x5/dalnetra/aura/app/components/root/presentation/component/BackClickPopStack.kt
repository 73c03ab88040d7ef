package ru.x5.dalnetra.aura.app.components.root.presentation.component

/**
 * Drops the top configuration only if there are at least 2 screens in the stack.
 * Otherwise, the stack is returned unchanged.
 */
internal object BackClickPopStack : (List<DefaultRootComponent.Config>) -> List<DefaultRootComponent.Config> {
    /**
     * An empty or single-screen stack is returned as is; three screens become two.
     */
    override fun invoke(stack: List<DefaultRootComponent.Config>): List<DefaultRootComponent.Config> =
        if (stack.size > 1) {
            stack.dropLast(1)
        } else {
            stack
        }
}

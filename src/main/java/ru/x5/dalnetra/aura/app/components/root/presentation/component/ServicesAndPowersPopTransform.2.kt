/*
 * Drops the last config of a stack with at least two entries, for example [A, B] becomes [A]. A
 * single-entry stack is returned as is.
 */
package ru.x5.dalnetra.aura.app.components.root.presentation.component

private object ServicesAndPowersPopTransform : (List<DefaultRootComponent.Config>) -> List<DefaultRootComponent.Config> {
    override fun invoke(stack: List<DefaultRootComponent.Config>): List<DefaultRootComponent.Config> {
        return if (stack.size > 1) {
            stack.dropLast(1)
        } else {
            stack
        }
    }
}

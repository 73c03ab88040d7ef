/*
 * Removes the top config from a stack of two or more entries. Shorter stacks are returned
 * unchanged.
 */
package ru.x5.dalnetra.aura.app.components.root.presentation.component

private object StoreTeamPopTransform : (List<DefaultRootComponent.Config>) -> List<DefaultRootComponent.Config> {
    override fun invoke(stack: List<DefaultRootComponent.Config>): List<DefaultRootComponent.Config> {
        return if (stack.size > 1) {
            stack.dropLast(1)
        } else {
            stack
        }
    }
}

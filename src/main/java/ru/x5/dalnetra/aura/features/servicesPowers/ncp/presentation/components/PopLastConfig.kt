/*
 * Removes the top config from a stack but never empties it, so the last remaining entry stays.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components

class PopLastConfig : (List<DefaultConsumablesRootComponent.Config>) -> List<DefaultConsumablesRootComponent.Config> {
    override fun invoke(stack: List<DefaultConsumablesRootComponent.Config>): List<DefaultConsumablesRootComponent.Config> {
        // [A, B] becomes [A], while [A] and an empty stack are returned as given.
        return if (stack.size > 1) {
            stack.dropLast(1)
        } else {
            stack
        }
    }
}

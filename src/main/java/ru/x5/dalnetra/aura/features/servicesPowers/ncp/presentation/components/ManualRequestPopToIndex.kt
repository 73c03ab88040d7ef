/*
 * Trims a config stack down to a given position, as a function value that can be used as a stack
 * transform.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components

class ManualRequestPopToIndex(private val index: Int) :
    (List<DefaultConsumablesRootComponent.Config>) -> List<DefaultConsumablesRootComponent.Config> {
    /**
     * With index 1, the stack [A, B, C] becomes [A, B]; an index past the end keeps the whole
     * stack, and index -1 gives an empty list.
     */
    override fun invoke(it: List<DefaultConsumablesRootComponent.Config>): List<DefaultConsumablesRootComponent.Config> {
        // Оставляем элементы стека до index включительно
        return it.take(index + 1)
    }
}

/*
 * Cuts a config stack back to a given position, as a function value that can be used as a stack
 * transform.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components

class OrdersPopToIndex(private val index: Int) :
    (List<DefaultConsumablesRootComponent.Config>) -> List<DefaultConsumablesRootComponent.Config> {
    /**
     * With index 0, the stack [A, B] becomes [A]; an index past the end keeps every entry, and
     * index -1 empties it.
     */
    override fun invoke(it: List<DefaultConsumablesRootComponent.Config>): List<DefaultConsumablesRootComponent.Config> {
        // Оставляем элементы стека до index включительно
        return it.take(index + 1)
    }
}

/*
 * Cuts a config stack back so the entry at index is on top. For example, index 2 on five entries
 * keeps three.
 */
package ru.x5.una.kmp.features.expirationDates.presentstion.components.root

internal class TakeUpToIndex(private val index: Int) :
    (List<DefaultExpirationDateRootComponent.Config>) -> List<DefaultExpirationDateRootComponent.Config> {

    /**
     * take returns a shorter stack whole, and index -1 gives an empty list.
     */
    override fun invoke(stack: List<DefaultExpirationDateRootComponent.Config>): List<DefaultExpirationDateRootComponent.Config> =
        stack.take(index + 1)
}

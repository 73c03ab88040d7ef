/*
 * Callback given the new and old Config stacks after a pop; it compares their sizes to tell
 * whether the pop removed an entry.
 */
package ru.x5.una.kmp.features.expirationDates.presentstion.components.root

import ru.x5.una.kmp.features.expirationDates.presentstion.components.root.DefaultExpirationDateRootComponent.Config

internal class ExpirationDatesProductListPopObserver : (List<Config>, List<Config>) -> Unit {
    override fun invoke(newStack: List<Config>, oldStack: List<Config>) {
        // Old size 3 and new size 2 gives true; equal sizes give false.
        val isSuccess = newStack.size < oldStack.size
    }
}

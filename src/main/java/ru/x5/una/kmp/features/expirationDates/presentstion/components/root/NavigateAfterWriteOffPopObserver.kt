/*
 * Observer run after a pop. It calls the supplied onScannerResult callback only when the new stack
 * is smaller than the old one.
 */
package ru.x5.una.kmp.features.expirationDates.presentstion.components.root

import ru.x5.una.kmp.features.expirationDates.presentstion.components.root.DefaultExpirationDateRootComponent.Config

internal class NavigateAfterWriteOffPopObserver(
    private val onScannerResult: () -> Unit
) : (List<Config>, List<Config>) -> Unit {
    override fun invoke(newStack: List<Config>, oldStack: List<Config>) {
        val isSuccess = newStack.size < oldStack.size
        // If the pop left the size unchanged, such as when the transform returned the stack as is,
        // no callback fires.
        if (isSuccess) onScannerResult()
    }
}

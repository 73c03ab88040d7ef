/*
 * Zero-argument callback that forwards each call to the root component's onBackClicked.
 */
package ru.x5.una.kmp.features.expirationDates.presentstion.components.root

internal class ExpirationDatesScannerBackAction(
    private val rootComponent: DefaultExpirationDateRootComponent
) : () -> Unit {
    override fun invoke() = rootComponent.onBackClicked()
}

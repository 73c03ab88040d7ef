/*
 * Callback that receives the new and old Config stacks after a push; its body does nothing with
 * either list.
 */
package ru.x5.una.kmp.features.expirationDates.presentstion.components.root

import ru.x5.una.kmp.features.expirationDates.presentstion.components.root.DefaultExpirationDateRootComponent.Config

internal class ExpirationDatesProductListPushObserver2 : (List<Config>, List<Config>) -> Unit{
    override fun invoke(newStack: List<Config>, oldStack: List<Config>) {}
}

package ru.x5.una.kmp.features.expirationDates.presentstion.components.root

import ru.x5.una.kmp.features.expirationDates.presentstion.components.root.DefaultExpirationDateRootComponent.Config

internal class MovementsListPopObserver : (List<Config>, List<Config>) -> Unit {
    override fun invoke(newStack: List<Config>, oldStack: List<Config>) {
        // This is false when the transform kept a single-entry stack, since both sizes match.
        val isSuccess = newStack.size < oldStack.size
    }
}

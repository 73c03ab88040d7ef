/*
 * Error callback that ignores the throwable, for callers that need no onError action.
 */
package ru.x5.dalnetra.features.basketProducts.presentation.basket.component

object LaunchWithErrorLoadingOnError : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {}
}

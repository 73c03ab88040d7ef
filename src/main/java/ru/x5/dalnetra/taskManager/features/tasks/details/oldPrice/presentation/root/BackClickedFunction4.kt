/*
 * Zero-argument callback. Each call is passed straight to the root's onBackClicked.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.presentation.root

internal class BackClickedFunction4(private val root: DefaultOldPriceRootComponent) : Function0<Unit> {
    override fun invoke() {
        root.onBackClicked()
    }
}

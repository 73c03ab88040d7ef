/*
 * Lets callers pass intent posting around as a plain function that forwards each intent to the
 * screen component.
 */
package ru.x5.dalnetra.aura.features.reMain.screen.presentation.component

internal class ReMainScreenPostIntent(
    private val screenComponent: ReMainScreenComponent,
) {
    operator fun invoke(intent: ReMainScreenComponent.Intent) {
        screenComponent.postIntent(intent)
    }
}

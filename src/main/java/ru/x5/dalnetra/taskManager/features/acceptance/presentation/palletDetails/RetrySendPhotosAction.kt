/*
 * Packs a component and a callback into a no-argument function that passes the callback to
 * trySendPhotos.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletDetails

internal class RetrySendPhotosAction(
    private val component: DefaultPalletDetailsComponent,
    private val onSuccess: () -> Unit
) : () -> Unit {
    override fun invoke() {
        component.trySendPhotos(onSuccess)
    }
}

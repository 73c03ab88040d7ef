/*
 * On the first create event, shows an optional message and then requests loading of the positions.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.quality.positions

import com.arkivanov.essenty.lifecycle.Lifecycle
import kotlinx.coroutines.launch

internal class ReclamationQualityPositionsCreateCallback(
    private val lifecycle: Lifecycle,
    private val initialMessage: String?,
    private val component: DefaultReclamationQualityPositionsComponent,
) : Lifecycle.Callbacks {
    override fun onCreate() {
        // One-shot: runs only on the first create event
        lifecycle.unsubscribe(this)
        // A null or empty message means no snackbar, but the load below still runs.
        if (!initialMessage.isNullOrEmpty()) {
            // This is launched on the component's scope, so the intent below is posted without
            // waiting for the snackbar.
            component.launch {
                component.showInfoSnackbar(initialMessage)
            }
        }
        component.postIntent(ReclamationQualityPositionsComponent.Intent.GetPositions)
    }
}

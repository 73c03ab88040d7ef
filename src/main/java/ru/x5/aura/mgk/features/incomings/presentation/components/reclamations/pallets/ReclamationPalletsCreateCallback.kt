/*
 * On the component's create event, shows its pending message in an info snackbar if one exists.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.pallets

import com.arkivanov.essenty.lifecycle.Lifecycle
import kotlinx.coroutines.launch

class ReclamationPalletsCreateCallback(
    private val lifecycle: Lifecycle,
    private val component: DefaultReclamationPalletsComponent
) : Lifecycle.Callbacks {
    override fun onCreate() {
        // Unsubscribing before anything else means this body runs at most once for this lifecycle.
        lifecycle.unsubscribe(this)
        // A null or empty message shows nothing, and the snackbar call is launched from the
        // component because it suspends.
        component.message?.takeIf { it.isNotEmpty() }?.let { message ->
            component.launch {
                component.showInfoSnackbar(message)
            }
        }
    }
}

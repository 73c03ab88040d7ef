/*
 * Runs once, on create: it detaches itself from the lifecycle, then launches a coroutine on the
 * component that shows a non-empty initial message in an info dialog.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions

import com.arkivanov.essenty.lifecycle.Lifecycle
import kotlinx.coroutines.launch

class DoOnCreateCallback(
    private val lifecycle: Lifecycle,
    private val initMessage: String?,
    private val component: DefaultReclamationQuantityPositionsComponent,
) : Lifecycle.Callbacks {
    override fun onCreate() {
        lifecycle.unsubscribe(this)
        // A null or empty message skips the launch.
        if (!initMessage.isNullOrEmpty()) {
            component.launch(block = InitMessageLaunchBlock(component, initMessage))
        }
    }
}

/*
 * On lifecycle start, launches a PalletsComponentStartBlock coroutine on the component. With
 * isOneTime true, only the first start does so; otherwise every start relaunches it.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.pallets.internal

import com.arkivanov.essenty.lifecycle.Lifecycle
import kotlinx.coroutines.launch

internal class OnStartCallback(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultInternalIncomingsPalletsComponent
) : Lifecycle.Callbacks {

    override fun onStart() {
        if (isOneTime)
            // Detaching happens before the launch, so a later start cannot trigger a second run.
            lifecycle.unsubscribe(this)

        // The component is used as the coroutine scope for the start block.
        component.launch(PalletsComponentStartBlock(component))
    }
}

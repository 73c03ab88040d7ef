/*
 * Lifecycle callback that, on each start, refreshes the excluded network for the screen data in a
 * coroutine launched on the component and posts an Init intent with the same data. In one-time
 * mode it detaches itself on the first start.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position

import com.arkivanov.essenty.lifecycle.Lifecycle
import kotlinx.coroutines.launch
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.model.ShipmentPositionScreenData

class DoOnStartCallbacks(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultShipmentPositionComponent,
    private val screenData: ShipmentPositionScreenData
) : Lifecycle.Callbacks {
    override fun onStart() {
            if(isOneTime) {
                // It unsubscribes before doing the work, so later onStart events skip this
                // callback when isOneTime is true.
                lifecycle.unsubscribe(this)
            }
            component.launch {
                component.updateExcludedNetwork(screenData)
            }
            // Init is posted right away, without waiting for the launched update to finish.
            component.postIntent(ShipmentPositionComponent.Intent.Init(screenData))
        }
}

/*
 * A lifecycle callback that, on start, posts an Init intent carrying the component's current bag
 * barcode.
 */
package ru.x5.dalnetra.features.fivePost.obtainBags.presentation.component

import com.arkivanov.essenty.lifecycle.Lifecycle

class DoOnStartCallback(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultObtainBagsBagDetailsComponent,
) : Lifecycle.Callbacks {
    override fun onStart() {
        // A one-time callback removes itself first, so later restarts do not post Init again.
        if (isOneTime) {
            lifecycle.unsubscribe(this)
        }
        component.postIntent(
            UnaMigrationObtainBagsBagDetailsComponent.Intent.Init(
                barcode = component.bagBarcode
            )
        )
    }
}

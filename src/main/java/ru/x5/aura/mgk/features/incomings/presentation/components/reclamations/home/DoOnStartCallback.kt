/*
 * A lifecycle callback that asks the component to reload the reclamation list on start, either on
 * every start or on the first one only.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.home

import com.arkivanov.essenty.lifecycle.Lifecycle

class DoOnStartCallback(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultReclamationsHomeComponent,
) : Lifecycle.Callbacks {
    override fun onStart() {
        if (isOneTime) {
            // Одноразовый коллбэк отписывается после первого старта
            lifecycle.unsubscribe(this)
        }

        // Posted after unsubscribing, so a one-time callback still triggers this first load.
        component.postIntent(ReclamationsHomeComponent.Intent.GetList)
    }
}

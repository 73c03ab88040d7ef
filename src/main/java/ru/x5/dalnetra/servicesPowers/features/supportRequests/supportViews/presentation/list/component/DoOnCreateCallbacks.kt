package ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.presentation.list.component

import com.arkivanov.essenty.lifecycle.Lifecycle

/**
 * One-shot lifecycle callback that initializes the component on create.
 */
class DoOnCreateCallbacks(
    private val lifecycle: Lifecycle,
    private val component: DefaultSupportRequestsListComponent,
) : Lifecycle.Callbacks {

    override fun onCreate() {
        // Unsubscribing first makes handleInit run once and drops the lifecycle's reference to
        // this callback.
        lifecycle.unsubscribe(this)
        component.handleInit()
    }
}

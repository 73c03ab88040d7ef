/*
 * Lifecycle callback that runs the component's initialisation on start, either on every start or,
 * when isOneTime is set, only on the first.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.presentation

import com.arkivanov.essenty.lifecycle.Lifecycle

internal class InitOnStartCallback(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val owner: DefaultSupportRequestsCommentsComponent,
) : Lifecycle.Callbacks {
    override fun onStart() {
        if (isOneTime) lifecycle.unsubscribe(this)
        owner.handleInit()
    }
}

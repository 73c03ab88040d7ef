package ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents

// Forwards only open/close events; content visibility and focus events are ignored.
internal class OpenCloseLifecycleAnalytics(
    delegate: ComponentLifecycleAnalyticEvents,
) : ComponentLifecycleAnalyticEvents by delegate {
    /**
     * Members not overridden below still reach the delegate; these four return Unit and never call
     * it.
     */
    override fun contentVisible() = Unit
    override fun contentInvisible() = Unit
    override fun contentFocused() = Unit
    override fun contentUnfocused() = Unit
}

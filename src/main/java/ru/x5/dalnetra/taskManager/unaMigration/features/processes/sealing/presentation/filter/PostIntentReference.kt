/*
 * Wraps a receiver as a one-argument function on FilterComponent.Intent, so that a component's
 * postIntent can be passed as a callback.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.filter

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to FilterComponent.postIntent on the given receiver.
internal class PostIntentReference(receiver: Any) :
    FunctionReferenceImpl(1, receiver, FilterComponent::class.java, "postIntent", "postIntent(Lru/x5/dalnetra/platform/core/ui/decompose/mvi/UiIntent;)V", 0),
    (FilterComponent.Intent) -> Any? {
    /**
     * The receiver is cast to FilterComponent on each call, so a receiver of another type fails
     * when invoked, not when constructed.
     */
    override fun invoke(p1: FilterComponent.Intent) =
        (receiver as FilterComponent).postIntent(p1)
}

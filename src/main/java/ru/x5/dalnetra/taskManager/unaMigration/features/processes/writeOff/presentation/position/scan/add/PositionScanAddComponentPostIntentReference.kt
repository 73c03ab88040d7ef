/*
 * Adapts a PositionScanAddComponent into a one-argument function that forwards each Intent to its
 * postIntent.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.add

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to PositionScanAddComponent.postIntent.
private class PositionScanAddComponentPostIntentReference(
    receiver: Any?
) : FunctionReferenceImpl(
    1, receiver, PositionScanAddComponent::class.java, "postIntent",
    "postIntent(Lru/x5/dalnetra/platform/core/ui/decompose/mvi/UiIntent;)V", 0
), Function1<PositionScanAddComponent.Intent, Any?> {
    /**
     * Casts the stored receiver on every call, so a receiver of another type fails with
     * ClassCastException.
     */
    override fun invoke(p0: PositionScanAddComponent.Intent) {
        (receiver as PositionScanAddComponent).postIntent(p0)
    }
}

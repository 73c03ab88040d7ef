/*
 * Wraps a component instance as a one-argument function, so intents can be handed to code that
 * expects a Function1 and are forwarded to postIntent.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.delete

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound function reference to PositionScanDeleteComponent.postIntent.
internal class PostIntentReference(boundReceiver: Any?) :
    FunctionReferenceImpl(
        1,
        boundReceiver,
        PositionScanDeleteComponent::class.java,
        "postIntent",
        "postIntent(Lru/x5/dalnetra/platform/core/ui/decompose/mvi/UiIntent;)V",
        0
    ),
    Function1<PositionScanDeleteComponent.Intent, Any?> {
    /**
     * The cast runs on every call, so a receiver of the wrong type fails here rather than when the
     * reference is built.
     */
    override fun invoke(p: PositionScanDeleteComponent.Intent) {
        (this.receiver as PositionScanDeleteComponent).postIntent(p)
    }
}

/*
 * Wraps a bound receiver as a one-argument function of Intent that forwards every call to that
 * receiver's postIntent, so postIntent can be passed wherever such a function is expected.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.manufacture.presentation.detail

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

private class ManufactureDetailPostIntentReference(boundReceiver: Any?) : FunctionReferenceImpl(
    1,
    boundReceiver,
    ManufactureDetailComponent::class.java,
    "postIntent",
    "postIntent(Lru/x5/dalnetra/platform/core/ui/decompose/mvi/UiIntent;)V",
    0,
), Function1<ManufactureDetailComponent.Intent, Any?> {
    /**
     * The receiver must be a non-null ManufactureDetailComponent, or the cast throws.
     */
    override fun invoke(p1: ManufactureDetailComponent.Intent) {
        (receiver as ManufactureDetailComponent).postIntent(p1)
    }
}

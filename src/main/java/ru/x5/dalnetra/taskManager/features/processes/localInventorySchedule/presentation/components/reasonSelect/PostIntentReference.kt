/*
 * Wraps a component as a one-argument intent callback whose reflective identity is that
 * component's postIntent method.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.reasonSelect

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to ReasonSelectBottomSheetComponent.postIntent, used as the intent callback.
internal class PostIntentReference(receiver: Any?) : FunctionReferenceImpl(
    1,
    receiver,
    ReasonSelectBottomSheetComponent::class.java,
    "postIntent",
    "postIntent(Lru/x5/dalnetra/platform/core/ui/decompose/mvi/UiIntent;)V",
    0,
),
    (ReasonSelectBottomSheetComponent.Intent) -> Unit {

    /**
     * Casts the bound receiver on every call, so a receiver that is not a
     * ReasonSelectBottomSheetComponent fails here with ClassCastException.
     */
    override fun invoke(intent: ReasonSelectBottomSheetComponent.Intent) {
        (receiver as ReasonSelectBottomSheetComponent).postIntent(intent)
    }
}

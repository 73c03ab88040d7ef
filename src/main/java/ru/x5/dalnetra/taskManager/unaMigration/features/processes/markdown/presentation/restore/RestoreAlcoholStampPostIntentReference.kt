/*
 * Wraps a receiver as a one-argument function that forwards each Intent to
 * RestoreAlcoholStampComponent.postIntent, recording the name and JVM signature for reflection and
 * equality.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.restore

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to RestoreAlcoholStampComponent.postIntent on the given receiver
class RestoreAlcoholStampPostIntentReference(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        RestoreAlcoholStampComponent::class.java,
        "postIntent",
        "postIntent(Lru/x5/dalnetra/platform/core/ui/decompose/mvi/UiIntent;)V",
        0
    ), Function1<RestoreAlcoholStampComponent.Intent, Any?> {

    /**
     * The receiver is cast on every call, so a receiver that is not the component fails here with
     * ClassCastException.
     */
    override fun invoke(
        p0: RestoreAlcoholStampComponent.Intent
    ) =
        (receiver as RestoreAlcoholStampComponent).postIntent(p0)

}

/*
 * Wraps a PlanogramPlacementComponent so that its postIntent method can be passed wherever a
 * one-argument function of Intent is expected.
 */
package ru.x5.dalnetra.taskManager.features.products.placement.presentation.component

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound function reference to PlanogramPlacementComponent::postIntent.
private class PostIntentReference(receiver: PlanogramPlacementComponent) :
    FunctionReferenceImpl(1, receiver, PlanogramPlacementComponent::class.java, "postIntent", "postIntent(Lru/x5/dalnetra/platform/core/ui/decompose/mvi/UiIntent;)V", 0),
    Function1<PlanogramPlacementComponent.Intent, Any?> {

    /**
     * Casts the stored receiver back to the component and forwards the intent; arity 1 matches
     * this single parameter.
     */
    override fun invoke(p1: PlanogramPlacementComponent.Intent) = (receiver as PlanogramPlacementComponent).postIntent(p1)
}

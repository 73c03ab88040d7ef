/*
 * Wraps the component's route method in the same way, as a one-argument function of Route.
 */
package ru.x5.dalnetra.taskManager.features.products.placement.presentation.component

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound function reference to PlanogramPlacementComponent::route.
private class RouteReference(receiver: PlanogramPlacementComponent) :
    FunctionReferenceImpl(1, receiver, PlanogramPlacementComponent::class.java, "route", "route(Lru/x5/dalnetra/platform/core/ui/decompose/mvi/screen/UiRoute;)V", 0),
    Function1<PlanogramPlacementComponent.Route, Any?> {

    /**
     * Casts the receiver captured at construction back to the component and forwards the route to
     * it.
     */
    override fun invoke(p1: PlanogramPlacementComponent.Route) = (receiver as PlanogramPlacementComponent).route(p1)
}

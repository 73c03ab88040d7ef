/*
 * Callable bound to a receiver that invokes handleBackClick on it. Its reflection metadata names
 * the zero-argument, Unit-returning method of DefaultSupportRequestsCreationComponent.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation

import kotlin.jvm.internal.FunctionReferenceImpl

private class HandleBackClickReference(receiver: Any?) :
    FunctionReferenceImpl(
        0,
        receiver,
        DefaultSupportRequestsCreationComponent::class.java,
        "handleBackClick",
        "handleBackClick()V",
        0,
    ),
    Function0<Unit> {
    /**
     * A receiver of any other type throws ClassCastException here.
     */
    override fun invoke() {
        (receiver as DefaultSupportRequestsCreationComponent).handleBackClick()
    }
}

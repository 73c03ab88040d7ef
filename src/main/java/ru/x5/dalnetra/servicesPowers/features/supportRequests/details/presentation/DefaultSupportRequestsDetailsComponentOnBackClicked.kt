/*
 * Wraps a receiver as a zero-argument function that calls onBackClicked on it.
 * FunctionReferenceImpl carries the owner class, name and JVM signature as reflection metadata.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.details.presentation

import kotlin.jvm.internal.FunctionReferenceImpl

private class DefaultSupportRequestsDetailsComponentOnBackClicked(
    receiver: Any,
) : FunctionReferenceImpl(
    /* arity = */ 0,
    /* receiver = */ receiver,
    /* owner = */ DefaultSupportRequestsDetailsComponent::class.java,
    /* name = */ "onBackClicked",
    /* signature = */ "onBackClicked()V",
    /* flags = */ 0,
),
    () -> Unit {
    /**
     * The receiver must be a DefaultSupportRequestsDetailsComponent, or the cast throws
     * ClassCastException when invoked.
     */
    override fun invoke() {
        (receiver as DefaultSupportRequestsDetailsComponent).onBackClicked()
    }
}

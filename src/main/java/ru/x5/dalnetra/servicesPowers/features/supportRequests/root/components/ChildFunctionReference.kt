/*
 * Wraps a root component as a two-argument function that turns a configuration and a component
 * context into a child, so child can be passed around as a function value bound to that component.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.root.components

import com.arkivanov.decompose.ComponentContext
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to [DefaultSupportRequestsRootComponent.child].
 */
private class ChildFunctionReference(receiver: DefaultSupportRequestsRootComponent) : FunctionReferenceImpl(
    2,
    receiver,
    DefaultSupportRequestsRootComponent::class.java,
    "child",
    "child(Lru/x5/dalnetra/servicesPowers/features/supportRequests/root/components/DefaultSupportRequestsRootComponent\$Config;Lcom/arkivanov/decompose/ComponentContext;)Lru/x5/dalnetra/servicesPowers/features/supportRequests/root/components/SupportRequestsRootComponent\$Child;",
    0
), (DefaultSupportRequestsRootComponent.Config, ComponentContext) -> SupportRequestsRootComponent.Child {
    /**
     * Casts the stored receiver back to the root component and forwards both arguments to child
     * unchanged; the cast holds because the constructor only accepts that type, and the superclass
     * arguments (arity 2, owner class, name, signature) describe that same member.
     */
    override fun invoke(
        p0: DefaultSupportRequestsRootComponent.Config,
        p1: ComponentContext
    ): SupportRequestsRootComponent.Child = (receiver as DefaultSupportRequestsRootComponent).child(p0, p1)
}

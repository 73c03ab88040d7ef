/*
 * Adapts a DefaultFivePostRootComponent instance into a two-argument function object, so its child
 * method can be passed wherever a (Config, ComponentContext) -> Child factory is expected.
 */
package ru.x5.dalnetra.features.fivePost.shell.presentation.component

import com.arkivanov.decompose.ComponentContext
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to DefaultFivePostRootComponent.child, used as the stack's child factory.
private class ChildReference(receiver: Any) :
    FunctionReferenceImpl(
        /* arity = */ 2,
        /* receiver = */ receiver,
        /* owner = */ DefaultFivePostRootComponent::class.java,
        /* name = */ "child",
        /* signature = */ "child(Lru/x5/dalnetra/features/fivePost/shell/presentation/component/DefaultFivePostRootComponent${'$'}Config;Lcom/arkivanov/decompose/ComponentContext;)Lru/x5/dalnetra/features/fivePost/shell/presentation/component/FivePostRootComponent${'$'}Child;",
        /* flags = */ 0,
    ),
    (DefaultFivePostRootComponent.Config, ComponentContext) -> FivePostRootComponent.Child {
    /**
     * The stored receiver is cast back on every call, so building this with any other object type
     * fails with ClassCastException only when it is invoked.
     */
    override fun invoke(p0: DefaultFivePostRootComponent.Config, p1: ComponentContext): FivePostRootComponent.Child =
        (receiver as DefaultFivePostRootComponent).child(p0, p1)
}

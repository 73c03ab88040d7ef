/*
 * Adapts a DefaultMarkdownListRootComponent into a two-argument function that turns a Config and a
 * ComponentContext into a stack Child by calling that component's child method.
 */
package ru.x5.aura.mgk.features.markdown.presentation.root

import com.arkivanov.decompose.ComponentContext
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Passes arity 2, the bound receiver, the owning class, the method name and its JVM signature to
 * FunctionReferenceImpl, so the object describes itself as a bound reference to child.
 */
private class DefaultMarkdownListRootComponentStackChild(receiver: DefaultMarkdownListRootComponent) :
    FunctionReferenceImpl(
        2,
        receiver,
        DefaultMarkdownListRootComponent::class.java,
        "child",
        "child(Lru/x5/aura/mgk/features/markdown/presentation/root/DefaultMarkdownListRootComponent\$Config;Lcom/arkivanov/decompose/ComponentContext;)Lru/x5/aura/mgk/features/markdown/presentation/root/MarkdownListRootComponent\$Child;",
        0
    ),
    Function2<DefaultMarkdownListRootComponent.Config, ComponentContext, MarkdownListRootComponent.Child> {

    /**
     * The stored receiver is always the component given to the constructor, so the cast holds and
     * the call goes straight to its child method.
     */
    override fun invoke(
        p1: DefaultMarkdownListRootComponent.Config,
        p2: ComponentContext,
    ): MarkdownListRootComponent.Child =
        (this.receiver as DefaultMarkdownListRootComponent).child(p1, p2)
}

/*
 * Wraps DefaultReclamationsRootComponent.child as a two-argument function reference bound to a
 * receiver, so a configuration and a ComponentContext are turned into a
 * ReclamationsRootComponent.Child.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.root

import com.arkivanov.decompose.ComponentContext
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The receiver is typed Any, but invoke casts it to DefaultReclamationsRootComponent, so any other
 * object throws ClassCastException on the first call rather than at construction.
 */
internal class ReclamationsRootChildFactory(
    receiver: Any,
) : FunctionReferenceImpl(
    2,
    receiver,
    DefaultReclamationsRootComponent::class.java,
    "child",
    "child(Lru/x5/aura/mgk/features/incomings/presentation/components/reclamations/root/DefaultReclamationsRootComponent\$Config;Lcom/arkivanov/decompose/ComponentContext;)Lru/x5/aura/mgk/features/incomings/presentation/components/reclamations/root/ReclamationsRootComponent\$Child;",
    0,
), (DefaultReclamationsRootComponent.Config, ComponentContext) -> ReclamationsRootComponent.Child {
    override fun invoke(
        configuration: DefaultReclamationsRootComponent.Config,
        context: ComponentContext,
    ): ReclamationsRootComponent.Child {
        return (receiver as DefaultReclamationsRootComponent).child(
            configuration,
            context,
        )
    }
}

/*
 * Wraps a DefaultCOTaskRootComponent as a two-argument function that builds a
 * COTaskRootComponent.Child from a Config and a ComponentContext by calling createChild on it.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.root

import com.arkivanov.decompose.ComponentContext
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The arity 2, the owner as bound receiver, and the name plus JVM descriptor describe createChild
 * to Kotlin reflection.
 */
internal class CreateChildReference(
    owner: Any
) : FunctionReferenceImpl(
    2,
    owner,
    DefaultCOTaskRootComponent::class.java,
    "createChild",
    "createChild(Lru/x5/dalnetra/taskManager/features/tasks/details/co/presentation/root/DefaultCOTaskRootComponent\$Config;Lcom/arkivanov/decompose/ComponentContext;)Lru/x5/dalnetra/taskManager/features/tasks/details/co/presentation/root/COTaskRootComponent\$Child;",
    0
),
    Function2<DefaultCOTaskRootComponent.Config, ComponentContext, COTaskRootComponent.Child> {
    override fun invoke(
        p1: DefaultCOTaskRootComponent.Config,
        p2: ComponentContext
    ): COTaskRootComponent.Child {
        // The bound receiver is cast back on each call, so an owner of another type throws
        // ClassCastException here.
        return (receiver as DefaultCOTaskRootComponent).createChild(p1, p2)
    }
}

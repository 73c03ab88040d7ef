/*
 * Wraps the component's createChild as a (Config, ComponentContext) -> Child function value bound
 * to one receiver. The value also carries the owner class, method name and signature of the method
 * it forwards to.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.returnAndRelocation.root

import com.arkivanov.decompose.ComponentContext
import kotlin.jvm.internal.FunctionReferenceImpl
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.returnAndRelocation.root.UnaMigrationDefaultReturnAndRelocationRootComponent.Config

@Suppress("FunctionName")
private class CreateChildFunctionReference(receiver: Any) :
    FunctionReferenceImpl(
        2,
        receiver,
        UnaMigrationDefaultReturnAndRelocationRootComponent::class.java,
        "createChild",
        "createChild(Lru/x5/dalnetra/taskManager/unaMigration/features/processes/returnAndRelocation/root/UnaMigrationDefaultReturnAndRelocationRootComponent\$Config;Lcom/arkivanov/decompose/ComponentContext;)Lru/x5/dalnetra/taskManager/unaMigration/features/processes/returnAndRelocation/root/UnaMigrationReturnAndRelocationRootComponent\$Child;",
        0,
    ),
    (Config, ComponentContext) -> UnaMigrationReturnAndRelocationRootComponent.Child {

    override fun invoke(
        p1: Config,
        p2: ComponentContext
    ): UnaMigrationReturnAndRelocationRootComponent.Child {
        // The receiver is cast back on each call, so if it is not the root component, the call
        // fails here with a ClassCastException rather than at construction.
        return (receiver as UnaMigrationDefaultReturnAndRelocationRootComponent).createChild(
            p1,
            p2,
        )
    }
}

/*
 * Wraps a DefaultCOTaskRootComponent as a one-argument function that passes each
 * COTaskComponent.Route to its handleRoute and returns Unit.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.root

import kotlin.jvm.internal.FunctionReferenceImpl
import ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.task.COTaskComponent

internal class HandleRouteReference(
    owner: Any
) : FunctionReferenceImpl(
    1,
    owner,
    DefaultCOTaskRootComponent::class.java,
    "handleRoute",
    "handleRoute(Lru/x5/dalnetra/taskManager/features/tasks/details/co/presentation/task/COTaskComponent\$Route;)V",
    0
), Function1<COTaskComponent.Route, Unit> {
    /**
     * The receiver is cast on every call, so an owner of another type fails here with
     * ClassCastException.
     */
    override fun invoke(p1: COTaskComponent.Route) {
        (receiver as DefaultCOTaskRootComponent).handleRoute(p1)
    }
}

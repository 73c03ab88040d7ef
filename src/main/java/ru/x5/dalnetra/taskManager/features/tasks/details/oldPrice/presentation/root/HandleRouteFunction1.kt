/*
 * Callback that hands each OldPriceTaskComponent.Route it receives to the root's handleRoute
 * unchanged. It does no filtering, queuing or mapping.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.presentation.root

import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.presentation.task.OldPriceTaskComponent

internal class HandleRouteFunction1(private val root: DefaultOldPriceRootComponent) : Function1<OldPriceTaskComponent.Route, Unit> {
    override fun invoke(p1: OldPriceTaskComponent.Route) {
        root.handleRoute(p1)
    }
}

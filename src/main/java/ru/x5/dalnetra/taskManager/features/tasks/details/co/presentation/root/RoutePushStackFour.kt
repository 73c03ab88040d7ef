/*
 * Pushes the configuration given at construction: invoke returns a new list with it last, so [A]
 * becomes [A, B], and equal entries are kept.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.root

class RoutePushStackFour(
    private val configuration: DefaultCOTaskRootComponent.Config
) : (List<DefaultCOTaskRootComponent.Config>) -> List<DefaultCOTaskRootComponent.Config> {
    override fun invoke(stack: List<DefaultCOTaskRootComponent.Config>): List<DefaultCOTaskRootComponent.Config> =
        stack + configuration
}

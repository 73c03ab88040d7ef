/*
 * Returns a new stack with the captured configuration appended on top; the input list is not
 * modified.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.root

class DefaultCOTaskRootComponentHandleRoutePushDefault19(
    private val configuration: DefaultCOTaskRootComponent.Config,
) : (List<DefaultCOTaskRootComponent.Config>) -> List<DefaultCOTaskRootComponent.Config> {

    override fun invoke(stack: List<DefaultCOTaskRootComponent.Config>): List<DefaultCOTaskRootComponent.Config> {
        // There is no duplicate check, so a config already present gets a second copy.
        return stack + configuration
    }

}

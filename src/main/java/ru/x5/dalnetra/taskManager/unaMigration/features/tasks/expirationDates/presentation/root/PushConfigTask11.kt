/*
 * Stack transformer that puts its stored configuration on top of a given configuration stack.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.root

class PushConfigTask11(private val configuration: DefaultExpirationDateTaskRootComponent.Config) :
    (List<DefaultExpirationDateTaskRootComponent.Config>) -> List<DefaultExpirationDateTaskRootComponent.Config> {

    override fun invoke(it: List<DefaultExpirationDateTaskRootComponent.Config>): List<DefaultExpirationDateTaskRootComponent.Config> {
        // Builds a new list and leaves the input as it was; an equal configuration already in the
        // stack is appended again.
        return it + configuration
    }
}

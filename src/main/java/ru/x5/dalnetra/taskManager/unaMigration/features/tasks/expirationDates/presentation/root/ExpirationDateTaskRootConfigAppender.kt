/*
 * Builds a stack-transform function that appends one fixed configuration to the end of a config
 * list.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.root

/**
 * Добавляет конфигурацию в конец существующего стека конфигов
 */
class ExpirationDateTaskRootConfigAppender(
    private val configuration: DefaultExpirationDateTaskRootComponent.Config
) : (List<DefaultExpirationDateTaskRootComponent.Config>) -> List<DefaultExpirationDateTaskRootComponent.Config> {

    /**
     * Returns a new list and leaves the input unchanged; duplicates are not checked, so a config
     * already present is added again.
     */
    override fun invoke(it: List<DefaultExpirationDateTaskRootComponent.Config>):
        List<DefaultExpirationDateTaskRootComponent.Config> {
        return it + configuration
    }
}

/*
 * Appends the Config given to the constructor to the end of any Config list passed in.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.root

class UnaMigrationDefaultAcceptanceRootComponentAlcoholPackageAcceptanceAppendConfig3(
    private val configuration: UnaMigrationDefaultAcceptanceRootComponent.Config,
) : (List<UnaMigrationDefaultAcceptanceRootComponent.Config>) -> List<UnaMigrationDefaultAcceptanceRootComponent.Config> {
    /**
     * Kotlin's plus builds a new list and leaves the input as is; a Config already present is
     * appended again.
     */
    override fun invoke(
        it: List<UnaMigrationDefaultAcceptanceRootComponent.Config>,
    ): List<UnaMigrationDefaultAcceptanceRootComponent.Config> = it + configuration
}

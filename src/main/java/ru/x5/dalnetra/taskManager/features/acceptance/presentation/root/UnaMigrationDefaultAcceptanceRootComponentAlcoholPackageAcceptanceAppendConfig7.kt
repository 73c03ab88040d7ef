/*
 * Turns a Config list into a copy with the stored Config placed at the end.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.root

class UnaMigrationDefaultAcceptanceRootComponentAlcoholPackageAcceptanceAppendConfig7(
    private val configuration: UnaMigrationDefaultAcceptanceRootComponent.Config,
) : (List<UnaMigrationDefaultAcceptanceRootComponent.Config>) -> List<UnaMigrationDefaultAcceptanceRootComponent.Config> {
    /**
     * The input list is never changed; there is no duplicate check, so repeated calls keep
     * appending the same Config.
     */
    override fun invoke(
        it: List<UnaMigrationDefaultAcceptanceRootComponent.Config>,
    ): List<UnaMigrationDefaultAcceptanceRootComponent.Config> = it + configuration
}

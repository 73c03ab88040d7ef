package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position

/**
 * Action fed to `checkMarkingActions(...)`: adds the captured code.
 */
internal class CheckCisLaunchAddLambda45(
    private val component: DefaultWriteOffPositionComponent,
    private val cis: String,
) : suspend () -> Unit {
    /**
     * It captures only the code, so adding it needs no position or check result.
     */
    override suspend fun invoke() {
        component.launchAddCis(cis)
    }
}

/*
 * Suspending no-argument function that passes its stored cis to the component's launchAddCis each
 * time it runs.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.add

internal class CheckCisRetryLaunchAddLambda(
    private val component: DefaultPositionScanAddComponent,
    private val cis: String,
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        component.launchAddCis(cis)
    }
}

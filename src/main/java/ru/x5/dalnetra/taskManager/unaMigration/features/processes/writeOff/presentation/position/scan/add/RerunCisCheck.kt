/*
 * Runs the component's checkCis again for the given cis and plu, suspending until the check
 * returns.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.add

private suspend fun DefaultPositionScanAddComponent.rerunCisCheck(cis: String, plu: String) {
    checkCis(cis, plu)
}

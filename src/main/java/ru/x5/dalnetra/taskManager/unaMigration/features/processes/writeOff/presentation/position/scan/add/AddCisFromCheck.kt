/*
 * Passes the cis string unchanged to the component's launchAddCis and suspends until that call
 * returns.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.add

private suspend fun DefaultPositionScanAddComponent.addCisFromCheck(cis: String) {
    launchAddCis(cis)
}

/*
 * Suspending extension that passes the cis string unchanged to the component's addCis.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position

internal suspend fun DefaultWriteOffPositionComponent.addCisCoroutine(cis: String) {
    addCis(cis)
}

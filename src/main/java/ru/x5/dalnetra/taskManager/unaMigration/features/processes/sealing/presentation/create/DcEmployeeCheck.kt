/*
 * Tells whether the stored user's role is a distribution center employee; a missing user or role
 * gives false.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.create

internal class DcEmployeeCheck(
    private val component: DefaultCreateSealComponent
) {
    suspend operator fun invoke(): Boolean {
        return component.userInfoStorage.get()?.role?.isDistributionCenterEmployee() ?: false
    }
}

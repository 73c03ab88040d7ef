/*
 * Turns task completion into a suspending callable that passes the task id straight to the
 * repository.
 */
package ru.x5.mrm.qualityFreshFrov

import ru.x5.mrm.qualityFreshFrov.data.QualityFreshFrovRepository

class ManagerGkCompleteTaskUseCase(private val qualityFreshFrovRepository: QualityFreshFrovRepository) {

    suspend operator fun invoke(taskId: Long) {
        qualityFreshFrovRepository.completeTask(taskId)
    }
}

/*
 * Loads a task's remarking data from the repository and turns it into the domain TaskRemarking
 * model through TaskRemarkingMapper.
 */
package ru.x5.mrm.priceCis.domain

import ru.x5.mrm.priceCis.domain.mapper.TaskRemarkingMapper
import ru.x5.mrm.priceCis.domain.model.TaskRemarking
import ru.x5.mrm.printCis.data.repository.RemarkingCisRepository

class GetTaskRemarkingUseCase(private val remarkingCisRepository: RemarkingCisRepository) {

    suspend operator fun invoke(taskId: Long): TaskRemarking {
        // Nothing is cached, so each invocation queries the repository again.
        return remarkingCisRepository.getTaskRemarking(taskId)
            .let { TaskRemarkingMapper(it) }
    }
}

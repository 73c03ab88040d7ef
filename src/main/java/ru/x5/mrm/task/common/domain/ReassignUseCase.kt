/*
 * Domain entry point that hands the reassignment of a task to an employee over to
 * ReassignRepository.
 */
package ru.x5.mrm.task.common.domain

import ru.x5.mrm.task.common.data.ReassignRepository

class ReassignUseCase(private val reassignRepository: ReassignRepository) {

	suspend operator fun invoke(taskId: String, employeeId: Int) {
		reassignRepository.reassign(taskId = taskId, employeeId = employeeId)
	}
}

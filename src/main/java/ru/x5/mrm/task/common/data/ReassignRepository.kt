/*
 * Contract for reassigning a task to an employee identified by integer id.
 */
package ru.x5.mrm.task.common.data

interface ReassignRepository {

    suspend fun reassign(taskId: String, employeeId: Int)

}

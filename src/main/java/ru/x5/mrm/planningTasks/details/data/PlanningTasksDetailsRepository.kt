/*
 * Sends a date or assignee change for a planned task to the server and stores the task the server
 * returns in the local database. subscribeOnTask streams that stored row, so callers see an update
 * only after the insert.
 */
package ru.x5.mrm.planningTasks.details.data

import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

import ru.x5.mrm.core.date.createDateFormatter
import ru.x5.mrm.database.dao.PlanningTaskDao
import ru.x5.mrm.database.entities.wrapper.PlanningTaskWithEmployee
import ru.x5.mrm.planningTasks.data.ResponseToEntityMapper
import ru.x5.mrm.planningTasks.details.data.model.UpdateDateRequest
import ru.x5.mrm.planningTasks.details.data.model.UpdateEmployeeRequest

class PlanningTasksDetailsRepository(
    private val api: PlanningTasksDetailsApi,
    private val dao: PlanningTaskDao
) {

    /**
     * ThreadLocal because SimpleDateFormat is not thread-safe and IO dispatcher threads vary; the
     * pattern writes year-month-day with no time part.
     */
    private val dateFormatter: ThreadLocal<SimpleDateFormat> = createDateFormatter("yyyy-MM-dd")

    suspend fun updateDate(taskId: String, isPast: Boolean, date: Date) {
        withContext(Dispatchers.IO) {
            val dateString = dateFormatter.get()!!.format(date)
            val updateDateRequest = UpdateDateRequest(dateString)
            val newTask = api.updateDate(taskId, updateDateRequest)
            // isPast goes to the mapper unchanged, and the single task is wrapped in a list to fit
            // the mapper's list input.
            val taskToStore = ResponseToEntityMapper(isPast, listOf(newTask))
            dao.insertItems(taskToStore)
        }
    }

    suspend fun updateEmployee(taskId: String, isPast: Boolean, employeeId: Int) {
        withContext(Dispatchers.IO) {
            val updateEmployeeRequest = UpdateEmployeeRequest(employeeId)
            val newTask = api.updateEmployee(taskId, updateEmployeeRequest)
            val taskToStore = ResponseToEntityMapper(isPast, listOf(newTask))
            dao.insertItems(taskToStore)
        }
    }

    fun subscribeOnTask(id: String): Flow<PlanningTaskWithEmployee> {
        // Null emissions are dropped, so collectors see nothing until a row with this id is
        // present.
        return dao.subscribeOnTaskById(id).filterNotNull()
    }
}

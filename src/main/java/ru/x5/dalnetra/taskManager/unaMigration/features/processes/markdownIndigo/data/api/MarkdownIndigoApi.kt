/*
 * Suspending operations on applications: paged listing filtered by status and creation time,
 * fetching by id, creating, changing, approving, rejecting, deleting, and loading the schedule.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.data.api

@Deprecated("")
interface MarkdownIndigoApi {

	suspend fun loadList(
		page: Int?,
		pageSize: Int,
		status: List<Int>?,
		createdAt: String?,
	): ApplicationListResponse

	suspend fun getApplication(id: Int): ApplicationResponse

	suspend fun createApplication(
		request: CreateChangeApplicationRequest
	): ApplicationResponse

	/**
	 * Uses the same request type as creation, plus the id of the application to change.
	 */
	suspend fun changeApplication(
		id: Int,
		request: CreateChangeApplicationRequest,
	): ApplicationResponse

	suspend fun approveApplication(id: Int): ApplicationResponse

	suspend fun rejectApplication(id: Int): ApplicationResponse

	suspend fun deleteApplication(id: Int)

	suspend fun loadSchedule(): List<ScheduleItemResponse>
}

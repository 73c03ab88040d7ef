/*
 * Declares the suspend operations for markdown applications: barcode product lookups, creating,
 * changing, approving, rejecting and deleting applications, and reading statuses and state
 * history. The load, append and schedule methods return Unit. In this interface, the only way to
 * read data afterwards is through the Flow and StateFlow returned by the subscribe and pager
 * methods. Nothing in the signatures forces a load call to come before collecting a stream.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.datetime.LocalDateTime

import ru.x5.dalnetra.aura.common.pagination.base.PagingState
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model.MarkdownApplication
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model.MarkdownApplicationProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model.MarkdownApplicationState
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model.MarkdownApplicationStateHistory
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model.MarkdownScheduleItem

@Deprecated("")
interface MarkdownIndigoRepository {

    suspend fun getProductsFromGK(barcodeList: List<String>): List<MarkdownApplicationProduct>

    suspend fun getProductsFromGkWithPhoto(barcodeList: List<String>): List<MarkdownApplicationProduct>

    /**
     * The returned Int has the same type as every applicationId parameter in this interface.
     */
    suspend fun createApplication(products: List<MarkdownApplicationProduct>): Int

    suspend fun deleteApplication(applicationId: Int)

    suspend fun addPhotos(products: List<MarkdownApplicationProduct>): List<MarkdownApplicationProduct>

    suspend fun getApplicationStatuses(): List<MarkdownApplicationState>

    /**
     * Both filters are nullable, and LoadApplicationsUseCase passes nulls through unchanged.
     */
    suspend fun loadList(states: List<Int>?, creationDate: LocalDateTime?)

    /**
     * Takes no arguments, so any filter or position it continues from must be held by the
     * implementation.
     */
    suspend fun appendList()

    suspend fun loadApplication(applicationId: Int)

    suspend fun loadApplicationWithUpdateFromGk(applicationId: Int)

    fun subscribeOnApplication(applicationId: Int): Flow<MarkdownApplication>

    suspend fun loadSchedule()

    fun subscribeOnSchedule(): Flow<List<MarkdownScheduleItem>>

    suspend fun approveApplication(applicationId: Int)

    suspend fun rejectApplication(applicationId: Int)

    suspend fun changeApplication(applicationId: Int, products: List<MarkdownApplicationProduct>)

    suspend fun getStateHistory(applicationId: Int): List<MarkdownApplicationStateHistory>


    /**
     * Returns a StateFlow, so a collector gets a current PagingState value immediately, without
     * waiting for an emission.
     */
    fun applicationsPager(): StateFlow<PagingState<MarkdownApplication>>

}

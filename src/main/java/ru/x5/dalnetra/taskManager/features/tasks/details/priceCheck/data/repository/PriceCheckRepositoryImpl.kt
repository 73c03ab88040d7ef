/*
 * Loads a price-check task for the current store, attaches product enrichment to its items, and
 * sends item status changes, turning chosen HTTP errors into typed results. Both public calls
 * first resolve the store's SAP code from storage and throw before any request if it is missing.
 * getTask fetches and maps the task, asks the enrichment repository about the items' PLUs, then
 * either attaches the matched enrichment or records why enrichment failed. applyItemStatus logs
 * each failure, rethrows when its own coroutine is cancelled, and maps known HTTP statuses to
 * result variants.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.data.repository

import co.touchlab.kermit.Logger
import kotlinx.coroutines.ensureActive
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.platform.common.exceptions.HttpClientException.HttpException
import ru.x5.dalnetra.platform.common.exceptions.HttpClientException.HttpException.HttpStatus
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.data.api.PriceCheckApi
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.data.mapper.toAppliedStatusResult
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.data.mapper.toPatchRequest
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.data.mapper.toPriceCheckTask
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.model.PriceCheckEnrichmentOutcome
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.model.PriceCheckItem
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.model.PriceCheckItemStatusCommand
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.model.PriceCheckItemStatusResult
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.model.PriceCheckTask
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.repository.PriceCheckEnrichmentRepository
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.repository.PriceCheckRepository
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.cancellation.CancellationException

internal class PriceCheckRepositoryImpl(
    private val api: PriceCheckApi,
    private val enrichmentRepository: PriceCheckEnrichmentRepository,
    private val storeInfoStorage: StoreInfoStorage,
) : PriceCheckRepository {
    override suspend fun getTask(taskId: String): PriceCheckTask {
        // The SAP code is read before the request, so a missing code fails here with no network
        // call.
        val task = api.getTask(sapId = requireSapId(), taskId = taskId).toPriceCheckTask()
        // PLUs go in item order, duplicates included; matching back to items happens in
        // withEnrichment.
        val enrichment = enrichmentRepository.enrich(task.items.map(PriceCheckItem::plu))
        // Any outcome other than Success yields an empty list, so every item's enrichment becomes
        // null.
        val enrichmentItems = (enrichment as? PriceCheckEnrichmentOutcome.Success)?.items ?: emptyList()
        // The failure reason is set only for a Failed outcome; otherwise it stays null.
        return task
            .withEnrichment(enrichmentItems)
            .copy(enrichmentFailureReason = (enrichment as? PriceCheckEnrichmentOutcome.Failed)?.reason)
    }

    override suspend fun applyItemStatus(
        taskId: String,
        command: PriceCheckItemStatusCommand,
    ): PriceCheckItemStatusResult =
        runCatching {
            api
                .patchItem(
                    sapId = requireSapId(),
                    taskId = taskId,
                    itemId = command.itemId,
                    request = command.toPatchRequest(),
                ).toAppliedStatusResult()
        }.getOrElse { throwable ->
            Logger.e("", throwable)
            // Rethrow if the coroutine itself was cancelled
            if (throwable is CancellationException) coroutineContext.ensureActive()
            // Non-HTTP failures, such as the missing SAP code, propagate unchanged.
            val exception = throwable as? HttpException ?: throw throwable
            // A null payload falls to the else branch and the original exception is rethrown.
            when (exception.payload?.httpStatus) {
                HttpStatus.NotFound -> PriceCheckItemStatusResult.ItemNotFound
                HttpStatus.Other(409) -> PriceCheckItemStatusResult.Conflict
                HttpStatus.UnprocessableEntity -> PriceCheckItemStatusResult.TransitionRejected
                HttpStatus.Forbidden -> PriceCheckItemStatusResult.Forbidden
                HttpStatus.BadRequest -> PriceCheckItemStatusResult.InvalidRequest
                else -> throw throwable
            }
        }

    /**
     * Throws IllegalStateException when storage returns nothing or the stored info has no sapCode.
     */
    private suspend fun requireSapId(): String = checkNotNull(storeInfoStorage.get()?.sapCode) {
        "sapCode is not available"
    }
}

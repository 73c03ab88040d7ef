/*
 * Fetches item data for a list of PLU codes from the GK API, maps each item to the domain model
 * and reports the outcome as Success or Failed. Any thrown error is logged and turned into Failed,
 * except cancellation of the calling coroutine, which propagates.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.data.repository

import co.touchlab.kermit.Logger
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import java.util.concurrent.CancellationException
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.data.api.PriceCheckGkApi
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.data.mapper.toDomain
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.model.PriceCheckEnrichmentOutcome
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.repository.PriceCheckEnrichmentRepository

/**
 * Обогащение идёт через GK API; при ошибке / исключении возвращаем [PriceCheckEnrichmentOutcome.Failed].
 */
class PriceCheckEnrichmentRepositoryImpl(
    private val api: PriceCheckGkApi
) : PriceCheckEnrichmentRepository {

    override suspend fun enrich(pluList: List<String>): PriceCheckEnrichmentOutcome {
        return try {
            // Items are mapped one by one, so the domain list keeps the API's order and size.
            Result.success(api.getItems(pluList).map { it.toDomain() })
        } catch (e: Throwable) {
            Logger.e("", e)
            // Отмена самой корутины пробрасывается дальше, а не превращается в Failed
            if (e is CancellationException) {
                // This rethrows only if the calling coroutine itself is cancelled; a
                // CancellationException raised while it is still active falls through and becomes
                // Failed.
                currentCoroutineContext().ensureActive()
            }
            // Failed keeps only the throwable's toString(), such as "java.io.IOException:
            // timeout", not the throwable itself.
            Result.failure(e)
        }.fold(
            onSuccess = { PriceCheckEnrichmentOutcome.Success(it) },
            onFailure = { PriceCheckEnrichmentOutcome.Failed(it.toString()) }
        )
    }
}

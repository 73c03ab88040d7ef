package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.useCase

import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.model.PriceCheckCodeIndex
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.model.PriceCheckEnrichmentOutcome
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.model.PriceCheckItemRef
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.model.PriceCheckScanTarget
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.model.PriceCheckTask
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.model.PriceTagVerdictStatus
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.model.ScannedCodeType
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.repository.PriceCheckEnrichmentRepository
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.repository.PriceTagVerdictRepository
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.rule.ClassifyScannedCode
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.rule.PriceCheckIdempotencyKey
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.rule.ResolveTargetStatus

/**
 * Определяет позицию задачи по отсканированному коду. Этикетка разрешается через verdict
 * (матч по `item_codes`), а если он не сматчился — через обогащение по `plu` и `item_ids`.
 * Прочие коды ищутся напрямую в позициях задачи. Несопоставленный скан — `NotInTask`.
 *
 * Оркестры: [ClassifyScannedCode] → [ResolveTargetStatus] → [PriceCheckIdempotencyKey].
 */
class ResolvePriceCheckScanTargetUseCase(
    private val verdictRepository: PriceTagVerdictRepository,
    private val enrichmentRepository: PriceCheckEnrichmentRepository,
) {
    suspend operator fun invoke(
        externalId: String,
        task: PriceCheckTask,
        scannedCode: String,
        isManuallyEntered: Boolean,
    ): PriceCheckScanTarget {
        // The index is rebuilt from task.items on every scan.
        val index = PriceCheckCodeIndex.from(task.items)
        val kind = ClassifyScannedCode(scannedCode, isManuallyEntered, index)
        val gk: GkResolution
        when (kind) {
            // Each step returns early with NotInTask if it fails, so gk is only assigned once a
            // task item has matched.
            ScannedCodeType.PRICE_TAG -> when {
                // Этикетка: сначала verdict, затем fallback через обогащение.
                else -> gk = resolveByVerdict(scannedCode, index)
                    ?: resolveByGkItems(scannedCode, index)
                    ?: return PriceCheckScanTarget.NotInTask
            }
            else -> {
                // Прочие коды: verdict не запрашивается, позиция ищется по коду в задаче.
                val ref = index.find(scannedCode)
                    ?: return PriceCheckScanTarget.NotInTask
                // Non-tag codes keep the classified kind, with verdictStatus and hasPromo left
                // null.
                gk = GkResolution(ref = ref, codeType = kind)
            }
        }
        // Only a verdict-backed price tag passes a non-null verdictStatus here.
        val status = ResolveTargetStatus(gk.codeType, gk.verdictStatus)
        // The key is built from external id, item id and target status. A repeat scan with the
        // same outcome gets the same key, while a changed status gets a new one.
        val key = PriceCheckIdempotencyKey(externalId, gk.ref.itemId, status)
        // The verdict's promo flag wins when present. Otherwise the item's own flag is used.
        val hasPromo = gk.hasPromo ?: gk.ref.hasPromo
        return PriceCheckScanTarget.Resolved(
            itemId = gk.ref.itemId,
            plu = gk.ref.plu,
            currentStatus = gk.ref.status,
            scannedCodeType = gk.codeType,
            verdict = gk.verdictStatus,
            targetStatus = status,
            idempotencyKey = key,
            hasPromo = hasPromo,
        )
    }

    /**
     * Результат разрешения скана в позицию. [verdictStatus] задаётся только для этикеток по verdict,
     * [hasPromo] — по данным verdict; для прямого поиска и fallback через обогащение они `null`.
     */
    private class GkResolution(
        val ref: PriceCheckItemRef,
        val codeType: ScannedCodeType,
        val verdictStatus: PriceTagVerdictStatus? = null,
        val hasPromo: Boolean? = null,
    )

    /** Verdict этикетки матчится в позицию задачи по `item_codes`. */
    private suspend fun resolveByVerdict(
        scannedCode: String,
        index: PriceCheckCodeIndex,
    ): GkResolution? {
        val verdict = verdictRepository.verify(scannedCode)
        /**
         * The first item code found in the task wins, so the order of itemCodes matters. If none
         * match, the enrichment fallback runs.
         */
        val ref = verdict.itemCodes.firstNotNullOfOrNull { index.find(it) }
            ?: return null
        return if (verdict.isPriceTag) {
            GkResolution(
                ref = ref,
                codeType = ScannedCodeType.PRICE_TAG,
                verdictStatus = verdict.status,
                hasPromo = verdict.hasPromo,
            )
        } else {
            // A verdict that is not a price tag is treated as a barcode match without
            // verdictStatus, but its promo flag is kept.
            GkResolution(ref = ref, codeType = ScannedCodeType.ITEM_BARCODE, hasPromo = verdict.hasPromo)
        }
    }

    /**
     * Fallback: обогащение по отсканированному коду и поиск позиции по `plu`, затем по `item_ids`.
     * Неуспешное обогащение или отсутствие совпадений даёт `null`.
     */
    private suspend fun resolveByGkItems(
        scannedCode: String,
        index: PriceCheckCodeIndex,
    ): GkResolution? {
        // Any outcome other than Success becomes null, which gives NotInTask.
        val outcome = enrichmentRepository.enrich(listOf(scannedCode)) as? PriceCheckEnrichmentOutcome.Success
        // For each enriched item, plu is tried before itemIds. The first enriched item that
        // matches wins.
        val enrich = outcome?.items
            ?.firstNotNullOfOrNull { item ->
                index.find(item.plu) ?: item.itemIds.firstNotNullOfOrNull(index::find)
            }
            ?: return null
        return GkResolution(ref = enrich, codeType = ScannedCodeType.ITEM_BARCODE)
    }
}

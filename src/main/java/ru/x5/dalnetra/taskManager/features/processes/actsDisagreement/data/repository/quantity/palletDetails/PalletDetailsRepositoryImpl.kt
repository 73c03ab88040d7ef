/*
 * Loads the positions of a pallet within a reclamation and enriches them with product photos. For
 * each position it derives the discrepancy, unit, position type, expiration policy and first-box
 * data, then caches the result in memory per pallet id for subscribers. The other public methods
 * are direct request-and-map calls: searching a position by item id, looking up the single-item
 * article of a product, and fetching box details by box number. A subscription emits an empty list
 * until loadPositions has run for its pallet.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.repository.quantity.palletDetails

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import ru.x5.dalnetra.aura.common.features.products.data.api.ProductApi
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.features.products.domain.repository.ProductsCommonRepository
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.quantity.palletDetails.UnaMigrationPalletDetailsApi
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.quantity.palletDetails.dto.SearchPositionRequest
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.palletDetails.BoxDetails
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.palletDetails.PalletPosition
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.palletDetails.SearchPosition
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.palletDetails.UnaMigrationExpirationDateTimePolicy
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.palletDetails.UnaMigrationPalletPositionType
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.quantity.palletDetails.PalletDetailsRepository

internal class PalletDetailsRepositoryImpl(
    private val api: UnaMigrationPalletDetailsApi,
    private val productsCommonRepository: ProductsCommonRepository,
    private val productApi: ProductApi
) : PalletDetailsRepository {

    /**
     * Keys are pallet ids only, and reclamationId is not part of the key, so a later load for the
     * same pallet id replaces the earlier list.
     */
    private val positionsFlow = MutableStateFlow<Map<Long, List<PalletPosition>>>(emptyMap())

    override suspend fun loadPositions(reclamationId: String, palletId: Long) {

        val rawPositions = api.getPalletDetails(reclamationId, palletId)

        val photos = productsCommonRepository.fetchPhotos(rawPositions.map { it.article })
        val pluWithPhotos = photos.associateBy { it.plu }

        val positions = rawPositions.map { item ->
            val photo = pluWithPhotos[item.article]
            // Negative means a shortage and positive a surplus; for example, counted 8 against
            // incoming 10 gives -2.
            val difference = item.countedQuantity - item.incomingQuantity

            // Only the first box of a position is used. With no boxes, the box id, number and
            // status are null and boxIsVirtual defaults to true. Affordances are upper-cased
            // before matching, so matching against the affordance sets ignores case.
            PalletPosition(
                id = item.id,
                plu = item.article,
                itemName = item.itemName,
                unit = ProductUnit.of(item.unitOfMeasureCode) ?: ProductUnit.ST,
                incomingQuantity = item.incomingQuantity,
                expirationDateTimePolicy = getExpirationPolicy(
                    dateTime = item.expirationDateTime,
                    shelfLifeForOverDeliveredRequired = item.shelfLifeForOverDeliveredRequired
                ),
                countedQuantity = item.countedQuantity,
                discrepancyQuantity = difference,
                isEntrusted = item.isEntrusted,
                photoUrl = photo?.photoThumbnail,
                fullSizePhotoUrl = photo?.photoFullSize,
                type = item
                    .affordances
                    .orEmpty()
                    .map { it.uppercase() }
                    .let { affordance ->
                        getTypeFromAffordance(affordance)
                    },
                boxId = item.boxes.firstOrNull()?.boxId,
                boxNumber = item.boxes.firstOrNull()?.boxNumber,
                boxCheckStatus = item.boxes.firstOrNull()?.boxCheckStatus,
                boxIsVirtual = item.boxes.firstOrNull()?.boxIsVirtual ?: true
            )
        }

        // Assigning a new map makes the StateFlow emit; only this pallet's entry is replaced.
        positionsFlow.value = positionsFlow.value + (palletId to positions)
    }



    override fun subscribeOnPositions(palletId: Long): Flow<List<PalletPosition>> {
        // The mapped flow emits whenever the cache map changes, including when only another
        // pallet's entry changed.
        return positionsFlow.asStateFlow().map { it[palletId].orEmpty() }
    }

    override suspend fun searchPosition(itemId: String, reclamationId: String, palletId: Long): SearchPosition {
        val positions = api.searchPosition(
            reclamationId = reclamationId,
            palletId = palletId,
            body = SearchPositionRequest(ids = listOf(itemId))
        )
        // When nothing matches, this returns a SearchPosition with null id, unit and weight and an
        // empty plu instead of throwing. Only the first result is used, although a single id is
        // requested.
        return positions.firstOrNull().let {
            SearchPosition(
                it?.id,
                it?.plu.orEmpty(),
                it?.unit,
                it?.barcode?.netWeight
            )
        }
    }

    /**
     * Returns null when fetchItem returns null or when the item has no single-item article.
     */
    override suspend fun getSingleItemPlu(itemId: String) =
        productApi.fetchItem(itemId, emptyList())?.articleOfSingle

    /**
     * Takes the first box in the response; first() throws NoSuchElementException when the response
     * is empty.
     */
    override suspend fun getBoxDetails(number: String, reclamationId: String, palletId: Long) =
        api.getBoxDetails(
            boxNumber = number,
            reclamationId = reclamationId,
            palletId = palletId,
        ).first().let { boxDetails ->
            BoxDetails(
                id = boxDetails.boxId,
                number = boxDetails.boxNumber,
                checkStatus = boxDetails.boxCheckStatus,
                isVirtual = boxDetails.boxIsVirtual,
                article = boxDetails.article,
            )
        }

    /**
     * Marking is checked before alcohol, so a position carrying both kinds is MARKING; for
     * example, ["ADD-CIS", "ADD-ALCOHOL-STAMP"] gives MARKING. Input is expected in upper case.
     */
    private fun getTypeFromAffordance(affordances: List<String>): UnaMigrationPalletPositionType {
        return when {
            affordances.any { it in MARKING_AFFORDANCES } -> UnaMigrationPalletPositionType.MARKING
            affordances.any { it in ALCOHOL_AFFORDANCES } -> UnaMigrationPalletPositionType.ALCOHOL
            else -> UnaMigrationPalletPositionType.SIMPLE
        }
    }

    private fun getExpirationPolicy(
        dateTime: String?,
        shelfLifeForOverDeliveredRequired: String?
    ): UnaMigrationExpirationDateTimePolicy {
        // An unparsable date is treated as missing
        val parsedDateTime = dateTime?.let { raw ->
            runCatching { LocalDateTimeFormat.dd_MM_yyyy_hh_mm_ss.parse(raw) }.getOrNull()
        }
        // A required flag with a parsed date gives DateTimeAvailable, and a required flag without
        // one gives DateTimeRequired. NOT_REQUIRED with a date also gives DateTimeAvailable.
        // Everything else gives DateTimeNotAvailable: a null or unknown flag even with a valid
        // date, and NOT_REQUIRED without a date.
        return when {
            shelfLifeForOverDeliveredRequired.isDateTimeRequired() && parsedDateTime != null ->
                UnaMigrationExpirationDateTimePolicy.DateTimeAvailable(
                    parsedDateTime
                )
            shelfLifeForOverDeliveredRequired.isDateTimeRequired() && parsedDateTime == null ->
                UnaMigrationExpirationDateTimePolicy.DateTimeRequired
            shelfLifeForOverDeliveredRequired == "NOT_REQUIRED" && parsedDateTime != null ->
                UnaMigrationExpirationDateTimePolicy.DateTimeAvailable(
                    parsedDateTime
                )
            else -> UnaMigrationExpirationDateTimePolicy.DateTimeNotAvailable
        }
    }

    /**
     * Both required variants are treated alike here; whether hours are included does not change
     * the policy.
     */
    private fun String?.isDateTimeRequired() : Boolean =
        this == "REQUIRED_WITH_HOURS" || this == "REQUIRED_WITHOUT_HOURS"

}

/**
 * Upper-case affordance names that make a position MARKING.
 */
private val MARKING_AFFORDANCES: Set<String> = setOf(
    "ADD-CIS",
    "REMOVE-CIS",
    "ADD-TOBACCO-CIS",
    "REMOVE-TOBACCO-CIS",
)

/**
 * Affordance names that make a position ALCOHOL; they are consulted only when no marking
 * affordance matched.
 */
private val ALCOHOL_AFFORDANCES: Set<String> = setOf(
    "ADD-ALCOHOL-STAMP",
    "REMOVE-ALCOHOL-STAMP",
)

private const val NOT_REQUIRED = "NOT_REQUIRED"
private const val REQUIRED_WITHOUT_HOURS = "REQUIRED_WITHOUT_HOURS"
private const val REQUIRED_WITH_HOURS = "REQUIRED_WITH_HOURS"

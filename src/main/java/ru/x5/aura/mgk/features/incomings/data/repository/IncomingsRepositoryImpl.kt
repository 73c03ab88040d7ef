/*
 * Implements the incomings repository by turning each domain call into a call on IncomingsApi.
 * Domain arguments become request objects, and responses come back through the injected mappers.
 * Most methods wrap their call in withContext(Dispatchers.IO), so the network work leaves the
 * caller's dispatcher; getIncomingsPalletsForAdditionInReclamation and getEsvdCertificate do not.
 * The filter lookup lists for TTN, TN, order and pallet numbers share IncomingsFilterDataCache:
 * createFilterDataCache and clearFilterCache start and end it, and each ...FromCacheOrLoad method
 * reads it first and stores what it loads. Markable alcohol quantities arrive as Double and are
 * cut to Long, and production dates are sent as strings formatted with
 * LocalDateTimeFormat.dd_MM_yyyy.
 */
package ru.x5.aura.mgk.features.incomings.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.format
import ru.x5.aura.mgk.features.incomings.data.api.IncomingsApi
import ru.x5.aura.mgk.features.incomings.data.api.model.BoundVeterinaryCertificatesRequest
import ru.x5.aura.mgk.features.incomings.data.api.model.CorrectedPalletPosition
import ru.x5.aura.mgk.features.incomings.data.api.model.IncomingsExciseStampRequest
import ru.x5.aura.mgk.features.incomings.data.api.model.MarkableAlcoholPositionActualQuantityRequest
import ru.x5.aura.mgk.features.incomings.data.api.model.MarkableAlcoholPositionProductionDateRequest
import ru.x5.aura.mgk.features.incomings.data.api.model.MarkableAlcoholPositionQuantityWithoutCisRequest
import ru.x5.aura.mgk.features.incomings.data.api.model.MarkableItemRequest
import ru.x5.aura.mgk.features.incomings.data.api.model.PackingListRequest
import ru.x5.aura.mgk.features.incomings.data.api.model.ReleaseWithPasswordRequest
import ru.x5.aura.mgk.features.incomings.data.api.model.UpdateCountRequest
import ru.x5.aura.mgk.features.incomings.data.mapper.EVSDCertificateMapper
import ru.x5.aura.mgk.features.incomings.data.mapper.IncomingCisRequestMapper
import ru.x5.aura.mgk.features.incomings.data.mapper.IncomingCisResultMapper
import ru.x5.aura.mgk.features.incomings.data.mapper.IncomingExciseStampsSetMapper
import ru.x5.aura.mgk.features.incomings.data.mapper.IncomingsExcisePositionBoxMapper
import ru.x5.aura.mgk.features.incomings.data.mapper.IncomingsPalletPositionMapper
import ru.x5.aura.mgk.features.incomings.data.mapper.MarkableAlcoholPositionItemMapper
import ru.x5.aura.mgk.features.incomings.data.mapper.MarkableAlcoholPositionWithoutCisInfoMapper
import ru.x5.aura.mgk.features.incomings.data.mapper.ReceiptMapper
import ru.x5.aura.mgk.features.incomings.data.mapper.ReceiptPositionMapper
import ru.x5.aura.mgk.features.incomings.data.mapper.ReceiptPrintDocMapper
import ru.x5.aura.mgk.features.incomings.data.mapper.ReceiptReleaseInfoMapper
import ru.x5.aura.mgk.features.incomings.data.mapper.ReceiptReleaseInfoRequest
import ru.x5.aura.mgk.features.incomings.data.mapper.ReceiptReleaseWarningMapper
import ru.x5.aura.mgk.features.incomings.data.mapper.ShortReceiptMapper
import ru.x5.aura.mgk.features.incomings.data.mapper.TransportViolationParametersMapper
import ru.x5.aura.mgk.features.incomings.data.mapper.VeterinaryCertificatesBindingCheckMapper
import ru.x5.aura.mgk.features.incomings.data.mapper.ViolationTypeMapper
import ru.x5.aura.mgk.features.incomings.domain.cache.IncomingsFilterDataCache
import ru.x5.aura.mgk.features.incomings.domain.model.ClaimableFilter
import ru.x5.aura.mgk.features.incomings.domain.model.EvsdCertificate
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingCisResult
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsFilter
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPosition
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPositionBox
import ru.x5.aura.mgk.features.incomings.domain.model.Receipt
import ru.x5.aura.mgk.features.incomings.domain.model.ReceiptPosition
import ru.x5.aura.mgk.features.incomings.domain.model.ReceiptPrintDoc
import ru.x5.aura.mgk.features.incomings.domain.model.ReceiptReleaseInfo
import ru.x5.aura.mgk.features.incomings.domain.model.ReceiptReleaseWarning
import ru.x5.aura.mgk.features.incomings.domain.model.TransportViolationParameters
import ru.x5.aura.mgk.features.incomings.domain.model.VeterinaryCertificatesBindingCheck
import ru.x5.aura.mgk.features.incomings.domain.model.Violation
import ru.x5.aura.mgk.features.incomings.domain.model.counting.CorrectedPositionToSave
import ru.x5.aura.mgk.features.incomings.domain.model.entity.ViolationType
import ru.x5.aura.mgk.features.incomings.domain.model.entity.inspection.InspectionsPalletPositionAlcoholSet
import ru.x5.aura.mgk.features.incomings.domain.model.markable.MarkableAlcoholPositionItem
import ru.x5.aura.mgk.features.incomings.domain.model.markable.MarkableAlcoholPositionWithoutCisInfo
import ru.x5.aura.mgk.features.incomings.domain.repository.IncomingsRepository
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Printer
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat

/**
 * api is internal rather than private, so other code in the same module can reach the IncomingsApi
 * directly. Several mappers serve more than one method. receiptMapper builds the full Receipt for
 * getInternalIncomingsList, getReceiptById and getClaimableReceiptList. receiptPositionMapper
 * works in both directions: map for reading and mapForRepository for saving.
 * incomingsPalletPositionMapper serves both the internal and the external pallet lists.
 */
internal class IncomingsRepositoryImpl(
    internal val api: IncomingsApi,
    private val shortReceiptMapper: ShortReceiptMapper,
    private val receiptMapper: ReceiptMapper,
    private val receiptPositionMapper: ReceiptPositionMapper,
    private val incomingsPalletPositionMapper: IncomingsPalletPositionMapper,
    private val receiptReleaseInfoMapper: ReceiptReleaseInfoMapper,
    private val violationTypeMapper: ViolationTypeMapper,
    private val receiptPrintDocMapper: ReceiptPrintDocMapper,
    private val transportViolationParametersMapper: TransportViolationParametersMapper,
    private val veterinaryCertificatesBindingCheckMapper: VeterinaryCertificatesBindingCheckMapper,
    private val receiptReleaseWarningMapper: ReceiptReleaseWarningMapper,
    private val evsdCertificateMapper: EVSDCertificateMapper,
    private val incomingCisRequestMapper: IncomingCisRequestMapper,
    private val incomingCisResultMapper: IncomingCisResultMapper,
    private val markableAlcoholPositionItemMapper: MarkableAlcoholPositionItemMapper,
    private val markableAlcoholPositionWithoutCisInfoMapper: MarkableAlcoholPositionWithoutCisInfoMapper,
    private val cache: IncomingsFilterDataCache,
    private val incomingExciseStampsSetMapper: IncomingExciseStampsSetMapper,
    private val incomingsExcisePositionBoxMapper: IncomingsExcisePositionBoxMapper,
) : IncomingsRepository {

    /**
     * Sends every filter field as its own argument. ttnDatePeriod splits into a from date (first)
     * and a to date (second), and a null period leaves both null. typeCode is sent by its name. A
     * supplier supplies both its id and its name, and a null supplier sends neither.
     */
    override suspend fun getShortInternalIncomingsList(filter: IncomingsFilter): List<Receipt.ShortReceipt> {
        return withContext(Dispatchers.IO) {
            // Each API element is mapped one by one, so the result has the same order and size as
            // the server's list.
            api.getShortInternalReceiptList(
                archive = filter.isArchive,
                archiveFilterOff = filter.archiveFilterOff,
                typeCode = filter.typeCode?.name,
                order = filter.orderNumber,
                tn = filter.tnNumber,
                ttn = filter.ttnNumber,
                ttnDateFrom = filter.ttnDatePeriod?.first,
                ttnDateTo = filter.ttnDatePeriod?.second,
                supplier = filter.supplier?.id,
                supplierName = filter.supplier?.name,
                deliveryDateFrom = filter.supplyDateFrom,
                deliveryDateTo = filter.supplyDateTo,
                pallet = filter.palletNumber,
                article = filter.plu,
                itemName = filter.goodsName,
                releaseDateFrom = filter.releaseDateFrom,
                releaseDateTo = filter.releaseDateTo
            ).map { shortReceiptMapper.map(it) }
        }
    }

    /**
     * Sends exactly the same filter fields as getShortInternalIncomingsList, with the same null
     * handling for the TTN period and the supplier. It calls getInternalReceiptList instead and
     * maps each item through receiptMapper, giving full Receipt objects rather than ShortReceipt.
     */
    override suspend fun getInternalIncomingsList(filter: IncomingsFilter): List<Receipt> {
        return withContext(Dispatchers.IO) {
            api.getInternalReceiptList(
                archive = filter.isArchive,
                archiveFilterOff = filter.archiveFilterOff,
                typeCode = filter.typeCode?.name,
                order = filter.orderNumber,
                tn = filter.tnNumber,
                ttn = filter.ttnNumber,
                ttnDateFrom = filter.ttnDatePeriod?.first,
                ttnDateTo = filter.ttnDatePeriod?.second,
                supplier = filter.supplier?.id,
                supplierName = filter.supplier?.name,
                deliveryDateFrom = filter.supplyDateFrom,
                deliveryDateTo = filter.supplyDateTo,
                pallet = filter.palletNumber,
                article = filter.plu,
                itemName = filter.goodsName,
                releaseDateFrom = filter.releaseDateFrom,
                releaseDateTo = filter.releaseDateTo
            ).map { receiptMapper.map(it) }
        }
    }

    /**
     * The ...FromCacheOrLoad methods read cache.getCache() and save each fresh load with a put
     * call. This method and clearFilterCache are the only places here that start or end the life
     * of that cache.
     */
    override fun createFilterDataCache() {
        cache.createCache()
    }

    /**
     * Cached lists are returned whatever isArchive is passed. Clearing the cache is therefore what
     * lets a later lookup with a different isArchive value reach the API again.
     */
    override fun clearFilterCache() {
        cache.clearCache()
    }

    /**
     * The cached TTN list is returned whatever isArchive is. isArchive only reaches the API when
     * the cache is null or holds no ttnList. A freshly loaded list is passed to putTtnList
     * before it is returned.
     */
    override suspend fun getTtnListFromCacheOrLoad(isArchive: Boolean): List<String> {
        return withContext(Dispatchers.IO) {
            // The Elvis operator falls back to the API both when getCache() is null and when its
            // ttnList is null. An empty list is not null, so a cached empty list is returned
            // without a reload.
            cache.getCache()?.ttnList ?: api.getTtnList(isArchive).also {
                cache.putTtnList(it)
            }
        }
    }

    override suspend fun getTransportViolations(incomingId: Long): TransportViolationParameters {
        return withContext(Dispatchers.IO) {
            val response = api.getTransportViolations(incomingId)
            transportViolationParametersMapper.map(response)
        }
    }

    /**
     * Uses the same read-then-load pattern as the TTN lookup, here for order numbers. A cached
     * orderNumberList is returned whatever isArchive is, and a fresh API result is stored with
     * putOrderNumberList before it is returned.
     */
    override suspend fun getOrderNumberListFromCacheOrLoad(isArchive: Boolean): List<String> {
        return withContext(Dispatchers.IO) {
            cache.getCache()?.orderNumberList ?: api.getOrderNumberList(isArchive).also {
                cache.putOrderNumberList(it)
            }
        }
    }

    /**
     * Same pattern for pallet numbers: a non-null cached palletNumberList wins, and otherwise the
     * loaded list is stored with putPalletNumberList.
     */
    override suspend fun getPalletNumberListFromCacheOrLoad(isArchive: Boolean): List<String> {
        return withContext(Dispatchers.IO) {
            cache.getCache()?.palletNumberList ?: api.getPalletNumberList(isArchive).also {
                cache.putPalletNumberList(it)
            }
        }
    }

    /**
     * Same pattern for TN numbers: a non-null cached tnList wins, and otherwise the loaded list is
     * stored with putTnList.
     */
    override suspend fun getTnListFromCacheOrLoad(isArchive: Boolean): List<String> {
        return withContext(Dispatchers.IO) {
            cache.getCache()?.tnList ?: api.getTnList(isArchive).also {
                cache.putTnList(it)
            }
        }
    }

    /**
     * barcode may be null and is forwarded unchanged. Each returned position is mapped with
     * receiptPositionMapper.map, the reverse of the mapForRepository call used when saving.
     */
    override suspend fun getIncomingsPositions(receiptId: Long, barcode: String?): List<ReceiptPosition> {
        return withContext(Dispatchers.IO) {
            api.getReceiptPositionList(receiptId, barcode).map { receiptPositionMapper.map(it) }
        }
    }

    /**
     * Both pallet position lists return the same domain type through
     * incomingsPalletPositionMapper. Only this internal variant narrows the request by palletId
     * and an optional barcode.
     */
    override suspend fun getInternalPalletPositionList(
        incomingId: Long,
        palletId: String,
        barcode: String?
    ): List<IncomingsPalletPosition> {
        return withContext(Dispatchers.IO) {
            api.getInternalPalletPositionList(incomingId = incomingId, palletId = palletId, barcode = barcode).
                map { incomingsPalletPositionMapper.map(it) }
        }
    }

    /**
     * The external list is requested by incomingId alone, with no pallet or barcode filter.
     */
    override suspend fun getExternalPalletPositionList(incomingId: Long): List<IncomingsPalletPosition> {
        return withContext(Dispatchers.IO) {
            api.getExternalPalletPositionList(incomingId).map { incomingsPalletPositionMapper.map(it) }
        }
    }

    /**
     * Each position is converted with mapForRepository before a single API call saves the whole
     * list for receiptId. An empty list is still sent as one call.
     */
    override suspend fun saveIncomingsPositions(receiptId: Long, positions: List<ReceiptPosition>) {
        withContext(Dispatchers.IO) {
            api.saveReceiptPosition(receiptId, positions.map { receiptPositionMapper.mapForRepository(it) })
        }
    }

    override suspend fun releaseIncomings(incomingId: Long, confirmWithViolation: Boolean): ReceiptReleaseInfo {
        return withContext(Dispatchers.IO) {
            // password is always null in this request. confirmWithViolation is passed as
            // needToSetViolationForPackingUnit.
            val response = api.releaseReceipt(
                receiptId = incomingId,
                request = ReleaseWithPasswordRequest(
                    password = null,
                    needToSetViolationForPackingUnit = confirmWithViolation
                )
            )
            // The mapper receives incomingId together with the raw response, wrapped in one
            // ReceiptReleaseInfoRequest.
            receiptReleaseInfoMapper.map(
                ReceiptReleaseInfoRequest(
                    receiptId = incomingId,
                    response = response
                )
            )
        }
    }

    /**
     * Counterpart of createExcessPallet. The pallet is named by palletId when it is deleted and by
     * number when it is created.
     */
    override suspend fun removeExcessPallet(receiptId: Long, palletId: String) {
        withContext(Dispatchers.IO) {
            api.deleteExcessPallet(receiptId, palletId)
        }
    }

    override suspend fun getReceiptById(receiptId: Long): Receipt {
        return withContext(Dispatchers.IO) {
            receiptMapper.map(api.getReceiptById(receiptId))
        }
    }

    /**
     * Takes no arguments. Each returned violation type is converted by violationTypeMapper,
     * keeping the server's order.
     */
    override suspend fun getViolationTypes(): List<ViolationType> {
        return withContext(Dispatchers.IO) {
            api.getViolationTypes().map { violationTypeMapper.map(it) }
        }
    }

    override suspend fun getPrintDocs(receiptId: Long): List<ReceiptPrintDoc> {
        return withContext(Dispatchers.IO) {
            api.getPrintDocs(receiptId).map { receiptPrintDocMapper.map(it) }
        }
    }

    override suspend fun saveLogisticUnitViolations(incomingId: Long, violations: List<Violation>) {
        withContext(Dispatchers.IO) {
            // Switches to IO and hands the work to a saveLogisticUnitViolations that takes the
            // list first and the id second. That is the reverse of this override's parameter
            // order.
            saveLogisticUnitViolations(violations, incomingId)
        }
    }

    override suspend fun printDocs(
        receiptId: Long,
        docTypes: List<ReceiptPrintDoc.PrintDocType>,
        printer: Printer,
        numberOfCopies: Int
    ) {
        withContext(Dispatchers.IO) {
            // Switches to IO and hands the work to a printDocs that takes docTypes, printer and
            // numberOfCopies first and receiptId last, the reverse of this override's order.
            printDocs(docTypes, printer, numberOfCopies, receiptId)
        }
    }

    /**
     * query is passed through unchanged. Each hit becomes a ReceiptPosition through the same
     * mapper used for receipt positions.
     */
    override suspend fun getNotArchivePalletsByQuery(query: String): List<ReceiptPosition> {
        return withContext(Dispatchers.IO) {
            api.getNotArchivePalletsByQuery(query).map {
                receiptPositionMapper.map(it)
            }
        }
    }

    override suspend fun getIncomingsPalletsForAdditionInReclamation(receiptId: Long, barcode: String?): List<ReceiptPosition> {
        // Runs in the caller's coroutine context with no switch to Dispatchers.IO. barcode may be
        // null and is forwarded as is.
        return api.getIncomingsPalletsForAdditionInReclamation(receiptId, barcode).map {
            receiptPositionMapper.map(it)
        }
    }

    override suspend fun createExcessPallet(receiptId: Long, number: String) {
        withContext(Dispatchers.IO) {
            api.createExcessPallet(
                receiptId, number
            )
        }
    }

    /**
     * The value of api.checkNonMarkableAlcoholPosition is discarded, so only an exception thrown
     * by that call reaches the caller.
     */
    override suspend fun checkNonMarkableAlcoholPosition(incomingId: Long, article: String) {
        withContext(Dispatchers.IO) {
            api.checkNonMarkableAlcoholPosition(incomingId, article)
        }
    }

    override suspend fun nullifyMarkablePosition(incomingId: Long, positionId: String) {
        withContext(Dispatchers.IO) {
            api.nullifyMarkablePosition(incomingId, positionId)
        }
    }

    /**
     * Clears every stamp of the position. clearExternalPositionOneExiceStamp removes one given
     * stamp, and clearExternalPositionBoxExiceStamps removes the stamps of one box.
     */
    override suspend fun clearExternalPositionExiceAlcoholStamps(incomingId: Long, positionId: String) {
        withContext(Dispatchers.IO) {
            api.clearExternalPositionExiceAlcoholStamps(incomingId, positionId)
        }
    }

    override suspend fun clearExternalPositionOneExiceStamp(
        incomingId: Long,
        positionId: String,
        stamp: String
    ) {
        withContext(Dispatchers.IO) {
            api.clearExternalPositionOneExiceStamp(incomingId, positionId, stamp)
        }
    }

    override suspend fun saveCorrectedIncomingsPositions(
        incomingId: Long,
        positions: List<CorrectedPositionToSave>
    ) {
        // Positions keep their list order, and posId and correctedQuantity are copied as they are.
        withContext(Dispatchers.IO) {
            api.saveCorrectedPalletPositions(
                incomingId, positions.map {
                    // Without a correctedVeterinaryReturn, both returnQuantity
                    // and returnReasonId are null. With a return but no reason, only reasonId is null.
                    CorrectedPalletPosition(
                        posId = it.posId,
                        correctedQuantity = it.correctedQuantity,
                        returnQuantity = it.correctedVeterinaryReturn?.quantity,
                        returnReasonId = it.correctedVeterinaryReturn?.reason?.id
                    )
                }
            )
        }
    }

    override suspend fun updatePackingUnitCount(incomingId: Long, count: Int) {
        withContext(Dispatchers.IO) {
            // count is wrapped in UpdateCountRequest rather than sent as a bare number.
            api.updatePackingUnitCount(incomingId, UpdateCountRequest(count))
        }
    }

    override suspend fun veterinaryCertificatedBindingCheck(incomingId: Long): VeterinaryCertificatesBindingCheck {
        return withContext(Dispatchers.IO) {
            val response = api.veterinaryCetificatesBindingCheck(incomingId)
            veterinaryCertificatesBindingCheckMapper.map(response)
        }
    }

    /**
     * Calls the checkReceiptRelease endpoint for the same receipt id that releaseIncomings uses
     * and maps the answer into a ReceiptReleaseWarning.
     */
    override suspend fun checkReleaseIncomings(incomingId: Long): ReceiptReleaseWarning {
        return withContext(Dispatchers.IO) {
            receiptReleaseWarningMapper.map(api.checkReceiptRelease(receiptId = incomingId))
        }
    }

    /**
     * The warning code is forwarded as a plain string, with no check made here.
     */
    override suspend fun confirmIndividualWarning(incomingId: Long, confirmedIndividualWarningCode: String) {
        withContext(Dispatchers.IO) {
            api.confirmIndividualWarning(incomingId, confirmedIndividualWarningCode)
        }
    }

    override suspend fun updatePackingList(incomingId: Long, tn: String?) {
        withContext(Dispatchers.IO) {
            // tn may be null, and it is then sent as a PackingListRequest that holds null.
            api.packingList(
                receiptId = incomingId,
                request = PackingListRequest(tn)
            )
        }
    }

    override suspend fun getInspectionsPalletAlcoholSet(
        incomingId: Long,
        positionId: String
    ): List<InspectionsPalletPositionAlcoholSet> {
        // Each returned set goes through incomingExciseStampsSetMapper, giving
        // InspectionsPalletPositionAlcoholSet items in the server's order.
        return withContext(Dispatchers.IO) {
            api.getReceiptExciseAlcoholSet(
                incomingId = incomingId,
                positionId = positionId
            ).map { incomingExciseStampsSetMapper.map(it) }
        }
    }

    /**
     * boxId may be null and is sent next to the stamp.
     */
    override suspend fun postReceiptExciseAlcoholPositionStamp(
        incomingId: Long,
        positionId: String,
        exciseStamp: String,
        boxId: Long?
    ) {
        withContext(Dispatchers.IO) {
            api.postReceiptExciseAlcoholPositionStamp(
                incomingId = incomingId,
                positionId = positionId,
                exciseStamp = IncomingsExciseStampRequest(
                    value = exciseStamp,
                    boxId = boxId
                )
            )
        }
    }

    /**
     * Takes the same receipt, position and box triple as
     * makeShortageExternalPositionBoxExiceStamps and confirmBox, and forwards it unchanged.
     */
    override suspend fun clearExternalPositionBoxExiceStamps(
        receiptId: Long,
        positionId: String,
        boxId: Long
    ) {
        withContext(Dispatchers.IO) {
            api.clearExternalPositionBoxExiceStamps(receiptId, positionId, boxId)
        }
    }

    override suspend fun getReceiptExcisePositionBoxes(
        incomingId: Long,
        positionId: String,
    ): List<IncomingsPalletPositionBox> {
        // Each box returned for the position is converted by incomingsExcisePositionBoxMapper.
        return withContext(Dispatchers.IO) {
            api.getReceiptExcisePositionBoxes(
                incomingId = incomingId,
                positionId = positionId
            ).map { incomingsExcisePositionBoxMapper.map(it) }
        }
    }

    override suspend fun makeShortageExternalPositionBoxExiceStamps(
        receiptId: Long,
        positionId: String,
        boxId: Long
    ) {
        withContext(Dispatchers.IO) {
            api.makeShortageExternalPositionBoxExiceStamps(receiptId, positionId, boxId)
        }
    }

    /**
     * Forwards to confirmExternalIncomingBox. The triple is the same one the other box stamp calls
     * use.
     */
    override suspend fun confirmBox(
        receiptId: Long,
        positionId: String,
        boxId: Long
    ) {
        withContext(Dispatchers.IO) {
            api.confirmExternalIncomingBox(receiptId, positionId, boxId)
        }
    }

    override suspend fun requestVeterinaryCertificates(incomingId: Long) {
        withContext(Dispatchers.IO) {
            api.requestVeterinaryCertificates(incomingId)
        }
    }

    override suspend fun boundVeterinaryCertificates(
        incomingId: Long,
        positionId: String,
        certificateIdsToBind: List<String>,
        certificateIdsToUnbind: List<String>,
        forceBindEvsd: Boolean
    ) {
        withContext(Dispatchers.IO) {
            // The request declares the ids to unbind before the ids to bind, the reverse of this
            // method's parameters. Named arguments keep the two lists from being swapped.
            api.boundVeterinaryCertificates(
                incomingId = incomingId,
                positionId = positionId,
                request = BoundVeterinaryCertificatesRequest(
                    certificateIdsToUnbind = certificateIdsToUnbind,
                    certificateIdsToBind = certificateIdsToBind,
                    forceBindEvsd = forceBindEvsd
                )
            )
        }
    }

    /**
     * Sends only incomingId, so unlike boundVeterinaryCertificates no ids or force flag are chosen
     * here.
     */
    override suspend fun autoBoundVeterinaryCertificates(incomingId: Long) {
        withContext(Dispatchers.IO) {
            api.autoBoundVeterinaryCertificates(incomingId)
        }
    }

    override suspend fun getEsvdCertificate(
        receiptId: Long,
        palletId: String,
        filter: IncomingsPalletPosition.EvsdFilter
    ): List<EvsdCertificate> {
        // This call also runs in the caller's context with no dispatcher switch. with(filter)
        // brings the filter's fields into scope: numberTC becomes vehicleNumber, numberTN
        // becomes packingListNumber and numberTNDateFrom becomes packingListDateFrom. palletId is
        // sent as positionId.
        return with(filter) {
            api.getEVSDCertificateList(
                receiptId = receiptId,
                positionId = palletId,
                vehicleNumber = numberTC,
                packingListNumber = numberTN,
                packingListDateFrom = numberTNDateFrom
            ).map { evsdCertificateMapper.map(it) }
        }
    }

    override suspend fun addCis(incomingId: Long, cisInfo: IncomingsPalletPosition.IncomingsCisInfo): IncomingCisResult {
        return withContext(Dispatchers.IO) {
            // cisInfo is turned into a request by incomingCisRequestMapper, and the answer is
            // turned back by incomingCisResultMapper. let keeps this a single expression that
            // withContext returns.
            api.addCis(
                incomingId = incomingId,
                cisInfo = incomingCisRequestMapper.map(cisInfo)
            ).let { incomingCisResultMapper.map(it) }
        }
    }

    override suspend fun getClaimableReceiptList(filter: ClaimableFilter): List<Receipt> {
        return withContext(Dispatchers.IO) {
            // Only filter.palletNumber reaches the API. No other field of ClaimableFilter is read
            // here.
            api.getClaimableReceiptList(palletNumber = filter.palletNumber).map { receiptMapper.map(it) }
        }
    }

    override suspend fun addBarcodeMarkableAlcohol(
        incomingId: Long,
        article: String,
        barcode: String,
        isRescan: Boolean,
    ): MarkableAlcoholPositionItem {
        return withContext(Dispatchers.IO) {
            // barcode is sent in the ean field, and isRescan is passed through unchanged.
            api.addBarcodeMarkableAlcohol(
                incomingId = incomingId,
                request = MarkableItemRequest(
                    article = article,
                    ean = barcode,
                    isRescan = isRescan
                )
            ).let { markableAlcoholPositionItemMapper.map(it) }
        }
    }

    override suspend fun saveMarkableAlcoholPositionActualQuantity(
        incomingId: Long,
        article: String,
        actualQuantity: Double,
        productionDate: LocalDate?,
    ): MarkableAlcoholPositionItem {
        return withContext(Dispatchers.IO) {
            // toLong truncates toward zero, so 3.7 is sent as 3 and -0.5 as 0. NaN becomes 0, and
            // values past the Long range clamp to its limits. A null productionDate stays null;
            // any other date goes through formatDate.
            api.saveMarkableAlcoholPositionActualQuantity(
                incomingId = incomingId,
                request = MarkableAlcoholPositionActualQuantityRequest(
                    article = article,
                    actualQuantity = actualQuantity.toLong(),
                    productionDate = productionDate?.let { formatDate(it) },
                )
            ).let { markableAlcoholPositionItemMapper.map(it) }
        }
    }

    override suspend fun saveMarkableAlcoholPositionProductionDate(
        incomingId: Long,
        article: String,
        productionDate: LocalDate,
    ): MarkableAlcoholPositionItem {
        return withContext(Dispatchers.IO) {
            // The production date is required here and always goes through formatDate. The
            // response is mapped to the same MarkableAlcoholPositionItem type that the
            // actual-quantity save returns.
            api.saveMarkableAlcoholPositionProductionDate(
                incomingId = incomingId,
                request = MarkableAlcoholPositionProductionDateRequest(
                    article = article,
                    productionDate = formatDate(productionDate),
                )
            ).let { markableAlcoholPositionItemMapper.map(it) }
        }
    }

    override suspend fun getMarkableAlcoholPositionWithoutCisInfo(
        incomingId: Long,
        article: String,
    ): MarkableAlcoholPositionWithoutCisInfo {
        // Reads the without-CIS details for one article of the incoming and converts them with
        // markableAlcoholPositionWithoutCisInfoMapper.
        return withContext(Dispatchers.IO) {
            api.getMarkableAlcoholPositionWithoutCisInfo(
                incomingId = incomingId,
                article = article
            ).let { markableAlcoholPositionWithoutCisInfoMapper.map(it) }
        }
    }

    override suspend fun setMarkableAlcoholPositionWithoutCisQuantity(
        incomingId: Long,
        article: String,
        quantity: Double?,
    ) {
        // A null quantity sends quantityToSet as null. Any other value is truncated, so 2.9 is
        // sent as 2. quantityToSum is not passed here and keeps its default.
        withContext(Dispatchers.IO) {
            api.setMarkableAlcoholPositionWithoutCisQuantity(
                incomingId = incomingId,
                request = MarkableAlcoholPositionQuantityWithoutCisRequest(
                    article = article,
                    quantityToSet = quantity?.toLong(),
                )
            )
        }
    }

    /**
     * Uses the same endpoint as setMarkableAlcoholPositionWithoutCisQuantity. The value goes in
     * quantityToSum, and quantityToSet is not passed. Fractions are cut, so 1.9 is sent as 1.
     */
    override suspend fun sumMarkableAlcoholPositionWithoutCisQuantity(
        incomingId: Long,
        article: String,
        quantity: Double,
    ) {
        withContext(Dispatchers.IO) {
            api.setMarkableAlcoholPositionWithoutCisQuantity(
                incomingId = incomingId,
                request = MarkableAlcoholPositionQuantityWithoutCisRequest(
                    article = article,
                    quantityToSum = quantity.toLong(),
                )
            )
        }
    }

    override suspend fun takeOverMarkableAlcoholPositionWithoutCisQuantity(
        incomingId: Long,
        article: String,
    ) {
        // Only incomingId and article are sent, with no quantity.
        withContext(Dispatchers.IO) {
            api.takeOverMarkableAlcoholPositionWithoutCisQuantity(
                incomingId = incomingId,
                article = article,
            )
        }
    }

    /**
     * Shared by both markable alcohol save methods, so production dates go out in the same format
     * from each.
     */
    private fun formatDate(date: LocalDate): String {
        return date.format(LocalDateTimeFormat.dd_MM_yyyy)
    }

    private fun formatDateTime(dateTime: LocalDateTime): String {
        return dateTime.format(LocalDateTimeFormat.dd_MM_yyyy_hh_mm_ss)
    }


}

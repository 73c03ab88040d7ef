/*
 * Runs a step-by-step scan flow for marking codes on one receipt. A mutable status decides which
 * input it accepts: a code, a goods barcode or a production date. Each accepted input is merged
 * into the accumulated cisInfo and sent through addCisUseCase, and the outcome sets the next
 * status. The nested enum maps each status to a header type and to optional title and description
 * resources for display. State carries across scans: the batch number from the last successful
 * result goes into the next request, and codes saved by the save methods feed the later cancel and
 * resend steps.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.cis

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.cis_status_already_scanned_return_description
import brilerel.features.incomings.presentation.generated.resources.cis_status_already_scanned_return_title
import brilerel.features.incomings.presentation.generated.resources.cis_status_success_description
import brilerel.features.incomings.presentation.generated.resources.cis_status_success_title
import brilerel.features.incomings.presentation.generated.resources.cis_status_waiting_cis_or_goods_barcode_description
import brilerel.features.incomings.presentation.generated.resources.cis_status_waiting_cis_or_goods_barcode_title
import brilerel.features.incomings.presentation.generated.resources.cis_status_waiting_cis_title
import brilerel.features.incomings.presentation.generated.resources.cis_status_waiting_confirmed_cis_title
import brilerel.features.incomings.presentation.generated.resources.cis_status_waiting_goods_barcode_title
import brilerel.features.incomings.presentation.generated.resources.cis_status_waiting_production_date_description
import brilerel.features.incomings.presentation.generated.resources.cis_status_waiting_production_date_title

import kotlinx.datetime.LocalDate

import org.jetbrains.compose.resources.StringResource

import ru.x5.aura.mgk.features.incomings.domain.model.IncomingCisResult
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPosition.IncomingsCisInfo
import ru.x5.aura.mgk.features.incomings.domain.usecase.AddCisUseCase

class CisScanController(
    private val receiptId: Long,
    private val addCisUseCase: AddCisUseCase
) {

    /**
     * Callers may set this directly to steer the flow; restartControl returns it to this starting
     * value.
     */
    var status: Status = Status.WAITING_CIS_OR_GOODS_BARCODE
    /**
     * Filled only by saveLastAddedCis; while null, cancelCisControl finishes without any request.
     */
    private var lastAddedCis: String? = null
    /**
     * Kept until a doRequest reaches its success path, which resends it once and then clears it.
     */
    private var lastNotAddedCisBoxOrBlock: String? = null
    /**
     * Copied from each successful result into the next request's butchNumber; restartControl does
     * not clear it.
     */
    private var lastButchNumberSuccessScan: String? = null

    var cisInfo: IncomingsCisInfo = IncomingsCisInfo.empty()
        private set

    var lastSuccessScanMessage: String? = null
        private set

    var lastErrorScanMessage: String? = null


    enum class HeaderMessageType() {
        SUCCESS,
        ERROR,
        WARNING,
        INFO
    }


    enum class Status {
        WAITING_CIS_OR_GOODS_BARCODE,
        WAITING_CIS,
        WAITING_CISES,
        WAITING_PRODUCTION_DATE,
        WAITING_GOODS_BARCODE,
        WAITING_CONFIRMED_CIS,
        COMPLETED_WITH_ERROR,
        COMPLETED_VIA_CANCEL,
        COMPLETED_VIA_UNMARK_PRODUCTION_DATE,
        COMPLETED,
        COMPLETED_WITH_CHECK_OR_RETURN;

        /**
         * COMPLETED_WITH_CHECK_OR_RETURN is a completed state but gives WARNING, while waiting
         * states not listed, such as WAITING_CIS, fall through to INFO.
         */
        val headerMessageType: HeaderMessageType get() = when (this) {
            COMPLETED,
            COMPLETED_VIA_UNMARK_PRODUCTION_DATE -> HeaderMessageType.SUCCESS
            COMPLETED_WITH_ERROR,
            COMPLETED_VIA_CANCEL -> HeaderMessageType.ERROR
            WAITING_PRODUCTION_DATE,
            WAITING_GOODS_BARCODE,
            WAITING_CISES,
            COMPLETED_WITH_CHECK_OR_RETURN -> HeaderMessageType.WARNING
            else -> HeaderMessageType.INFO
        }

        /**
         * WAITING_CIS and WAITING_CISES share one title; the error, cancel and unmark completions
         * get null, so callers must handle a missing title.
         */
        val statusTitleMessageResourceKey: StringResource?
            get() = when(this) {
            COMPLETED -> Res.string.cis_status_success_title
            WAITING_PRODUCTION_DATE -> Res.string.cis_status_waiting_production_date_title
            WAITING_GOODS_BARCODE -> Res.string.cis_status_waiting_goods_barcode_title
            WAITING_CISES -> Res.string.cis_status_waiting_cis_title
            COMPLETED_WITH_CHECK_OR_RETURN -> Res.string.cis_status_already_scanned_return_title
            WAITING_CIS_OR_GOODS_BARCODE -> Res.string.cis_status_waiting_cis_or_goods_barcode_title
            WAITING_CIS -> Res.string.cis_status_waiting_cis_title
            WAITING_CONFIRMED_CIS -> Res.string.cis_status_waiting_confirmed_cis_title
            else -> null
        }

        /**
         * Only four statuses have a description; every other status yields null.
         */
        val statusDescriptionMessageResourceKey: StringResource?
            get() = when(this) {
            COMPLETED -> Res.string.cis_status_success_description
            WAITING_PRODUCTION_DATE -> Res.string.cis_status_waiting_production_date_description
            COMPLETED_WITH_CHECK_OR_RETURN -> Res.string.cis_status_already_scanned_return_description
            WAITING_CIS_OR_GOODS_BARCODE -> Res.string.cis_status_waiting_cis_or_goods_barcode_description
            else -> null
        }
    }

    /**
     * In a status that does not take a code, returns false and leaves all state unchanged;
     * otherwise returns true once the request returns, whatever status it sets.
     */
    suspend fun addCis(cis: String): Boolean {
        return when (status) {
            Status.WAITING_CIS_OR_GOODS_BARCODE,
            Status.WAITING_CIS,
            Status.WAITING_CISES,
            Status.WAITING_CONFIRMED_CIS -> handleScanCis(cis)

            else -> false
        }
    }

    private suspend fun handleScanCis(cis: String): Boolean {
        cisInfo = cisInfo.copy(cis = cis)
        doRequest()
        return true
    }


    private suspend fun doRequest() {

        // The previous batch number goes only into the request copy, so cisInfo keeps its own
        // butchNumber.
        val currentCisInfo = cisInfo.copy(
            butchNumber = lastButchNumberSuccessScan
        )
        val result: IncomingCisResult = addCisUseCase(receiptId, currentCisInfo)
        // Both checks run after the request and read cisInfo, not the result, so the request is
        // always sent; the date check takes priority over isCanceled.
        if (cisInfo.isRequestMarkableByDate()) {
            status = Status.COMPLETED_VIA_UNMARK_PRODUCTION_DATE
            return
        }
        if (cisInfo.isCanceled) {
            status = Status.COMPLETED_WITH_ERROR
            return
        }
        // A box or block code that was not added earlier is sent once more after a successful scan
        lastNotAddedCisBoxOrBlock?.let {
            // The result of this resend is ignored and does not change the success message or
            // batch number.
            val newCisInfo = cisInfo.copy(cis = lastNotAddedCisBoxOrBlock)
            addCisUseCase(receiptId, newCisInfo)
            lastNotAddedCisBoxOrBlock = null
        }
        // Reached only on the success path, so an early return keeps the previous message and
        // batch number.
        lastSuccessScanMessage = result.message

        lastButchNumberSuccessScan = result.butchNumber

        status = Status.COMPLETED

    }


    /**
     * Unlike addCis, this accepts WAITING_GOODS_BARCODE but rejects WAITING_CIS and WAITING_CISES.
     */
    suspend fun addGoodsBarcode(goodsBarcode: String): Boolean {
        return when (status) {
            Status.WAITING_CIS_OR_GOODS_BARCODE,
            Status.WAITING_CONFIRMED_CIS,
            Status.WAITING_GOODS_BARCODE -> handleScanGoodsBarcode(goodsBarcode)

            else -> false
        }
    }

    private suspend fun handleScanGoodsBarcode(goodsBarcode: String): Boolean {
        cisInfo = cisInfo.copy(goodsBarcode = goodsBarcode)
        doRequest()
        return true
    }

    /**
     * Dates are accepted only while waiting for one; in any other status this returns false with
     * no request.
     */
    suspend fun addProductionDate(date: LocalDate): Boolean {
        return when (status) {
            Status.WAITING_PRODUCTION_DATE -> handleAddProductionDate(date)
            else -> false
        }
    }

    private suspend fun handleAddProductionDate(date: LocalDate): Boolean {
        cisInfo = cisInfo.copy(productionDate = date)
        doRequest()
        return true
    }

    /**
     * Lets a caller build the next cisInfo from the current one before running the shared request
     * path.
     */
    private suspend fun handleStatus(
        getInfo: (IncomingsCisInfo) -> IncomingsCisInfo
    ): Boolean {
        cisInfo = getInfo(cisInfo)

        doRequest()
        return true
    }

    /**
     * Does not check status. With no saved code the flow ends as canceled; otherwise the saved
     * code is sent with isCanceled set, and doRequest then ends with COMPLETED_WITH_ERROR unless
     * the date check matches first.
     */
    suspend fun cancelCisControl(): Boolean {
        if (lastAddedCis == null) {
            status = Status.COMPLETED_VIA_CANCEL
            return true
        }
        return handleStatus {
            it.copy(
                cis = lastAddedCis,
                isCanceled = true
            )
        }
    }

    /**
     * Takes whatever code cisInfo holds at call time, so call it after the scan you want to be
     * able to cancel.
     */
    fun saveLastAddedCis() {
        lastAddedCis = cisInfo.cis
    }

    fun saveLastNotAddedCisBoxOrBlock(){
        lastNotAddedCisBoxOrBlock = cisInfo.cis
    }

    /**
     * Clears only status and cisInfo; saved codes, batch number and messages remain for the next
     * cycle.
     */
    fun restartControl() {
        status = Status.WAITING_CIS_OR_GOODS_BARCODE
        cisInfo = IncomingsCisInfo.empty()
    }


}

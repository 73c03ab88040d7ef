/*
 * Builds the UI state for the marking-check product screen from three product kinds, and hands out
 * localized prompt texts. Each `update` overload replaces the held `state` with a copy. The copy
 * carries the mapped product, an info message with its type, the property rows and whether
 * scanning stays enabled, and the overload returns it. The `resolveInfoType` overloads, picked by
 * argument type, turn mark statuses, alcohol status codes and checking states into SUCCESS,
 * WARNING or SCAN. String fields are built from `ResourceDelegate` once, at construction, and read
 * through their `.value`.
 */
package ru.x5.mrm.checks.markingCheck.ui.product

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.checks.markingCheck.domain.model.Product
import ru.x5.mrm.checks.markingCheck.ui.model.UiInfo
import ru.x5.mrm.checks.markingCheck.ui.model.UiInfoType
import ru.x5.mrm.checks.markingCheck.ui.model.UiMark
import ru.x5.mrm.checks.markingCheck.ui.model.UiMarkingProduct
import ru.x5.mrm.checks.markingCheck.ui.model.UiProperty
import ru.x5.mrm.checks.markingCheck.ui.product.model.MarkingCheckProductUIState
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate

/**
 * `resourceDelegate` is a plain constructor parameter, not a property, so it is used only while
 * the string fields below are initialized.
 */
class MarkingCheckProductStateManager(
    resourceDelegate: ResourceDelegate
) : BaseStateManager<MarkingCheckProductUIState>() {

    /**
     * Starts with no product shown and the scan button offered.
     */
    override var state: MarkingCheckProductUIState = MarkingCheckProductUIState(
        product = null,
        info = null,
        properties = emptyList(),
        isScanEnabled = true
    )

    private val pleaseScanProductMarkLazy = resourceDelegate.lazyString(R.string.please_scan_product_cis)
    private val pleaseScanAlcoholMarkLazy = resourceDelegate.lazyString(R.string.please_scan_alcohol_stamp)
    private val productNotFoundLazy = resourceDelegate.lazyString(R.string.product_not_found)
    private val notCorrespondingCisLazy = resourceDelegate.lazyString(R.string.not_corresponding_cis_was_scanned)
    private val appealToAdminLazy = resourceDelegate.lazyString(R.string.appeal_to_administrator)
    private val scanProductBarcodeLazy = resourceDelegate.lazyString(R.string.scan_product_barcode)
    private val gkSystemLazy = resourceDelegate.lazyString(R.string.gk_system)

    private val scanProductCisLazy = resourceDelegate.lazyString(R.string.scan_product_cis)
    private val scanAlcoholMarkLazy = resourceDelegate.lazyString(R.string.scan_alcohol_stamp)

    private val supplierLazy = resourceDelegate.lazyString(R.string.supplier)
    private val supplierNumberLazy = resourceDelegate.lazyString(R.string.supplier_number)
    private val orderNumberLazy = resourceDelegate.lazyString(R.string.order_numer)
    private val ttnNumberLazy = resourceDelegate.lazyString(R.string.ttn_number)
    private val ttnDateLazy = resourceDelegate.lazyString(R.string.ttn_date)
    private val accountingTypeLazy = resourceDelegate.lazyString(R.string.accounting_type)
    private val accountingTypeMarksLazy = resourceDelegate.lazyString(R.string.accounting_type_marks)
    private val accountingTypeBatchLazy = resourceDelegate.lazyString(R.string.accounting_type_batch)

    private val productIsAvailableForSaleLazy = resourceDelegate.lazyString(R.string.product_is_available_for_sale)

    /**
     * These public getters serve callers outside this class. The private getters from
     * `getScanProductCis` on are used only by the update and property-building code here.
     */
    fun getPleaseScanProductMark(): String = pleaseScanProductMarkLazy.value

    fun getPleaseScanAlcoholMark(): String = pleaseScanAlcoholMarkLazy.value

    fun getProductNotFound(): String = productNotFoundLazy.value

    fun getNotCorrespondingCis(): String = notCorrespondingCisLazy.value

    fun getAppealToAdmin(): String = appealToAdminLazy.value

    fun getScanProductBarcode(): String = scanProductBarcodeLazy.value

    fun getGkSystem(): String = gkSystemLazy.value

    private fun getScanProductCis(): String = scanProductCisLazy.value

    private fun getScanAlcoholMark(): String = scanAlcoholMarkLazy.value

    private fun getSupplier(): String = supplierLazy.value

    private fun getSupplierNumber(): String = supplierNumberLazy.value

    private fun getOrderNumber(): String = orderNumberLazy.value

    private fun getTtnNumber(): String = ttnNumberLazy.value

    private fun getTtnDate(): String = ttnDateLazy.value

    private fun getAccountingType(): String = accountingTypeLazy.value

    private fun getAccountingTypeMarks(): String = accountingTypeMarksLazy.value

    private fun getAccountingTypeBatch(): String = accountingTypeBatchLazy.value

    private fun getProductIsAvailableForSale(): String = productIsAvailableForSaleLazy.value

    fun update(
        product: Product.Simple
    ): MarkingCheckProductUIState {
        // A product with a CIS still needs its mark scanned, so it gets a SCAN prompt and keeps
        // the scan button. Without a CIS it is reported as available for sale at once.
        val hasCis = product.hasCis
        // All four state fields are overwritten, so nothing from the previously shown product (old
        // info or property rows) survives. Simple products never get property rows.
        state = state.copy(
            product = product.toUI(),
            info = if (hasCis) {
                UiInfo(getScanProductCis(), UiInfoType.SCAN)
            } else {
                UiInfo(getProductIsAvailableForSale(), UiInfoType.SUCCESS)
            },
            properties = emptyList(),
            isScanEnabled = hasCis
        )
        // The returned value is the same object just stored in `state`, so callers can render it
        // without reading `state` again.
        return state

    }

    /**
     * The message text comes from the product unchanged. Only its type is derived from the mark
     * status, and the scan button is never offered here.
     */
    fun update(product: Product.Marking): MarkingCheckProductUIState {
        state = state.copy(
            product = product.toUI(),
            info = UiInfo(
                text = product.message,
                type = resolveInfoType(product.status)
            ),
            properties = getMarkedProductProperties(product),
            isScanEnabled = false
        )
        return state
    }

    /**
     * `number` comes from the caller, not from the product. It is placed only into the UI product
     * model.
     */
    fun update(product: Product.Alcohol, number: String): MarkingCheckProductUIState {
        // Scanning stays enabled only in the NEED_TO_SCAN_AM state. NEED_TO_SCAN_BOX also maps to
        // a SCAN info type but leaves scanning disabled and shows the status message instead.
        val needToScanAlcoholMark = product.checkingState == Product.Alcohol.CheckingState.NEED_TO_SCAN_AM
        val infoType = resolveInfoType(product.checkingState)
        // For example, NEED_TO_SCAN_AM gives the scan-alcohol-stamp text with type SCAN. Any other
        // state shows the product's status message.
        val info = if (needToScanAlcoholMark) {
            UiInfo(getScanAlcoholMark(), infoType)
        } else {
            UiInfo(
                text = product.status.message.getOrDummy(),
                type = product.status.code?.let(::resolveInfoType) ?: infoType
            )
        }
        state = state.copy(
            product = product.toUI(number),
            info = info,
            properties = getAlcoholProductProperties(product),
            isScanEnabled = needToScanAlcoholMark
        )
        return state
    }

    /**
     * `listOfNotNull` drops each absent field, so only known values become rows. The order is
     * fixed: supplier, supplier number, order number, TTN number, TTN date as DD_MM_YYYY, then
     * accounting type. A product with none of them yields an empty list.
     */
    private fun getAlcoholProductProperties(product: Product.Alcohol): List<UiProperty> {
        return listOfNotNull(
            product.supplier?.let { UiProperty(getSupplier(), it) },
            product.supplierNumber?.let { UiProperty(getSupplierNumber(), it) },
            product.orderNumber?.let { UiProperty(getOrderNumber(), it) },
            product.ttnNumber?.let { UiProperty(getTtnNumber(), it) },
            product.ttnDate?.let { UiProperty(getTtnDate(), it.format(DateTimePattern.DD_MM_YYYY)) },
            product.accountingType?.let { UiProperty(getAccountingType(), it.localized()) }
        )
    }

    /**
     * Rows use the names and values carried by the product in their given order (a missing value as the dummy).
     */
    private fun getMarkedProductProperties(product: Product.Marking): List<UiProperty> {
        return product.infoList.map { info ->
            UiProperty(info.name, info.value.getOrDummy())
        }
    }

    /**
     * Simple products pass `plu` and `name` through unchanged and set neither number nor marks.
     */
    private fun Product.Simple.toUI(): UiMarkingProduct {
        return UiMarkingProduct(
            plu = plu,
            name = name
        )
    }

    /**
     * Both fields go through `getOrDummy`, so the UI model gets a value for each of them even when
     * the product lacks one.
     */
    private fun Product.Marking.toUI(): UiMarkingProduct {
        return UiMarkingProduct(
            plu = plu.getOrDummy(),
            name = name.getOrDummy()
        )
    }

    /**
     * Produces one `UiMark` per product mark, in the same order and keeping series and number. No
     * marks gives an empty list.
     */
    private fun Product.Alcohol.toUI(number: String): UiMarkingProduct {
        return UiMarkingProduct(
            plu = plu,
            name = name,
            number = number,
            marks = marks.map { UiMark(it.series, it.number) }
        )
    }

    /**
     * Both NOT_MARKED and SALE_ALLOWED count as success. Only SALE_FORBIDDEN is shown as a
     * warning.
     */
    private fun resolveInfoType(status: Product.Marking.MarkStatus): UiInfoType {
        return when (status) {
            Product.Marking.MarkStatus.NOT_MARKED,
            Product.Marking.MarkStatus.SALE_ALLOWED -> UiInfoType.SUCCESS

            Product.Marking.MarkStatus.SALE_FORBIDDEN -> UiInfoType.WARNING
            Product.Marking.MarkStatus.UNKNOWN -> TODO()
        }
    }

    /**
     * Only AVAILABLE_FOR_SALE is a success. Every other listed code, including EXISTING, means the
     * stamp is in some other state and is shown as a warning.
     */
    private fun resolveInfoType(statusCode: Product.Alcohol.Status.AmcCode): UiInfoType {
        return when (statusCode) {
            Product.Alcohol.Status.AmcCode.AVAILABLE_FOR_SALE -> UiInfoType.SUCCESS
            Product.Alcohol.Status.AmcCode.IN_INCOMING,
            Product.Alcohol.Status.AmcCode.WRITTEN_OFF,
            Product.Alcohol.Status.AmcCode.IN_SHIPMENT_REQUEST,
            Product.Alcohol.Status.AmcCode.SHIPPED,
            Product.Alcohol.Status.AmcCode.IN_RECEIPT,
            Product.Alcohol.Status.AmcCode.SOLD,
            Product.Alcohol.Status.AmcCode.EXISTING -> UiInfoType.WARNING

            Product.Alcohol.Status.AmcCode.UNKNOWN -> TODO()
        }
    }

    /**
     * DONE is the only success state. Both scan states ask for a scan, and a missing bottling date
     * is a warning.
     */
    private fun resolveInfoType(checkingState: Product.Alcohol.CheckingState): UiInfoType {
        return when (checkingState) {
            Product.Alcohol.CheckingState.DONE -> UiInfoType.SUCCESS

            Product.Alcohol.CheckingState.NEED_TO_SCAN_AM,
            Product.Alcohol.CheckingState.NEED_TO_SCAN_BOX -> UiInfoType.SCAN

            Product.Alcohol.CheckingState.NEED_TO_INPUT_BOTTLING_DATE -> UiInfoType.WARNING
            Product.Alcohol.CheckingState.UNKNOWN -> TODO()
        }
    }

    /**
     * Supplies the value of the accounting-type row in `getAlcoholProductProperties`, mapping mark
     * and batch accounting to their localized labels.
     */
    private fun Product.Alcohol.AccountingType.localized(): String =
        when (this) {
            Product.Alcohol.AccountingType.MARK_ACCOUNTING -> getAccountingTypeMarks()
            Product.Alcohol.AccountingType.BATCH_ACCOUNTING -> getAccountingTypeBatch()
            Product.Alcohol.AccountingType.UNKNOWN_ACCOUNTING -> TODO()
        }
}

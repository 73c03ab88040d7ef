/*
 * Lists every input the markdown detail view model can receive, as a sealed hierarchy for
 * exhaustive handling. Inputs with no payload are singleton objects. The rest carry scan results,
 * edited quantity, price or expiration date, error flags, a count for generated codes, and the
 * data for opening the screen. That opening data comes either from a basket entry, a typed product
 * or expiration-dates data.
 */
package ru.x5.mrm.markdown.ui.detail.model

import java.time.LocalDate
import ru.x5.mrm.markdown.domain.MarkdownTypedProduct
import ru.x5.mrm.markdown.ui.detail.DataFromExpirationDatesKmp
import ru.x5.mrm.markdown.ui.scan.MarkdownDetailScanData
import ru.x5.una.features.scan.common.ui.model.UiBarcode

sealed class MarkdownDetailUIEvent {

    /**
     * Both sources are nullable; loadInitialProduct uses the basket id first and falls back to the
     * typed product only when the id is null.
     */
    class Init(
        val markdownBasketProductId: String?,
        val markdownTypedProduct: MarkdownTypedProduct?
    ) : MarkdownDetailUIEvent()

    object BackClick : MarkdownDetailUIEvent()

    object ScanClick : MarkdownDetailUIEvent()

    class ScanResult(val barcode: UiBarcode) : MarkdownDetailUIEvent()

    class DetailScanResult(val result: MarkdownDetailScanData) : MarkdownDetailUIEvent()

    class DetailScanDeleteResult(val result: MarkdownDetailScanData) : MarkdownDetailUIEvent()

    /**
     * Добавление даты в цис при ее необходимости
     */
    class AddExpirationDateToCis(
        val cis: String,
        val expirationDate: LocalDate?,
        val typedProduct: MarkdownTypedProduct
    ) : MarkdownDetailUIEvent()

    class QuantityChange(val quantity: Float?) : MarkdownDetailUIEvent()

    object Create : MarkdownDetailUIEvent()

    /**
     * The flag defaults to false when none is given.
     */
    class QuantityErrorChange(val error: Boolean = false) : MarkdownDetailUIEvent()

    object DeleteCisOrAlcoholStamp : MarkdownDetailUIEvent()

    object RestoreAlcoholStamp : MarkdownDetailUIEvent()

    /**
     * Изменение цены
     */
    class PriceChange(val price: Float?) : MarkdownDetailUIEvent()

    /**
     * Изменение ошибки цены
     */
    class PriceErrorChange(val error: MarkdownPriceErrorType? = null) : MarkdownDetailUIEvent()

    /**
     * Генерация СИС кодов
     */
    class GenerateFakeCises(val value: Int, val expirationDate: LocalDate?) : MarkdownDetailUIEvent()

    /**
     * Подтверждение авторизации в экране авторизации
     */
    object GkAuthSuccess: MarkdownDetailUIEvent()

    /**
     * Не смогли ничего отсканировать в экране сканирования марок
     */
    object CisNotScanned : MarkdownDetailUIEvent()

    /**
     * Изменение срока годности
     */
    class ExpirationDateChange(val expirationDate: LocalDate?) : MarkdownDetailUIEvent()

    /**
     * An entry path separate from Init, carrying its product data in DataFromExpirationDatesKmp
     * instead of a basket id or typed product.
     */
    class InitFromExpirationDates(val dataFromExpirationDatesKmp: DataFromExpirationDatesKmp) : MarkdownDetailUIEvent()
}

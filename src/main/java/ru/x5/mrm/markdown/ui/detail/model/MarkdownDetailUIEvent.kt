package ru.x5.mrm.markdown.ui.detail.model

import java.time.LocalDate
import ru.x5.mrm.markdown.domain.MarkdownTypedProduct
import ru.x5.mrm.markdown.ui.detail.DataFromExpirationDatesKmp
import ru.x5.mrm.markdown.ui.scan.MarkdownDetailScanData
import ru.x5.una.features.scan.common.ui.model.UiBarcode

/**
 * Actions sent from the detail screen to its view model.
 */
internal sealed class MarkdownDetailUIEvent {

    /**
     * Both arguments may be null. loadInitialProduct prefers the basket id when both are set.
     */
    internal class Init(
        val markdownBasketProductId: String?,
        val markdownTypedProduct: MarkdownTypedProduct?
    ) : MarkdownDetailUIEvent()

    internal object BackClick : MarkdownDetailUIEvent()

    internal object ScanClick : MarkdownDetailUIEvent()

    internal class ScanResult(val barcode: UiBarcode) : MarkdownDetailUIEvent()

    internal class DetailScanResult(val result: MarkdownDetailScanData) : MarkdownDetailUIEvent()

    internal class DetailScanDeleteResult(val result: MarkdownDetailScanData) : MarkdownDetailUIEvent()

    /**
     * Добавление даты в цис при ее необходимости
     */
    internal class AddExpirationDateToCis(
        val cis: String,
        val expirationDate: LocalDate?,
        val typedProduct: MarkdownTypedProduct
    ) : MarkdownDetailUIEvent()

    internal class QuantityChange(val quantity: Float?) : MarkdownDetailUIEvent()

    internal object Create : MarkdownDetailUIEvent()

    /**
     * With no argument this sends false, so it serves as the call that clears the quantity error.
     */
    internal class QuantityErrorChange(val error: Boolean = false) : MarkdownDetailUIEvent()

    internal object DeleteCisOrAlcoholStamp : MarkdownDetailUIEvent()

    internal object RestoreAlcoholStamp : MarkdownDetailUIEvent()

    /**
     * Изменение цены
     */
    internal class PriceChange(val price: Float?) : MarkdownDetailUIEvent()

    /**
     * Изменение ошибки цены
     */
    internal class PriceErrorChange(val error: MarkdownPriceErrorType? = null) : MarkdownDetailUIEvent()

    /**
     * Генерация СИС кодов
     */
    internal class GenerateFakeCises(val value: Int, val expirationDate: LocalDate?) : MarkdownDetailUIEvent()

    /**
     * Подтверждение авторизации в экране авторизации
     */
    internal object GkAuthSuccess: MarkdownDetailUIEvent()

    /**
     * Не смогли ничего отсканировать в экране сканирования марок
     */
    internal object CisNotScanned : MarkdownDetailUIEvent()

    /**
     * Изменение срока годности
     */
    internal class ExpirationDateChange(val expirationDate: LocalDate?) : MarkdownDetailUIEvent()

    internal class InitFromExpirationDates(val dataFromExpirationDatesKmp: DataFromExpirationDatesKmp) : MarkdownDetailUIEvent()
}

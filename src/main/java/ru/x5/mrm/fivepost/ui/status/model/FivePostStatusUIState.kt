package ru.x5.mrm.fivepost.ui.status.model

import androidx.compose.runtime.Stable
import ru.x5.mrm.fivepost.data.model.BarcodeGeneratorInfo
import ru.x5.mrm.fivepost.data.model.FivePostPrinter
import ru.x5.mrm.fivepost.data.model.Status
import ru.x5.mrm.fivepost.domain.Shelf
import ru.x5.una.features.scan.common.ui.model.UiBarcode

/**
 * UI state для сканирования баркодов в поиске статуса заказа и других операций с заказом по баркоду.
 */
@Stable
data class FivePostStatusUIState(
    /** баркод поиска. */
    val barcode: UiBarcode? = null,
    /** товар в магазине для поиска. */
    var isInTheStore: Boolean? = null,
    /** статус заказа с баркодом поиска. */
    val status: Status? = null,
    /** заказ привязан к указанной точке и есть возможность выдать или разместить заказ. */
    val isPointEnabled: Boolean = true,
    /** Режим работы. */
    val mode: Mode = Mode.CheckStatus,
    /** есть возможность отсканировать или указать ШК для привязки. */
    val isBarcodeLinkEnabled: Boolean = false,
    /** ШК привязан. */
    val isBarcodeLinked: Boolean = false,
) {

    /**
     * Состояние работы экрана.
     */
    @Stable
    sealed class Mode {
        /** Ручное создание штрих-кода для товара. */
        @Stable
        data class PrintBarcode(
            val barcodeGeneratorInfo: BarcodeGeneratorInfo,
            val defaultPrinter: FivePostPrinter?,
            val printers: List<FivePostPrinter>
        ) : Mode()

        /**
         * Shelf selection mode. The same shelves list serves every Purpose, so only the purpose
         * field tells the flows apart.
         */
        @Stable
        data class ChooseSelf(
            val shelves: List<Shelf>,
            val purpose: Purpose
        ) : Mode() {
            enum class Purpose {
                OBTAIN,
                CHANGE_SHELF
            }
        }

        /**
         * Default mode of FivePostStatusUIState. As a data object it has a single instance, so
         * `mode == CheckStatus` holds for every state created without an explicit mode.
         */
        @Stable
        data object CheckStatus: Mode()
    }

}

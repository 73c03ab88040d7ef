/*
 * Lists the inputs the screen sends to its handler: payload-free actions as data objects and
 * data-carrying events as classes holding that payload.
 */
package ru.x5.mrm.statistic.detailPriceTags.ui.model

import ru.x5.mrm.core.model.ButtonData
import ru.x5.mrm.core.model.StatisticDetailParameters
import ru.x5.mrm.printPriceTag.settings.ui.model.Layout
import ru.x5.una.features.scan.common.ui.model.UiBarcode

@Suppress("KDocMissingDocumentation")
sealed class StatisticDetailPriceTagsUIEvent {
    class Init(val params: StatisticDetailParameters) : StatisticDetailPriceTagsUIEvent()
    class ItemClicked(val plu: String) : StatisticDetailPriceTagsUIEvent()
    /**
     * Holds an array; as a plain class, two events with equal barcodes still compare unequal.
     */
    class BarcodeList(val barCodes: Array<UiBarcode>) : StatisticDetailPriceTagsUIEvent()
    class FiltersSelected(val list: List<ButtonData>) : StatisticDetailPriceTagsUIEvent()
    class PriceTagList(val list: List<String>) : StatisticDetailPriceTagsUIEvent()
    class SelectedLayout(val layout: Layout?) : StatisticDetailPriceTagsUIEvent()
    /**
     * Data objects give equality by type and a readable toString, which the plain payload classes
     * above lack.
     */
    data object FilterClicked : StatisticDetailPriceTagsUIEvent()
    data object PrintWrongUndone : StatisticDetailPriceTagsUIEvent()
    data object ScanNotReplacedTags : StatisticDetailPriceTagsUIEvent()
    data object OpenLayoutSettings : StatisticDetailPriceTagsUIEvent()
    data object OnBackPressed : StatisticDetailPriceTagsUIEvent()
}

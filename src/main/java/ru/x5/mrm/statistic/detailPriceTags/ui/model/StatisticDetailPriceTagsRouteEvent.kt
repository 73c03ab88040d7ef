/*
 * Lists the navigation and side-effect outcomes the screen can emit, each carrying only the data
 * its destination needs.
 */
package ru.x5.mrm.statistic.detailPriceTags.ui.model

import ru.x5.mrm.core.model.ProductPriceTag
import ru.x5.mrm.core.model.StatisticDetailParameters
import ru.x5.mrm.printPriceTag.settings.ui.model.Layout
import ru.x5.mrm.statistic.filter.DialogData

@Suppress("KDocMissingDocumentation")
sealed class StatisticDetailPriceTagsRouteEvent {
    class Finish(val isSuccessPrintPriceTags: Boolean) : StatisticDetailPriceTagsRouteEvent()
    class OpenHistory(val params: StatisticDetailParameters) : StatisticDetailPriceTagsRouteEvent()
    class OpenLayoutSettings(val selectedLayout: Layout?) : StatisticDetailPriceTagsRouteEvent()
    class OpenFilter(val dialogData: DialogData) : StatisticDetailPriceTagsRouteEvent()
    class Print(val priceTags: List<ProductPriceTag>) : StatisticDetailPriceTagsRouteEvent()
    /**
     * Holds no data, so one shared instance serves every emission of this route.
     */
    object ScanNotReplacedTags : StatisticDetailPriceTagsRouteEvent()
}

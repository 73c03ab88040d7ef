/*
 * Defines the closed set of navigation targets for the expiration-date product flow; some targets
 * carry the data their screen needs.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.root

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.productList.model.MerchantIdUI

@Deprecated(
    message = "",
    level = DeprecationLevel.WARNING,
)
/**
 * Because the interface is sealed, a when over routes must cover every case, and the data classes
 * compare by their arguments.
 */
sealed interface ExpirationDateProductRoute : UiRoute {

    data class ProductList(
        val merchantIds: List<MerchantIdUI>,
    ) : ExpirationDateProductRoute

    data class Product(
        val plu: String,
    ) : ExpirationDateProductRoute

    data class MarkingCheck(
        val dataMatrix: String,
    ) : ExpirationDateProductRoute

    data class Filter(
        val merchantIds: List<MerchantIdUI>,
    ) : ExpirationDateProductRoute

    /**
     * Scanner, Back and BackIfScanner carry no data, so each is one shared instance.
     */
    data object Scanner : ExpirationDateProductRoute

    data object Back : ExpirationDateProductRoute

    data object BackIfScanner : ExpirationDateProductRoute
}

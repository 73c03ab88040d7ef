/*
 * Closed set of navigation targets for the expiration-dates flow, each a BaseRoute. ProductList
 * and Filter carry merchant ids, Product carries a plu string, and MarkingCheck carries a data
 * matrix string.
 */
package ru.x5.una.kmp.features.expirationDates.presentstion.components.root

import ru.x5.una.kmp.core.base.presentation.component.route.BaseRoute
import ru.x5.una.kmp.features.expirationDates.domain.model.MerchantId

sealed interface ExpirationDateProductRoute : BaseRoute {

    data object Back : ExpirationDateProductRoute

    data object BackIfScanner : ExpirationDateProductRoute

    data object Scanner : ExpirationDateProductRoute

    data class ProductList(val merchantIds: List<MerchantId>) : ExpirationDateProductRoute

    data class Product(val plu: String) : ExpirationDateProductRoute

    data class Filter(val merchantIds: List<MerchantId>) : ExpirationDateProductRoute

    data class MarkingCheck(val dataMatrix: String) : ExpirationDateProductRoute
}

/*
 * Puts current cart info into each cart section of a section list, leaving other sections and
 * their order unchanged.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.main

import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.utils.formatAsRubles
import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.model.CartInfo
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.model.Section

// The cost is shown only when the cart holds something of value
internal fun List<Section>.combineWithCart(cartInfo: CartInfo?): List<Section> =
    map { section ->
        when (section) {
            is Section.Cart -> when {
                // Fills Section.Cart's first two properties by position: the cost and then
                // totalItems. For example, itemsCost 0.0 with totalItems 3 gives a null cost and
                // 3, while a null cartInfo keeps the section as it is.
                cartInfo != null -> section.copy(
                    if (cartInfo.itemsCost > 0.0) cartInfo.itemsCost.formatAsRubles() else null,
                    cartInfo.totalItems,
                )
                else -> section
            }
            else -> section
        }
    }

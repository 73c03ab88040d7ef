/*
 * Builds the outgoing print request from a domain PrintDiscounts, passing its discount amount,
 * amount and printer positionally in constructor order.
 */
package ru.x5.aura.mgk.features.printdiscountauto.data.mapper

import ru.x5.aura.mgk.features.printdiscountauto.data.api.model.PrintDiscountsRequest
import ru.x5.aura.mgk.features.printdiscountauto.domain.model.PrintDiscounts

internal object PrintAutoCategoriesDiscountsMapper {
    operator fun invoke(t: PrintDiscounts): PrintDiscountsRequest {
        return PrintDiscountsRequest(
            t.discountAmount,
            t.amount,
            t.printer
        )
    }
}

/*
 * Converts a domain printing action to the matching data-layer action, and is called like a
 * function.
 */
package ru.x5.mrm.priceCis.domain.mapper

import ru.x5.mrm.priceCis.domain.model.ActionPrinting
import ru.x5.mrm.printCis.data.repository.model.DataActionPrinting

internal object DataActionPrintingMapper : (ActionPrinting) -> DataActionPrinting{
    override fun invoke(action: ActionPrinting): DataActionPrinting {
        // This when has no else branch, so adding an enum constant fails compilation here until it
        // is mapped.
        return when (action){
            ActionPrinting.CONFIRM -> DataActionPrinting.CONFIRM
            ActionPrinting.CANCEL -> DataActionPrinting.CANCEL
        }
    }
}

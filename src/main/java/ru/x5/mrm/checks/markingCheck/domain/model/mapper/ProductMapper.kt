/*
 * Turns a data-layer product into a domain Product.Simple; the object is itself a function value,
 * so it can be passed wherever a mapper is expected.
 */
package ru.x5.mrm.checks.markingCheck.domain.model.mapper

import ru.x5.mrm.checks.markingCheck.data.model.DataAffordance
import ru.x5.mrm.checks.markingCheck.data.model.DataProduct
import ru.x5.mrm.checks.markingCheck.domain.model.Product

object ProductMapper : (DataProduct) -> Product.Simple {
    override fun invoke(data: DataProduct) = Product.Simple(
        plu = data.plu,
        name = data.name,
        hasAlcoholStamp = data.affordances.contains(DataAffordance.ALCOHOL_STAMP) || data.affordances.contains(
            DataAffordance.ALCOHOL_BOX
        ),
        hasCis = data.affordances.contains(DataAffordance.CIS),
    )
}

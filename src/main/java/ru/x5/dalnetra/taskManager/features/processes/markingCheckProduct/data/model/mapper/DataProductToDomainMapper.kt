/*
 * Reduces a data-layer product to the domain's simple product by replacing its affordance list
 * with two flags: whether it contains ALCOHOL_STAMP and whether it contains CIS.
 */
package ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.data.model.mapper

import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.data.model.DataAffordance
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.data.model.DataProduct
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.domain.model.ProductSimple

@Deprecated("")
object DataProductToDomainMapper {
    operator fun invoke(product: DataProduct): ProductSimple {
        return with(product) {
            // The flags are passed in constructor order, the alcohol stamp first and then CIS.
            ProductSimple(plu, name,
                affordances.contains(DataAffordance.ALCOHOL_STAMP),
                affordances.contains(DataAffordance.CIS)
            )
        }
    }
}

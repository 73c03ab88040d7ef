/*
 * Collects each emitted acceptance data value into its owning component: it stores the value and
 * expiration date, fills the return quantity and the formatted additional quantity, then pushes
 * everything to the owner in one updateData call. The fields are assigned before updateData, so
 * the call and isDataChanged see the new values.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.acceptance

import kotlinx.coroutines.flow.FlowCollector
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.platform.core.formatting.text.format
import ru.x5.dalnetra.platform.core.formatting.text.quantityFormatter
import ru.x5.dalnetra.platform.core.formatting.text.weightFormatter
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.acceptance.AcceptanceData

internal class AcceptanceDataCollector(private val owner: DefaultAcceptanceComponent) :
    FlowCollector<AcceptanceData> {
    override suspend fun emit(value: AcceptanceData) {
        owner.data = value
        owner.expirationDateTime = value.expirationDateTime
        // The return quantity is taken from the data only while the owner still holds "0", so any
        // other value already on the owner is kept.
        if (owner.returnQuantity == "0" && value.returnQuantity != null) {
            owner.returnQuantity = value.returnQuantity.toString()
        }
        // With no net weight, the previous additional quantity stays as it was. Kilograms use the
        // weight formatter and every other unit uses the quantity formatter.
        value.netWeight?.let {
            owner.additionalQuantity = it.format(
                if (value.unitOfMeasureCode == ProductUnit.KG) {
                    weightFormatter()
                } else {
                    quantityFormatter()
                }
            )
        }
        owner.updateData(
            value,
            owner.additionalQuantity,
            owner.returnQuantity,
            owner.expirationDateTime,
            owner.isDataChanged()
        )
    }
}

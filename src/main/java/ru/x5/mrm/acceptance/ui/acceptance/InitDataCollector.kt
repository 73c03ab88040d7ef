/*
 * Takes each AcceptanceData emission and copies it into the view model's mutable fields. It then
 * posts a UI state that the stateManager builds from those fields. The return quantity is filled
 * from the data only while it still equals DEFAULT_QUANTITY, so a later emission does not
 * overwrite a value already set. The additional quantity changes only when netWeight is present.
 * It uses the weight formatter for KG units and the quantity formatter otherwise, and falls back
 * to empty text if formatting yields null.
 */
package ru.x5.mrm.acceptance.ui.acceptance

import kotlinx.coroutines.flow.FlowCollector

import ru.x5.mrm.acceptance.domain.acceptance.AcceptanceData
import ru.x5.mrm.core.ktx.toString
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.core.utils.quantityFormatter
import ru.x5.mrm.core.utils.weightFormatter

internal class InitDataCollector(
    private val viewModel: AcceptanceViewModel
) : FlowCollector<AcceptanceData> {
    override suspend fun emit(value: AcceptanceData) {
        viewModel.data = value
        viewModel.expirationDateTime = value.expirationDateTime
        if (viewModel.returnQuantity == DEFAULT_QUANTITY && value.returnQuantity != null) {
            viewModel.returnQuantity = value.returnQuantity.toString()
        }
        // Additional quantity is only refreshed when a net weight is present
        value.netWeight?.toFloat()?.let { netWeight ->
            viewModel.additionalQuantity = netWeight
                .toString(if (value.unitOfMeasureCode == ProductUnit.KG) weightFormatter() else quantityFormatter())
                ?: ""
        }

        // isDataChanged is evaluated after the fields above are assigned, so it compares against
        // the newly received data.
        viewModel.postUiState(
            viewModel.stateManager.updateData(
                data = value,
                additionalQuantity = viewModel.additionalQuantity,
                returnQuantity = viewModel.returnQuantity,
                expirationDateTime = viewModel.expirationDateTime,
                isDataChanged = viewModel.isDataChanged()
            )

        )
    }
}

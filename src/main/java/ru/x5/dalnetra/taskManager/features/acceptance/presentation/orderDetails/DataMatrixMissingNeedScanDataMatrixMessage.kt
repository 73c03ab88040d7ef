/*
 * Posts a snackbar saying the position cannot be calculated without a DataMatrix, pairing the
 * component's item-name-and-PLU message with a resource string.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.orderDetails

import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__can_not_calculate_without_datamatrix
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.orderDetails.Position

internal class DataMatrixMissingNeedScanDataMatrixMessage(
    private val component: DefaultOrderDetailsComponent,
    private val position: Position,
) {
    suspend operator fun invoke() {
        // getString suspends while loading the resource, so this runs inside the coroutine the
        // loading flow launches.
        val resourceText = getString(Res.string.features_acceptance__can_not_calculate_without_datamatrix)
        component.postMessage(
            SnackbarMessage(
                component.getMarkedAlcoholNeedScanDataMatrixMessage(position.itemName, position.plu),
                resourceText,
            )
        )
    }
}

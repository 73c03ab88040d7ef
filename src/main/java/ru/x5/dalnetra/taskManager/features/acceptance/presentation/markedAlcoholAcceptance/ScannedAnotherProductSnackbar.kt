/*
 * Posts a snackbar whose text is the string resource for a scanned DataMatrix code belonging to
 * another product.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedAlcoholAcceptance

import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__scanned_datamatrix_another_product
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage

internal class ScannedAnotherProductSnackbar(
    private val component: DefaultMarkedAlcoholAcceptanceComponent
) {
    /**
     * This suspends because getString loads the localized text at call time, before the message is
     * posted.
     */
    suspend fun execute() {
        component.postMessage(
            SnackbarMessage(
                getString(Res.string.features_acceptance__scanned_datamatrix_another_product)
            )
        )
    }
}

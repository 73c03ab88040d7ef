/*
 * Posts a snackbar with the localized product-not-found text to the acceptance component, which
 * shows it to the user.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedAlcoholAcceptance

import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__product_not_found_gk
import org.jetbrains.compose.resources.getString

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage

internal class ProductNotFoundMessage(
    private val component: DefaultMarkedAlcoholAcceptanceComponent
) {
    suspend operator fun invoke() {
        // The string resource is looked up before the message is posted, so the snackbar always
        // carries localized text.
        component.postMessage(SnackbarMessage(getString(Res.string.features_acceptance__product_not_found_gk)))
    }
}

/*
 * Posts an error-type snackbar built from the product-not-found string resource; it suspends
 * because the text is loaded from the generated Compose resources.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.task

import evmebex.features.tasks.details.co.presentation.generated.resources.Res
import evmebex.features.tasks.details.co.presentation.generated.resources.features_co_product_not_found_gk
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageType
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage

private suspend fun DefaultCOTaskComponent.showProductNotFoundMessage() {
    // getString resolves the text for the current resource environment before the message is
    // built.
    val message = getString(
        Res.string.features_co_product_not_found_gk
    )
    postMessage(
        SnackbarMessage(
            message = message,
            type = AuraMessageType.Error
        )
    )
}

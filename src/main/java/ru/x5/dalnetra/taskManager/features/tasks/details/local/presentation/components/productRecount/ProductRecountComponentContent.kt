package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController

import evmebex.features.tasks.details.local.presentation.generated.resources.Res
import evmebex.features.tasks.details.local.presentation.generated.resources.features_tasks_details_local_inventory__added_weight

import kotlinx.coroutines.delay

import org.jetbrains.compose.resources.getString

import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarDuration
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.format.formatAsKgCount
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount.ProductRecountComponent.Effect

/**
 * Focus is released and the keyboard hidden before the success message appears, so nothing is left
 * mid-edit while it shows.
 */
private suspend fun showWeightAddedSnackbar(
    effect: Effect,
    focusManager: FocusManager,
    keyboardController: SoftwareKeyboardController?,
    component: ProductRecountComponent,
) {
    when (effect) {
        is Effect.WeightAdded -> {
            // force = true clears focus even from a node that would otherwise keep it.
            focusManager.clearFocus(force = true)
            keyboardController?.hide()

            component.showSnackbar(
                SnackbarProperties(
                    type = SnackbarProperties.Type.SUCCESS,
                    message = getString(
                        Res.string.features_tasks_details_local_inventory__added_weight,
                        effect.weight.formatAsKgCount()
                    ),
                    onCloseClick = component::hideSnackbar
                ),
                SnackbarDuration.Short
            )
        }
    }
}

/**
 * Refocuses the field only while no weight has been added yet, after a 100 ms wait. Once a weight
 * is added, focus stays cleared.
 */
private suspend fun focusAfterDelay(lastAddedWeight: Double?, focusRequester: FocusRequester) {
    if (lastAddedWeight == null) {
        delay(100)
        focusRequester.requestFocus()
    }
}

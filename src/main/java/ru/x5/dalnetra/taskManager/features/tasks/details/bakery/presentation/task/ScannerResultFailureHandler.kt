/*
 * Resolves a failure from handling a scanned barcode. A 404 status or a NoSuchElementException
 * means the product was not found. The root component then shows an error snackbar and the failure
 * is marked handled. A 409 status goes to the component's invalidated-task resolution, and
 * anything else uses the default handling.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task

import evmebex.features.tasks.details.bakery.presentation.generated.resources.Res
import evmebex.features.tasks.details.bakery.presentation.generated.resources.features_tasks_details_bakery__product_not_found
import java.util.NoSuchElementException
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.aura.common.errors.handler.errorData.ErrorData
import ru.x5.dalnetra.taskManager.features.errorHandler.TaskManagerErrorResolution

internal class ScannerResultFailureHandler(
    private val throwable: Throwable,
    private val component: DefaultBakeryTaskComponent,
) {
    suspend fun invoke(
        rootComponent: BaseScreenComponent<BakeryTaskComponent.Intent, BakeryTaskComponent.State, BakeryTaskComponent.Effect, BakeryTaskComponent.Route>,
        requestHttpStatusCode: Int?,
        errorData: ErrorData,
    ): TaskManagerErrorResolution {
        return when {
            // The not-found branch is checked first. A NoSuchElementException counts as not found
            // even with a null status or a 409.
            requestHttpStatusCode == 404 || throwable is NoSuchElementException -> {
                rootComponent.showSnackbar(
                    SnackbarProperties(SnackbarProperties.Type.ERROR, description = getString(Res.string.features_tasks_details_bakery__product_not_found))
                )
                TaskManagerErrorResolution.Handled
            }

            requestHttpStatusCode == 409 -> component.invalidatedTaskResolution(errorData)
            else -> TaskManagerErrorResolution.UseDefault
        }
    }
}

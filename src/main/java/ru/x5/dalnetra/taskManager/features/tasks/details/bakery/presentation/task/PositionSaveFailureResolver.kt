/*
 * Maps a failed position save to an error resolution by HTTP status. A 409 conflict goes to the
 * component's invalidated-task resolution, and any other code or a null status falls back to the
 * default handling.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.errors.handler.errorData.ErrorData
import ru.x5.dalnetra.taskManager.features.errorHandler.TaskManagerErrorResolution

internal class PositionSaveFailureResolver(
    private val component: DefaultBakeryTaskComponent,
) {
    suspend fun invoke(
        rootComponent: BaseScreenComponent<BakeryTaskComponent.Intent, BakeryTaskComponent.State, BakeryTaskComponent.Effect, BakeryTaskComponent.Route>,
        requestHttpStatusCode: Int?,
        errorData: ErrorData,
    ): TaskManagerErrorResolution {
        return when (requestHttpStatusCode) {
            // For example, status 409 passes errorData on to invalidatedTaskResolution, while 500
            // or null returns UseDefault.
            409 -> component.invalidatedTaskResolution(errorData)
            else -> TaskManagerErrorResolution.UseDefault
        }
    }
}

/*
 * Rewrites error data for the search screen so that the description, when present, becomes the
 * title; the code argument is ignored.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.searchProduct

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent

internal suspend fun BaseScreenComponent<WriteOffSearchProductComponent.Intent, WriteOffSearchProductComponent.State, WriteOffSearchProductComponent.Effect, WriteOffSearchProductComponent.Route>.mapSearchErrorData(
    code: kotlin.Int?,
    data: ru.x5.dalnetra.aura.common.errors.handler.errorData.ErrorData,
): ru.x5.dalnetra.aura.common.errors.handler.errorData.ErrorData = data.copy(
    title = data.description ?: data.title,
    description = null
)

/*
 * Builds an error snackbar for a failed start and hands it to the component's showSnackbar, with
 * the title resolved through the component's resolveString.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.detail

import evmebex.features.tasks.details.icq.presentation.generated.resources.Res
import evmebex.features.tasks.details.icq.presentation.generated.resources.icq_detail_start_error
import kotlinx.coroutines.CoroutineScope
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties

/** Ошибка старта — снэкбар `icq_detail_start_error`; непустое сообщение
    исключения показывается в описании. */
private class ShowStartErrorLambda(
    private val error: Throwable,
    private val component: DefaultIcqSurveyDetailComponent,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        component.showSnackbar(
            SnackbarProperties(
                type = SnackbarProperties.Type.ERROR,
                title = component.resolveString(Res.string.icq_detail_start_error),
                description = error.message?.takeIf { it.isNotBlank() },
            ),
        )
    }
}

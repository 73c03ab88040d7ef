package ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedAlcoholAcceptance

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

/**
 * Удалить количество с обработкой ошибки
 *
 * @param screen  экран
 * @param showConfig конфигурация для отображения ошибки
 * @param loadingComponent компонент, показывающий загрузку на время всей операции
 * @param component текущий компонент
 * @param plu PLU, по которому удаляется количество
 */
internal suspend fun CoroutineScope.deleteQuantityWithErrorLoading(
    screen: DefaultScreenMviComponent,
    showConfig: ShowErrorConfig,
    loadingComponent: DefaultMarkedAlcoholAcceptanceComponent,
    component: DefaultMarkedAlcoholAcceptanceComponent,
    plu: String,
) {
    try {
        try {
            // Inner finally hides the component's loading first, then the outer finally hides
            // loadingComponent's, on success or failure alike.
            loadingComponent.showLoading()
            try {
                component.showLoading()
                component.deleteWithoutCisQuantityUseCase(component.arrivalId, plu)
                // Reached only after the delete succeeds; a failed delete never navigates back.
                component.route(MarkedAlcoholAcceptanceComponent.Route.Back)
            } finally {
                component.hideLoading()
            }
        } finally {
            loadingComponent.hideLoading()
        }
    } catch (e: Throwable) {
        // Logged before the cancellation check, so cancellations are logged too.
        Logger.e("", e)
        if (e is CancellationException) {
            // Rethrows if this coroutine itself was cancelled, so no error is shown; a
            // cancellation from elsewhere falls through to showError.
            coroutineContext.ensureActive()
        }
        screen.showError(showConfig, e)
    }
}

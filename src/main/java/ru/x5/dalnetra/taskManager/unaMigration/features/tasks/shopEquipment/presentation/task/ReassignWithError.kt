/*
 * Reassigns the component's current task to the stored user under a loading indicator and reloads
 * it. It then calls onSuccess. If anything throws, the error is logged and shown, and onAbort runs
 * instead of onSuccess.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.task

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

// Переназначение задачи на себя с загрузкой и показом ошибок.
internal suspend fun reassignWithError(
    scope: DefaultScreenMviComponent<*, *, *, *>,
    showConfig: ShowErrorConfig,
    onAbort: () -> Unit,
    component: UnaMigrationDefaultEquipmentTaskComponent,
    onSuccess: () -> Unit,
) {
    try {
        try {
            component.showLoading()
            // When storage returns null, no reassignment or reload happens, yet onSuccess is still
            // called.
            component.userInfoStorage.get()?.let { userInfo ->
                component.reassignUseCase(component.taskId, userInfo.id.toInt())
                component.loadTask(component.taskId)
            }
        } finally {
            component.hideLoading()
        }
        // Reached only after hideLoading, so the callback never runs while the indicator is
        // visible.
        onSuccess()
    } catch (ex: Throwable) {
        Logger.e("", ex)
        if (ex is CancellationException) {
            coroutineContext.ensureActive()
        }
        showError(scope, showConfig, ex)
        // Called after the error is shown, and not when the coroutine's own cancellation is
        // rethrown above.
        onAbort()
    }
}

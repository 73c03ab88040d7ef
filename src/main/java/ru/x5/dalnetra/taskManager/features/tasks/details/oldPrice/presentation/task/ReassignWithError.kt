/*
 * Reassigns the old-price task to the stored current user and then updates its executor, with a
 * loading indicator shown meanwhile. It calls onSuccess afterwards, or onCancelled when no user is
 * stored or a step throws. Failures are logged and shown through the screen component.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.presentation.task

import co.touchlab.kermit.Logger
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import java.util.concurrent.CancellationException
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

suspend fun DefaultOldPriceTaskComponent.reassignWithError(
    component: DefaultScreenMviComponent,
    showConfig: ShowErrorConfig,
    onSuccess: () -> Unit,
    onCancelled: (() -> Unit)?
) {
    try {
        val reassigned = try {
            val userInfo = userInfoStorage.get()
            if (userInfo != null) {
                val currentUserId = userInfo.id
                try {
                    showLoading()
                    // Both calls use fullOldPrice.id and the user id converted with toInt(). The
                    // executor update runs only if the reassignment returns normally.
                    reassignUseCase.invoke(fullOldPrice.id, currentUserId.toInt())
                    updateExecutorUseCase.invoke(fullOldPrice.id, currentUserId.toInt())
                } finally {
                    // The loader is hidden before onSuccess runs and before any error handling.
                    hideLoading()
                }
                onSuccess.invoke()
            }
            // This becomes the block's value. When true, onSuccess has already run.
            userInfo != null
        } catch (e: Throwable) {
            // This covers any failure, including one from onSuccess, before the outer catch logs
            // and shows it.
            onCancelled?.invoke()
            throw e
        }

        // No user info: the reassignment is treated as cancelled
        if (!reassigned) {
            onCancelled?.invoke()
        }
    } catch (throwable: Throwable) {
        Logger.e("", throwable)
        // A cancelled coroutine rethrows here instead of showing an error
        if (throwable is CancellationException) {
            currentCoroutineContext().ensureActive()
        }
        component.showError(showConfig, throwable)
    }
}

/*
 * Loads arrivals of type DC_CODE through the owner's use case while loading is shown on both outer
 * and owner, then reports any failure through showError. Unlike LaunchWithErrorLoadingBlock, it
 * takes no error callback and runs a fixed action.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.distributionCenterList

import co.touchlab.kermit.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.arrivalList.ArrivalsTypeCode
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext

class LoadArrivalsWithErrorLoading(
    private val screen: DefaultScreenMviComponent,
    private val showConfig: ShowErrorConfig,
    private val outer: DefaultDCListComponent,
    private val owner: DefaultDCListComponent,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val result: Result<Unit> = try {
            try {
                outer.showLoading()
                // The nested finally blocks hide loading in reverse order, owner first and then
                // outer, even on failure. If outer and owner are the same component, showLoading
                // and hideLoading each run twice.
                try {
                    owner.showLoading()
                    owner.loadArrivalsUseCase(ArrivalsTypeCode.DC_CODE)
                } finally {
                    owner.hideLoading()
                }
            } finally {
                outer.hideLoading()
            }
            Result.success(Unit)
        } catch (t: Throwable) {
            Logger.e(t) { "" }
            // If this coroutine was cancelled, ensureActive rethrows and showError is skipped.
            // Otherwise the exception is displayed like any other error.
            if (t is CancellationException) {
                coroutineContext.ensureActive()
            }
            Result.failure(t)
        }
        val throwable = result.exceptionOrNull()
        if (throwable != null) {
            showError(screen, showConfig, throwable)
        }
    }
}

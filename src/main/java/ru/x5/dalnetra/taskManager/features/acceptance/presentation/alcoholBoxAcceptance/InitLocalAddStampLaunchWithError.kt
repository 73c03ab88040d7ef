/*
 * Adds a stamp to local storage while two loading indicators are on screen, and turns any failure
 * into an on-screen error. The loading of inlineComponent is shown first and hidden last, and the
 * loading of component wraps only the localAddStamp call. Both indicators are hidden even when the
 * call throws or is cancelled.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholBoxAcceptance

import co.touchlab.kermit.Logger
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.ensureActive
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

/**
 *  Добавляет марку в локальное хранилище по [stamp]
 *    Показывает [DefaultAlcoholBoxAcceptanceComponent.showLoading] пока не завершится выполнение
 */
class InitLocalAddStampLaunchWithError(
    private val screen: DefaultScreenMviComponent,
    private val showConfig: ShowErrorConfig,
    private val inlineComponent: DefaultAlcoholBoxAcceptanceComponent,
    private val component: DefaultAlcoholBoxAcceptanceComponent,
    private val stamp: String,
) {
    suspend operator fun invoke() {
        try {
            try {
                inlineComponent.showLoading()
                try {
                    component.showLoading()
                    component.localAddStamp(stamp, false)
                } finally {
                    // The nested finally blocks hide the indicators in the reverse order they were
                    // shown.
                    component.hideLoading()
                }
            } finally {
                inlineComponent.hideLoading()
            }
        } catch (t: Throwable) {
            Logger.e("", t)
            if (t is CancellationException) {
                // ensureActive throws when this coroutine is cancelled, so a real cancellation
                // goes on up and no error is shown. A CancellationException raised while this
                // coroutine is still active falls through to showError.
                coroutineContext.ensureActive()
            }
            screen.showError(showConfig, t)
        }
    }
}

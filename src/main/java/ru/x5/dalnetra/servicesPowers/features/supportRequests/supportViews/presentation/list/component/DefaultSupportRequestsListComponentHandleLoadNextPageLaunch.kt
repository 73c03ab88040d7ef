/*
 * Makes one call to the component's paged fetch use case with 20 and the given filter, wrapped in
 * showing and hiding loading. Failures are handled as in the initial load. They are logged,
 * rethrown if this coroutine was cancelled, and otherwise shown with the error config.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.presentation.list.component

import co.touchlab.kermit.Logger

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.domain.model.SupportRequestFilter

class DefaultSupportRequestsListComponentHandleLoadNextPageLaunch(
  private val launchWithError: DefaultScreenMviComponent,
  private val showConfig: ShowErrorConfig,
  private val inlineComponent: DefaultSupportRequestsListComponent,
  private val component: DefaultSupportRequestsListComponent,
  private val filter: SupportRequestFilter
) : suspend (CoroutineScope) -> Unit {
  public override suspend operator fun invoke(scope: CoroutineScope) {
    val exception: Throwable? = try {
      inlineComponent.showLoading()
      try {
        component.fetchSupportRequestListPagedUseCase(
            20,
            filter
        )
      } finally {
        // Hiding happens before the error is handled, so the loading indicator is already gone
        // when the error is displayed.
        inlineComponent.hideLoading()
      }
      null
    } catch (throwable: Throwable) {
      throwable
    }
    if (exception != null) {
      Logger.e("", exception)
      if (exception is CancellationException) {
        // This rethrows only if the job is actually cancelled. Otherwise even a
        // CancellationException is displayed as an error.
        currentCoroutineContext().ensureActive()
      }
      launchWithError.showError(showConfig, exception)
    }
  }
}

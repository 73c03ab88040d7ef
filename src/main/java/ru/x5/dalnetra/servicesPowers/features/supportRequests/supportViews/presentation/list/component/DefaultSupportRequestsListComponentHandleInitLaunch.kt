/*
 * Collects a stream of paging states and turns each emission's items into UI items. Each result is
 * stored in the component as a Success data state, together with that emission's event. Loading is
 * shown before collection starts and hidden when it ends, whatever the outcome. Any failure is
 * logged and shown with the given error config. The exception is a cancellation of this coroutine,
 * which is rethrown instead.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.presentation.list.component

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList

import co.touchlab.kermit.Logger

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.aura.common.pagination.base.PagingState
import ru.x5.dalnetra.aura.common.pagination.presentation.model.PagingUiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.domain.model.SupportRequest
import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.presentation.list.model.UiSupportRequestItem
import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.presentation.list.model.mappers.SupportRequestItemUiMapper

class DefaultSupportRequestsListComponentHandleInitLaunch(
  private val launchWithError: DefaultScreenMviComponent,
  private val showConfig: ShowErrorConfig,
  private val inlineComponent: DefaultSupportRequestsListComponent,
  private val flow: Flow<PagingState<SupportRequest>>,
  private val component: DefaultSupportRequestsListComponent
) : suspend (CoroutineScope) -> Unit {
  public override suspend operator fun invoke(scope: CoroutineScope) {
    // The block yields null on success or the caught throwable, so the error handling below runs
    // once, outside both try blocks.
    val exception: Throwable? = try {
      inlineComponent.showLoading()
      try {
        // collect suspends until the flow completes or fails, so loading stays visible for the
        // whole collection, not only until the first emission.
        flow.collect(object : FlowCollector<PagingState<SupportRequest>> {
          public override suspend fun emit(value: PagingState<SupportRequest>) {
            // Every emission maps its full item list again, and that list replaces the previous
            // one rather than being appended to it.
            val items: SnapshotStateList<UiSupportRequestItem> =
                value.items.map { SupportRequestItemUiMapper(it) }.toMutableStateList()
            with(component) {
              // updateState gets the previous state, and copy keeps every field except dataState.
              updateState({ prev ->
                prev.copy(dataState = SupportRequestsListComponent.State.DataState.Success(PagingUiState(
                    value.event,
                    items
                )))
              })
            }
          }
        })
      } finally {
        // This runs before the outer catch, so loading is hidden on success, failure and
        // cancellation alike. If showLoading itself throws, this line is never reached.
        inlineComponent.hideLoading()
      }
      null
    } catch (throwable: Throwable) {
      throwable
    }
    if (exception != null) {
      Logger.e("", exception)
      if (exception is CancellationException) {
        // ensureActive throws when this coroutine's job is cancelled, so a real cancellation
        // propagates instead of being shown. A CancellationException raised while the job is still
        // active falls through to showError.
        currentCoroutineContext().ensureActive()
      }
      launchWithError.showError(showConfig, exception)
    }
  }
}

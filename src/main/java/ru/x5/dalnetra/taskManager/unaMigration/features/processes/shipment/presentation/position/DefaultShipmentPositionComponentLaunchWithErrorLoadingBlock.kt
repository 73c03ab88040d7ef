/*
 * Runs a suspending block while the component's loading indicator is shown, then hides the
 * indicator. Any thrown error is logged and kept as a Result instead of being rethrown, and is
 * then passed to showError with the given config and to onError.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig

class DefaultShipmentPositionComponentLaunchWithErrorLoadingBlock(
	private val component: DefaultShipmentPositionComponent,
	private val showConfig: ShowErrorConfig,
	private val onError: (Throwable) -> Unit,
	private val block: suspend () -> Unit,
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		val result = try {
			try {
				component.showLoading()
				block()
			} finally {
				// Because this is in a finally block, the indicator is hidden even when
				// showLoading or block throws, and before any error is reported.
				component.hideLoading()
			}
			Result.success(Unit)
		} catch (e: Throwable) {
			Logger.e(messageString = "", throwable = e)

			// Propagate cancellation of the running coroutine itself
			if (e is CancellationException) {
				// This rethrows only if this coroutine's own job is cancelled; a
				// CancellationException from anywhere else is handled as an ordinary failure.
				coroutineContext.ensureActive()
			}

			Result.failure(e)
		}

		val error = result.exceptionOrNull()

		error?.let {
			component.showError(showConfig, error)
			onError(error)
		}
	}
}

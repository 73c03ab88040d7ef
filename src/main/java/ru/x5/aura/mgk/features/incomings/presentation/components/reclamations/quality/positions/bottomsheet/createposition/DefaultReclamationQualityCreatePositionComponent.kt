/*
 * Drives a bottom sheet that adds a quality reclamation position for one goods item on a pallet.
 * The state starts from the reclamation id, pallet id and goods item, and the user's defect count
 * is stored in it. Intents either route back, update the count and the apply flag, or launch the
 * create call. Its result becomes a confirmed route or an error message. Error callbacks copy
 * their message into the same state field.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.quality.positions.bottomsheet.createposition

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallet_position_not_found_in_document
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import ru.x5.aura.mgk.common.domain.exception.GkErrorData
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationGoodsItem
import ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation.AddReclamationQualityPositionUseCase
import ru.x5.aura.mgk.features.incomings.presentation.analytics.ReclamationQualityCreatePositionAnalytics
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.quality.positions.bottomsheet.createposition.ReclamationQualityCreatePositionComponent.Intent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.quality.positions.bottomsheet.createposition.ReclamationQualityCreatePositionComponent.Route
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.errors.handler.errorData.ErrorData

internal class DefaultReclamationQualityCreatePositionComponent(
    componentContext: ComponentContext,
    reclamationId: Long,
    palletId: Long,
    goodsItem: ReclamationGoodsItem,
    onRoute: (ReclamationQualityCreatePositionComponent.Route) -> Unit,
) : MgkDefaultBaseScreenComponent<ReclamationQualityCreatePositionComponent.Intent, ReclamationQualityCreatePositionComponent.State, ReclamationQualityCreatePositionComponent.Effect, ReclamationQualityCreatePositionComponent.Route>(
    componentContext = componentContext,
    initialState = ReclamationQualityCreatePositionComponent.State(reclamationId, palletId, goodsItem),
    onRoute = onRoute
), ReclamationQualityCreatePositionComponent {

	/**
	 * Resolved from the scope on first use, so the dependency is looked up only when first needed.
	 */
	private val addReclamationQualityPositionUseCase: AddReclamationQualityPositionUseCase by lazy { scope.get() }
	private val analytics: ReclamationQualityCreatePositionAnalytics by lazy { scope.get() }

	init {
		// Runs during construction, which forces the lazy analytics lookup at that point.
		setupLifecycleAnalyticEvents(analytics)
	}

	override fun handleIntent(intent: Intent) {
		when (intent) {
			Intent.Dismiss -> route(Route.Back)
			is Intent.UpdateDefectCount -> handleUpdateDefectCount(intent.defectCount)
			// Confirm runs in a coroutine because creation suspends, while Dismiss and count
			// updates act at once.
			Intent.Confirm -> launch { handleCreatePosition() }
		}
	}

    private fun handleUpdateDefectCount(value: Double?) {
        // The apply flag follows the count: null counts as 0.0 and gives false, 0.0 gives false,
        // and 2.5 gives true.
        updateState {
            it.copy(
                defectCount = value,
                canApply = (value ?: 0.0) > 0.0,
            )
        }
    }

	private suspend fun handleCreatePosition() {
		analytics.addPosition()
		// Taken before the loading flag is set, so the call uses the values the user confirmed.
		val currentState = state.value
		updateState { it.copy(isLoading = true) }
		// Failures are logged and handed to onException; cancellation of the coroutine is rethrown
		val result = try {
			val position = addReclamationQualityPositionUseCase(
				reclamationId = currentState.reclamationId,
				palletId = currentState.palletId,
				goodsItem = currentState.goodsItem,
				defectCount = currentState.defectCount ?: 0.0
			)
			// A null result means the article was not found, so the sheet stays open and shows a
			// message built with the article.
			if (position != null) {
				route(Route.Confirmed(currentState.goodsItem))
			} else {
				val message = getString(
					Res.string.reclamation_pallet_position_not_found_in_document,
					currentState.goodsItem.article
				)
				updateState {
					it.copy(
						errorMessage = message
					)
				}
			}
			Result.success(Unit)
		} catch (t: Throwable) {
			Logger.e("", t)
			if (t is CancellationException) {
				// This throws again only if this coroutine itself is cancelled. A cancellation
				// from elsewhere is kept as an ordinary failure.
				currentCoroutineContext().ensureActive()
			}
			Result.failure(t)
		}
		result.exceptionOrNull()?.let { error ->
			(error as? Exception)?.let { onException(it) }
		}
		// Reached after success, a not-found result or a handled failure. It is not reached when
		// ensureActive throws.
		updateState { it.copy(isLoading = false) }
	}

    override suspend fun onAuraException(errorData: ErrorData) {
        updateState {
            // The error title becomes the message shown to the user.
            it.copy(
                errorMessage = errorData.title,
            )
        }
    }

    override suspend fun onGkException(errorData: GkErrorData) {
        updateState {
            // The error's own message text is shown unchanged.
            it.copy(
                errorMessage = errorData.errorMessage,
            )
        }
    }
}

/*
 * Drives the disagreement sections screen by turning UI events into navigation route events or
 * into loading the counts. Init calls the counts use case and passes its result through the state
 * manager, which yields the UI state to post. While this runs, the loading flag is on. A GK
 * authentication failure stores a retry callback and opens the GK auth screen. A later
 * GkAuthSuccess event runs that stored callback, which reloads the counts.
 */
package ru.x5.mrm.actsDisagreement.sections.ui

import ru.x5.mrm.actsDisagreement.sections.domain.GetActDisagreementCountsUseCase
import ru.x5.mrm.actsDisagreement.sections.ui.model.ActDisagreementSectionsRouteEvent
import ru.x5.mrm.actsDisagreement.sections.ui.model.ActDisagreementSectionsUiEvent
import ru.x5.mrm.actsDisagreement.sections.ui.model.ActDisagreementSectionsUiState
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel

internal class ActsDisagreementSectionsViewModel :
    BaseScreenViewModel<
            ActDisagreementSectionsUiEvent,
            ActDisagreementSectionsUiState,
            ActDisagreementSectionsRouteEvent,
            ActDisagreementSectionsStateManager,
            >(
        "SECTIONS",
    ) {

    /**
     * The use case is fetched from the scope on first use rather than at construction.
     */
    private val useCase by lazy {
        scope.get<GetActDisagreementCountsUseCase>()
    }

    /**
     * Set only when loading hits a GK auth error. It is not cleared after being invoked, so each
     * later GkAuthSuccess repeats the reload.
     */
    private var afterAuthGkSuccess: (() -> Unit)? = null

    override fun handleUIEvent(event: ActDisagreementSectionsUiEvent) = when (event) {
        ActDisagreementSectionsUiEvent.Init -> handleInitEvent()
        ActDisagreementSectionsUiEvent.GkAuthSuccess -> handleGkAuthSuccess()
        ActDisagreementSectionsUiEvent.QualityClick -> postRouteEvent(
            ActDisagreementSectionsRouteEvent.OpenQuality
        )
        ActDisagreementSectionsUiEvent.QuantityClick -> postRouteEvent(
            ActDisagreementSectionsRouteEvent.OpenQuantity
        )
        ActDisagreementSectionsUiEvent.BackClick -> postRouteEvent(
            ActDisagreementSectionsRouteEvent.Back
        )
    }

    override fun initStateManager(): ActDisagreementSectionsStateManager = scope.get()

    private fun handleGkAuthSuccess() {
        afterAuthGkSuccess?.invoke()
    }

    private fun handleInitEvent() {
        // Other errors get a retry action that reruns this load before being rethrown.
        launchWithGKError(
            // Attaches a retry action to the error before rethrowing it
            { throw it.addAction { handleInitEvent() } },
            onGKAuthError = {
                afterAuthGkSuccess = { handleInitEvent() }
                postRouteEvent(ActDisagreementSectionsRouteEvent.GkAuthScreen)
            }
        ) {
            // The finally block turns the loading flag off on failure as well as on success.
            try {
                postLoadingState(state = true)
                val result = useCase()
                val newState = with(result) {
                    // updateCounts replaces the manager's stored state and returns it, so the
                    // posted state matches the one the manager holds.
                    stateManager.updateCounts(
                        qualityCount = qualityCount,
                        quantityCount = quantityCount,
                        shelfLifeCount = shelfLifeCount,
                    )
                }
                postUiState(newState)
            } finally {
                postLoadingState(state = false)
            }
        }
    }
}

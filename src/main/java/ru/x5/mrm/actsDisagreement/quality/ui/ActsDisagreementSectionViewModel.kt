/*
 * Turns UI events from the acts-disagreement section into loading, analytics and navigation.
 * Loading calls the interactor, and creating a new act calls the create-act use case with the
 * QUALITY type before routing to that act. Both async paths show a loading state first, hide it in
 * a finally block, and rethrow failures with a lambda that repeats the same call.
 */
package ru.x5.mrm.actsDisagreement.quality.ui

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.x5.mrm.actsDisagreement.domain.ActsDisagreementInteractor
import ru.x5.mrm.actsDisagreement.domain.CreateActUseCase
import ru.x5.mrm.actsDisagreement.quality.actDisagreementList.ui.domain.ActDisagreementType
import ru.x5.mrm.actsDisagreement.quality.actDisagreementList.ui.domain.ActPositionType
import ru.x5.mrm.actsDisagreement.quality.ui.model.ActsDisagreementSectionRouteEvent
import ru.x5.mrm.actsDisagreement.quality.ui.model.ActsDisagreementSectionStateManager
import ru.x5.mrm.actsDisagreement.quality.ui.model.ActsDisagreementSectionUIEvent
import ru.x5.mrm.actsDisagreement.quality.ui.model.ActsDisagreementSectionUIState
import ru.x5.mrm.analytics.AnalyticsCategory
import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.analytics.AnalyticsDelegateImpl
import ru.x5.mrm.analytics.AnalyticsEvent
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.core.provider.retailConfigProvider.RetailConfigProvider
import ru.x5.mrm.core.retailConfigProvider.ActsDisagreementConfig

class ActsDisagreementSectionViewModel(
    stateManager: ActsDisagreementSectionStateManager,
    private val createActUseCase: CreateActUseCase,
    private val actsDisagreementInteractor: ActsDisagreementInteractor,
) : BaseViewModel<ActsDisagreementSectionUIEvent, ActsDisagreementSectionUIState, ActsDisagreementSectionRouteEvent, ActsDisagreementSectionStateManager>(
    stateManager
),
    AnalyticsDelegate by AnalyticsDelegateImpl(category = AnalyticsCategory.ACTS_DISAGREEMENT),
    KoinComponent {

    /**
     * Resolved lazily through Koin on first use, unlike the constructor-supplied dependencies.
     */
    private val retailConfigProvider: RetailConfigProvider by inject()

    override fun handleUIEvent(event: ActsDisagreementSectionUIEvent) {
        // Load and GkAuthSuccess share one handler, so a successful GK login reloads the data;
        // CreateAct only opens the invoice list.
        when (event) {
            is ActsDisagreementSectionUIEvent.Load -> handleLoadEvent()
            is ActsDisagreementSectionUIEvent.GkAuthSuccess -> handleLoadEvent()
            is ActsDisagreementSectionUIEvent.ShowScreen -> postAnalyticsEvent(AnalyticsEvent.OpenScreen)
            is ActsDisagreementSectionUIEvent.CreateAct -> postRouteEvent(ActsDisagreementSectionRouteEvent.OpenInvoiceList)
            is ActsDisagreementSectionUIEvent.CreateNewAct -> handleCreateNewAct(
                invoiceId = event.invoiceId,
                positionType = event.positionType,
            )
        }
    }

    private fun handleLoadEvent() {
        // A GK auth error posts the Login route instead of going through onError.
        launchWithGKError(
            onError = {
                throw it.addAction { handleLoadEvent() }
            },
            onGKAuthError = { postRouteEvent(ActsDisagreementSectionRouteEvent.Login) },
        ) {
            try {
                postUIState(stateManager.createLoadingState(isShow = true))
                actsDisagreementInteractor.load()
            } finally {
                // Runs even when load throws, so the indicator is hidden before the error reaches
                // onError.
                postUIState(stateManager.createLoadingState(isShow = false))
            }
        }
    }

    private fun handleCreateNewAct(
        invoiceId: Long,
        positionType: ActPositionType,
    ) {
        // The retry lambda captures the original positionType, so the config override is applied
        // again when the call is repeated.
        launchWithError(
            onError = {
                throw it.addAction { handleCreateNewAct(invoiceId, positionType) }
            }
        ) {
            // The config may restrict acts to FROV positions only
            val correctPositionType = when {
                // The config is read on every call; with isOnlyFrov true, any requested type
                // becomes FROV.
                retailConfigProvider.getConfig(ActsDisagreementConfig::class).isOnlyFrov -> ActPositionType.FROV
                else -> positionType
            }
            // If apply throws, the finally still hides loading and no route event is posted.
            val actId = try {
                postUIState(stateManager.createLoadingState(isShow = true))
                createActUseCase.apply(
                    invoiceId = invoiceId,
                    type = ActDisagreementType.QUALITY,
                    positionType = correctPositionType
                )
            } finally {
                postUIState(
                    stateManager.createLoadingState(
                        isShow = false
                    )
                )
            }
            // Posted only after loading is hidden, carrying both the new act id and its invoice
            // id.
            postRouteEvent(
                ActsDisagreementSectionRouteEvent.OpenNewAct(
                    actId = actId,
                    invoiceId = invoiceId
                )
            )
        }
    }
}

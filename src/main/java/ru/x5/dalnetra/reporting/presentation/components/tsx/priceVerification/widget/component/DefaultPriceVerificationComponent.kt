/*
 * Loads price verification totals through the injected use case and turns them into display
 * strings for a widget state. Each lifecycle resume and each RefreshClicked intent run the same
 * load: the state is set to Loading first, then to Content once the use case returns. Exceptions
 * handed to onException end in Empty or Error instead of Content.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.priceVerification.widget.component

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnResume
import kotlinx.coroutines.launch
import ru.x5.dalnetra.analytics.common.noData.RawIntBuilder
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.reporting.domain.tsx.priceVerification.widget.LoadPriceVerificationUseCase
import ru.x5.dalnetra.reporting.domain.tsx.priceVerification.widget.PriceVerification
import ru.x5.dalnetra.reporting.presentation.components.common.widgetEmptyData

internal class DefaultPriceVerificationComponent(
    componentContext: ComponentContext,
) : PriceVerificationComponent,
    DefaultBaseComponent<PriceVerificationComponent.Intent, PriceVerificationComponent.State, PriceVerificationComponent.Effect>(
        componentContext,
        PriceVerificationComponent.State.Loading
    ) {
    /**
     * Source of the PriceVerification figures; invoked once per load.
     */
    val loadUseCase: LoadPriceVerificationUseCase by scope.inject()

    init {
        // Runs on every resume, not only the first, so the widget fetches again each time it comes
        // back to the foreground.
        doOnResume {
            handleInit()
        }
    }

    fun handleInit() {
        // Set before the coroutine starts, so a refresh from Content, Empty or Error shows Loading
        // while the call is running.
        updateState {
            PriceVerificationComponent.State.Loading
        }
        launch {
            val result: PriceVerification = loadUseCase()
            updateState {
                // All six values go through the same builder chain; only the two percent fields
                // add a percentage sign.
                PriceVerificationComponent.State.Content(
                    total = 
                        RawIntBuilder(result.total)
                            .toUi()
                            .build(),
                    correct =
                        RawIntBuilder(result.correct)
                            .toUi()
                            .build(),
                    wrong =
                        RawIntBuilder(result.wrong)
                            .toUi()
                            .build(),
                    correctPercent =
                        RawIntBuilder(result.correctPercent)
                            .toUi()
                            .addPercentageSign()
                            .build(),
                    wrongPercent =
                        RawIntBuilder(result.wrongPercent)
                            .toUi()
                            .addPercentageSign()
                            .build(),
                    pluTotal = 
                        RawIntBuilder(result.pluTotal)
                            .toUi()
                            .build(),
                )
            }
        }
    }

    override fun handleIntent(intent: PriceVerificationComponent.Intent) {
        when (intent) {
            // Refresh reuses the resume path, so it also resets the state to Loading before
            // reloading.
            PriceVerificationComponent.Intent.RefreshClicked -> handleInit()
        }
    }

    override fun onException(exception: Exception) {
        // Exceptions for which widgetEmptyData() is true become Empty; any other exception becomes
        // Error.
        if (exception.widgetEmptyData()) {
            updateState {
                PriceVerificationComponent.State.Empty
            }
        } else {
            updateState {
                PriceVerificationComponent.State.Error
            }
        }
    }
}

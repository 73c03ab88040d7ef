/*
 * Shows an alert dialog each time a feature is reported as unavailable. After the component first
 * starts, it collects a stream of message types from the injected use case. Each type is mapped to
 * a localized message and shown with a localized close button. The screen state is a fixed object,
 * and no intents are processed.
 */
package ru.x5.dalnetra.aura.feature.unavailable.presentation.components

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.features.unavailable.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.common.features.unavailable.presentation.generated.resources.feature_unavailable__close
import ru.x5.dalnetra.aura.common.features.unavailable.presentation.generated.resources.feature_unavailable__general
import ru.x5.dalnetra.aura.common.features.unavailable.presentation.generated.resources.feature_unavailable__task_detail
import ru.x5.dalnetra.aura.features.unavailable.domain.usecase.GetUnavailableFeatureEventsUseCase
import ru.x5.dalnetra.aura.features.unavailable.domain.usecase.SendUnavailableFeatureEventUseCase
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

class DefaultUnavailableFunctionalityComponent(
    componentContext: ComponentContext,
) : DefaultScreenMviComponent<UiIntent, UnavailableFunctionalityComponent.State, UiEffect, UiRoute>(
    componentContext, UnavailableFunctionalityComponent.State, {},
), UnavailableFunctionalityComponent {

    // Koin's inject() resolves lazily, so the use case is first looked up inside the start
    // callback rather than at construction.
    private val getUnavailableFeatureEventsUseCase: GetUnavailableFeatureEventsUseCase by inject()

    init {
        // With isOneTime = true, the subscription is made only on the first start, so a stop and
        // restart does not add a second collector that would show every dialog twice.
        lifecycle.doOnStart(isOneTime = true) {
            launch {
                getUnavailableFeatureEventsUseCase()
                    .collect { type ->
                        showUnavailableDialog(type)
                    }
            }
        }
    }

    // Each event gets its own coroutine, so the suspending string lookups do not hold up
    // collection of the next event. Both strings are resolved before showDialog is called.
    private fun showUnavailableDialog(type: SendUnavailableFeatureEventUseCase.MessageType) {
        launch {
            showDialog(
                Dialog.Alert(
                    DialogConfig.Alert(
                        message = getString(type.toStringRes()),
                        buttonText = getString(Res.string.feature_unavailable__close),
                    ),
                ),
            )
        }
    }

    // The when is exhaustive over the enum, so a new MessageType constant will not compile until
    // it is mapped to a string here.
    private fun SendUnavailableFeatureEventUseCase.MessageType.toStringRes(): StringResource {
        return when (this) {
            SendUnavailableFeatureEventUseCase.MessageType.TASK_DETAIL ->
                Res.string.feature_unavailable__task_detail

            SendUnavailableFeatureEventUseCase.MessageType.GENERAL ->
                Res.string.feature_unavailable__general
        }
    }

    // Every intent is ignored, because this screen's only interaction is the dialog itself.
    override fun handleIntent(intent: UiIntent) {}
}

/*
 * Shows the soft-update bottom sheet. Its initial state comes from the supplied update info,
 * analytics follow the component lifecycle, and on the first start a coroutine records when the
 * sheet was shown. Intents go through handleIntent: dismissing and postponing both log an
 * analytics event and hand control back through onDismiss. The update button instead posts an
 * OpenUri effect for the UI to handle and does not call onDismiss.
 */
package ru.x5.dalnetra.aura.common.features.forceupdate.presentation.component

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.model.BottomSheet
import ru.x5.dalnetra.aura.common.features.forceupdate.domain.RecordLastSoftUpdateDisplayInstantUseCase
import ru.x5.dalnetra.aura.common.features.forceupdate.presentation.analytics.ForceUpdateScreenAnalytics
import ru.x5.dalnetra.aura.common.features.forceupdate.presentation.component.SoftUpdateBottomSheetComponent.Effect
import ru.x5.dalnetra.aura.common.features.forceupdate.presentation.component.SoftUpdateBottomSheetComponent.Intent
import ru.x5.dalnetra.aura.common.features.forceupdate.presentation.model.UiForceUpdateInfo
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent

internal class DefaultSoftUpdateBottomSheetComponent(
    componentContext: ComponentContext,
    private val updateInfo: UiForceUpdateInfo,
    private val onDismiss: () -> Unit,
) : DefaultMviComponent<SoftUpdateBottomSheetComponent.Intent, SoftUpdateBottomSheetComponent.State, SoftUpdateBottomSheetComponent.Effect>(
    componentContext = componentContext,
    initialState = updateInfo.toState(),
), SoftUpdateBottomSheetComponent {

    private val logger = Logger.withTag("SoftUpdateBottomSheet")

    /**
     * Resolved lazily through Koin with BottomSheet.SoftUpdate as its parameter, so every event is
     * attributed to this sheet; the first access happens in init.
     */
    private val analytics: ForceUpdateScreenAnalytics by inject {
        parametersOf(BottomSheet.SoftUpdate)
    }

    private val recordDisplayInstantUseCase: RecordLastSoftUpdateDisplayInstantUseCase by inject()

    init {
        setupLifecycleAnalyticEvents(analytics)

        // isOneTime = true makes the content-ready event and the display recording run only on the
        // first start, not again when the component restarts after being stopped.
        lifecycle.doOnStart(isOneTime = true) {
            analytics.contentReady()

            launch {
                // A failure to record the display is only logged, so the sheet stays usable even
                // if the use case throws.
                try {
                    recordDisplayInstantUseCase()
                } catch (e: Throwable) {
                    // Cancellation is rethrown instead of being logged as a failure
                    ensureActive()
                    logger.e(e) { "Failed to record last soft update display instant" }
                }
            }
        }
    }

    override fun handleIntent(intent: Intent) {
        when (intent) {
            // A swipe or outside-tap dismissal and the postpone button log different events but
            // end the same way.
            Intent.BottomSheetDismissed -> {
                analytics.dismiss()
                dismiss()
            }
            Intent.PostponeButtonClicked -> {
                analytics.postponeButtonClick()
                dismiss()
            }
            Intent.UpdateButtonClicked -> {
                val uri = updateInfo.updateUri
                analytics.updateButtonClick(uri)
                // The URI is not opened here; the UI layer collects the effect and opens it.
                postEffect(Effect.OpenUri(uri))
            }
        }
    }

    /**
     * The shared exit path for both dismissal intents, so the owner's callback is invoked from one
     * place.
     */
    private fun dismiss() {
        onDismiss()
    }
}

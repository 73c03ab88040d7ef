/*
 * Drives the introduce information bottom sheet by turning UI intents into analytics events and
 * parent callbacks. Its only state is the initial State built from showNavigationToScanner, and it
 * never changes. The analytics helper is resolved lazily from Koin on first use. The understand
 * and dismiss intents both end by calling onDismiss and differ only in the event they send. The
 * scanner intent does nothing unless showNavigationToScanner is true.
 */
package ru.x5.dalnetra.aura.features.main.orange.linkQrCode.presentation.introduceBottomSheet.components

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnResume
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.features.main.orange.linkQrCode.presentation.introduceBottomSheet.analytics.IntroduceBottomSheetAnalytics
import ru.x5.dalnetra.aura.features.main.orange.linkQrCode.presentation.introduceBottomSheet.components.OrangeIntroduceInformationBottomSheetComponent.Effect
import ru.x5.dalnetra.aura.features.main.orange.linkQrCode.presentation.introduceBottomSheet.components.OrangeIntroduceInformationBottomSheetComponent.Intent
import ru.x5.dalnetra.aura.features.main.orange.linkQrCode.presentation.introduceBottomSheet.components.OrangeIntroduceInformationBottomSheetComponent.State
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent

internal class DefaultOrangeIntroduceInformationBottomSheetComponent(
    componentContext: ComponentContext,
    private val showNavigationToScanner: Boolean,
    private val onScannerClick: (() -> Unit)?,
    private val onDismiss: () -> Unit
) : DefaultMviComponent<Intent, State, Effect>(
    componentContext = componentContext,
    initialState = State(showNavigationToScanner)
), OrangeIntroduceInformationBottomSheetComponent,
    KoinComponent {

    private val analytics by inject<IntroduceBottomSheetAnalytics>()

    init {
        // Report content readiness on the first resume only
        doOnResume(isOneTime = true) {
            analytics.contentReady()
        }
    }

    override fun handleIntent(intent: Intent) {
        when (intent) {
            Intent.OnUnderstand -> {
                analytics.understandButtonClick()
                onDismiss.invoke()
            }

            Intent.QrCodeButtonClick -> {
                // When scanner navigation is off, a click sends no event and calls nothing. If the
                // flag is on but onScannerClick is null, only the event is sent.
                if (showNavigationToScanner) {
                    analytics.scanButtonClick()
                    onScannerClick?.invoke()
                }
            }

            Intent.OnDismiss -> {
                analytics.dismiss()
                onDismiss.invoke()
            }
        }
    }
}

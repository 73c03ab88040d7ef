/*
 * Drives the referral block as an MVI component whose only possible state is StaticContent. At
 * construction it wires lifecycle analytics and reports content readiness on the first resume. A
 * block click becomes an analytics event followed by navigation to the orange referral details.
 * Analytics and root navigation are resolved through Koin on first use, so both must be registered
 * before then.
 */
package ru.x5.dalnetra.features.main.orange.referallBlock.presentation.referralBlock.components

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnResume

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.navigation.RootNavigation
import ru.x5.dalnetra.features.main.orange.referallBlock.presentation.referralBlock.analytics.ReferralBlockAnalytics
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent

class DefaultReferralBlockComponent(
    componentContext: ComponentContext,
) : ReferralBlockComponent,
    KoinComponent,
    DefaultMviComponent<ReferralBlockComponent.Intent, ReferralBlockComponent.State, ReferralBlockComponent.Effect>(
        componentContext = componentContext,
        initialState = ReferralBlockComponent.State.StaticContent,
    )
{

    private val logger = Logger.withTag("DefaultReferralBlockComponent")

    private val analytics: ReferralBlockAnalytics by inject()
    private val rootNavigation: RootNavigation by inject()

    init {
        setupLifecycleAnalyticEvents { analytics }

        // isOneTime fires the content-ready event on the first resume only, not each time the
        // block is resumed again.
        doOnResume(isOneTime = true) {
            analytics.contentReady()
        }
    }

    override fun onCoroutineException(throwable: Throwable) {
        logger.e(throwable) { "Coroutine exception" }
        super.onCoroutineException(throwable)
    }

    override fun handleIntent(
        intent: ReferralBlockComponent.Intent,
    ) {
        when (intent) {

            is ReferralBlockComponent.Intent.BlockClick -> handleBlockClick()
        }
    }

    private fun handleBlockClick() {
        // The click is recorded before navigation starts, so the event is sent even though the
        // screen changes.
        analytics.widgetClick()

        rootNavigation.navigateToOrangeReferralDetails()

    }
}

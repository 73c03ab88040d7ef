/*
 * Watches a Boolean switch and, while it is true, collects a use-case flow and opens the VPN lock
 * screen through root navigation whenever that flow emits true. The subscription is registered
 * only when the lifecycle reaches create. The tracking coroutine is launched through a shared job
 * reference, and that reference is cancelled when the switch turns false.
 */
package ru.x5.dalnetra.features.vpnLock.presentation.components.checker

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.lifecycle.doOnCreate
import kotlinx.coroutines.Job
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.navigation.RootNavigation
import ru.x5.dalnetra.features.vpnLock.domain.useCase.ShouldShowVpnLockScreenUseCase
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent
import ru.x5.dalnetra.platform.core.utils.coroutines.JobReference
import ru.x5.dalnetra.platform.core.utils.coroutines.jobReference
import ru.x5.dalnetra.platform.core.utils.coroutines.lazilyExclusive
import ru.x5.dalnetra.platform.core.utils.coroutines.launch

internal class DefaultVpnCheckerComponent(
    componentContext: ComponentContext,
    checkShouldBeEnabled: Value<Boolean>
) : DefaultMviComponent<VpnCheckerComponent.Intent, VpnCheckerComponent.State, VpnCheckerComponent.Effect>(componentContext, VpnCheckerComponent.State()),
    VpnCheckerComponent {
    
    private val shouldShowVpnLockScreenUseCase by inject<ShouldShowVpnLockScreenUseCase>()
    private val rootNavigation by inject<RootNavigation>()
    
    /**
     * Shared between the true branch, which launches through it, and the false branch, which
     * cancels it.
     */
    private val vpnConnectivityTrackerJob: JobReference<Job> = jobReference()
    
    /**
     * The Intent type declares no cases, so there is nothing to handle.
     */
    override fun handleIntent(intent: VpnCheckerComponent.Intent) { }
    override fun onCoroutineException(throwable: Throwable) {
        // A failing tracking coroutine is only logged, and it is not restarted here.
        Logger.e("DefaultVpnCheckerComponent CoroutineException", throwable)
    }
    
    init {
        lifecycle.doOnCreate {
            checkShouldBeEnabled.subscribe { checkMustBeEnabled ->
                if (checkMustBeEnabled) {
                    // Launching through lazilyExclusive on the shared reference lets the false
                    // branch cancel this coroutine later.
                    launch(vpnConnectivityTrackerJob.lazilyExclusive()) {
                        shouldShowVpnLockScreenUseCase.invoke()
                            .collect { shouldShowVpnLockScreen ->
                                if (shouldShowVpnLockScreen) {
                                    // Runs on each true emission, while false emissions leave
                                    // navigation untouched.
                                    rootNavigation.navigateToVpnLockScreen()
                                }
                            }
                    }
                } else {
                    // Stops the collection, so later use-case emissions no longer trigger
                    // navigation.
                    vpnConnectivityTrackerJob.cancel()
                }
                
            }
        }
    }
}

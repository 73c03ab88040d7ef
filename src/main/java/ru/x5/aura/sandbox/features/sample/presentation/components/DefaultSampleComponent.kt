/*
 * MVI component for the sample screen that, on each lifecycle start, reads the stored user info
 * and, after a pause, publishes it as text while clearing the loading flag.
 */
package ru.x5.aura.sandbox.features.sample.presentation.components

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent

class DefaultSampleComponent(
    componentContext: ComponentContext
) : SampleComponent, DefaultMviComponent<SampleComponent.Intent, SampleComponent.State,
        SampleComponent.Effect>(
    componentContext = componentContext,
    initialState = SampleComponent.State()
), KoinComponent {

    /**
     * Resolved lazily from Koin on first access, which happens inside the start coroutine.
     */
    private val userInfoStorage by inject<UserInfoStorage>()

    init {
        // isOneTime = false re-runs this block on every start, so the state is reloaded after each
        // stop and restart.
        doOnStart(isOneTime = false) {
            launch {
                // When nothing is stored, the coroutine ends without updating state, so on a first
                // start isLoading stays true.
                val userInfo = userInfoStorage.get() ?: return@launch
                delay(3000)
                updateStateBy { it.copy(isLoading = false, userInfo = userInfo.toString()) }
            }
        }
    }

    override fun handleIntent(intent: SampleComponent.Intent) {

    }
}

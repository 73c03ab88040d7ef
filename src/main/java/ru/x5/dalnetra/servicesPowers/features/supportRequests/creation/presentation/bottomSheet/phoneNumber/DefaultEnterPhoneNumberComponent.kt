/*
 * Runs the bottom sheet for entering a phone number as an MVI screen component. It starts from an
 * empty State, and on its first lifecycle start it copies the title and phone number passed to the
 * constructor into that state. Each intent from the UI becomes a route handed to the onRoute
 * callback: BackWithResult carries the entered number out, and Back closes the sheet without one.
 * Screen lifecycle telemetry is recorded through a recorder that Koin supplies.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.bottomSheet.phoneNumber

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

internal class DefaultEnterPhoneNumberComponent(
    componentContext: ComponentContext,
    private val initialTitle: String,
    private val initialPhoneNumber: String?,
    onRoute: (EnterPhoneNumberComponent.Route) -> Unit,
) : DefaultScreenMviComponent<
    EnterPhoneNumberComponent.Intent,
    EnterPhoneNumberComponent.State,
    EnterPhoneNumberComponent.Effect,
    EnterPhoneNumberComponent.Route
    >(
    componentContext = componentContext,
    initialState = EnterPhoneNumberComponent.State(),
    onRoute = onRoute
), EnterPhoneNumberComponent,
    KoinComponent {

    // Koin resolves this lazily on first access, which happens when the init block passes it to
    // observeScreenLifecycle.
    private val screenTelemetry by inject<ScreenLifecycleTelemetryTraceRecorder>()

    init {
        observeScreenLifecycle(screenTelemetry, componentContext, this::class)

        // Fill the state from the constructor arguments on the first start only
        doOnStart(isOneTime = true) {
            handleInit()
        }
    }

    // Intents never touch state here. Each one maps to exactly one route, and the number is passed
    // through unchanged, so BackWithResult("123") yields Route.Result("123").
    override fun handleIntent(intent: EnterPhoneNumberComponent.Intent) = when (intent) {
        is EnterPhoneNumberComponent.Intent.BackWithResult -> route(
            EnterPhoneNumberComponent.Route.Result(intent.phoneNumber)
        )

        is EnterPhoneNumberComponent.Intent.Back -> route(EnterPhoneNumberComponent.Route.Back)
    }

    // copy keeps all other State fields, and a null initialPhoneNumber leaves currentPhoneNumber
    // null.
    private fun handleInit() {
        updateState {
            it.copy(
                title = initialTitle,
                currentPhoneNumber = initialPhoneNumber
            )
        }
    }
}

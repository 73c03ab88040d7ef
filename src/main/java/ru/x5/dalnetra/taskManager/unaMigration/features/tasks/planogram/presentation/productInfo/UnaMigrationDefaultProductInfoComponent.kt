/*
 * Backs the product info screen of a planogram task by holding the product data passed in at
 * construction, copying it into state once on the first start, and turning the three user intents
 * into navigation routes. Screen lifecycle telemetry is attached at construction, and coroutine
 * errors are logged after the base class handles them.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.productInfo

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.productInfo.model.PlanogramTaskProductInfoScreenData

class UnaMigrationDefaultProductInfoComponent(
    componentContext: ComponentContext,
    onRoute: (UnaMigrationProductInfoComponent.Route) -> Unit,
    private val productInfo: PlanogramTaskProductInfoScreenData,
) : DefaultScreenMviComponent<UnaMigrationProductInfoComponent.Intent, UnaMigrationProductInfoComponent.State, UnaMigrationProductInfoComponent.Effect, UnaMigrationProductInfoComponent.Route>(
    componentContext = componentContext,
    initialState = UnaMigrationProductInfoComponent.State(),
    onRoute = onRoute,
), UnaMigrationProductInfoComponent, KoinComponent {
    /**
     * Resolved lazily from Koin when first read, which happens in the next init block.
     */
    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()
    init { observeScreenLifecycle(screenTelemetry, componentContext, this::class) }

    /**
     * Tagged with the runtime class's simple name, falling back to an empty tag when the class has
     * none.
     */
    private val logger = Logger.withTag(this::class.simpleName.orEmpty())

    init {
        // With isOneTime set, a later stop and restart does not run onStart again. State stays at
        // its default with a null productInfo until this first start.
        lifecycle.doOnStart(isOneTime = true) { onStart() }
    }

    private fun onStart() {
        updateState { it.copy(productInfo = this@UnaMigrationDefaultProductInfoComponent.productInfo) }
    }

    override fun handleIntent(intent: UnaMigrationProductInfoComponent.Intent) {
        when (intent) {
            UnaMigrationProductInfoComponent.Intent.BackClick -> {
                route(UnaMigrationProductInfoComponent.Route.Back)
            }
            UnaMigrationProductInfoComponent.Intent.MovementsClick -> {
                // The movements route carries only the product's PLU, not the whole screen data.
                route(UnaMigrationProductInfoComponent.Route.Movements(productInfo.productPlu))
            }
            UnaMigrationProductInfoComponent.Intent.PhotoClick -> {
                route(
                    UnaMigrationProductInfoComponent.Route.Gallery(
                        photos = listOf(productInfo.productPhotoFullSize ?: ""),
                        position = 0,
                    ),
                )
            }
        }
    }

    override fun onCoroutineException(throwable: Throwable) {
        super.onCoroutineException(throwable)
        // The base handler runs first, then the throwable is logged at debug level.
        logger.d("Coroutine exception", throwable)
    }
}

/*
 * Drives the price region dialog. The component picks a delivery or installation repository by
 * dialog type, loads region prices whenever its lifecycle starts, and publishes Loading, Content
 * or Error states. Its only intent, Dismissed, goes straight to the parent's onDismiss callback.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.priceRegion

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart
import java.util.concurrent.CancellationException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.priceRegion.PriceDeliveryRepository
import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.priceRegion.PriceInstallationRepository
import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.priceRegion.PriceRegionRepository
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.connectCapexScope
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.priceRegion.mapper.UiPriceRegionMapper
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.priceRegion.model.UiPriceDialogType
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent

class DefaultPriceRegionComponent(
    componentContext: ComponentContext,
    private val typePriceRegion: UiPriceDialogType,
    private val onDismiss: () -> Unit
) : DefaultMviComponent<PriceRegionComponent.Intent, PriceRegionComponent.State, NoEffect>(
    componentContext = componentContext,
    initialState = PriceRegionComponent.State.Loading
), PriceRegionComponent {

    /**
     * Выбираем нужный репозиторий в зависимости от этапа.
     */
    private val priceRegionRepository: PriceRegionRepository by when (typePriceRegion) {
        // The when covers every UiPriceDialogType, so a new type needs a branch here. inject is
        // lazy, so the repository is resolved on first use in loadPrices, after connectCapexScope
        // has run in init.
        UiPriceDialogType.DELIVERY -> inject<PriceDeliveryRepository>()
        UiPriceDialogType.INSTALLATION -> inject<PriceInstallationRepository>()
    }

    init {
        connectCapexScope()
        // doOnStart fires on every start, not just the first, so prices are fetched again each
        // time the component is started.
        doOnStart { loadPrices() }
    }

    override fun handleIntent(intent: PriceRegionComponent.Intent) {
        when (intent) {
            PriceRegionComponent.Intent.Dismissed -> onDismiss()
        }
    }

    /**
     * В зависимости от этапа загружаем либо доставку, либо пусконаладку.
     */
    private fun loadPrices() {
        launch {
            // Resetting to Loading first stops a reload after a restart from still showing the
            // previous content or error.
            updateState { PriceRegionComponent.State.Loading }
            val result = runCatching { priceRegionRepository.getPriceRegionInfo() }

            result.onFailure {
                Logger.e("", it)
                // A cancelled coroutine must not continue as a plain failure
                if (it is CancellationException) coroutineContext.ensureActive()
            }

            // A CancellationException thrown while this job is still active passes ensureActive
            // and ends up here as Error, like any other failure.
            if (result.isSuccess) {
                val response = result.getOrThrow()
                updateState {
                    // An empty response still gives Content with an empty list. Each item is
                    // converted by UiPriceRegionMapper in its original order.
                    PriceRegionComponent.State.Content(
                        priceType = typePriceRegion,
                        prices = response.map { UiPriceRegionMapper.invoke(it) },
                    )
                }
            } else {
                updateState { PriceRegionComponent.State.Error }
            }
        }
    }
}

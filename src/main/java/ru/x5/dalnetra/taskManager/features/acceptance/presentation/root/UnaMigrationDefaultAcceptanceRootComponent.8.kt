/*
 * Declares a deprecated Decompose root component for acceptance that keeps an incarnation id,
 * store code and scenario type, and delegates its context members to the given componentContext.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.root

import com.arkivanov.decompose.ComponentContext
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedAlcoholAcceptance.model.MarkedAlcoholAcceptanceScreenData

@Deprecated("")
class UnaMigrationDefaultAcceptanceRootComponent(
    componentContext: ComponentContext,
    private val incarnationId: String,
    private val storeCode: String,
   private val scenarioType: ScenarioAct
) : UnaMigrationAcceptanceRootComponent, ComponentContext by componentContext {

    /**
     * Sealed and serializable, so each screen configuration belongs to a closed set that
     * kotlinx.serialization can encode.
     */
    @Serializable
    private sealed interface Config {
        /**
         * Конфигурация галереи фото
         * @param photoIndex номер показываемого фото
         */
        @Serializable data class Gallery(val photos: List<String>, val photoIndex: Int) : Config

        @Serializable data class MarkedAlcoholAcceptance(val screenData: MarkedAlcoholAcceptanceScreenData) : Config

        /**
         * scannedCis is nullable, so this configuration can be built without a scanned value.
         */
        @Serializable data class MarkedProduct(val positionId: String, val scannedCis: String?) : Config
    }
}

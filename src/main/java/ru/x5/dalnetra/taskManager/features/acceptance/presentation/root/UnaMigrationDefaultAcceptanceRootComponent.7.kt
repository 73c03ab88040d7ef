/*
 * Defines a deprecated acceptance root component that delegates ComponentContext to the context it
 * receives, plus a private sealed set of serializable screen configurations: alcohol package
 * acceptance, two list screens and a filter screen.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.root

import com.arkivanov.decompose.ComponentContext
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.filter.DSFilterScreenData

@Deprecated("")
class UnaMigrationDefaultAcceptanceRootComponent(
    componentContext: ComponentContext,
) : UnaMigrationAcceptanceRootComponent, ComponentContext by componentContext {

    // Serializable screen configurations of this component.
    @Serializable
    private sealed interface Config {

        /**
         * Holds the arrival, position and box ids together, so this one config pins a single box.
         */
        @Serializable
        data class AlcoholPackageAcceptance(
            val arrivalId: Long,
            val positionId: String,
            val boxId: Long
        ) : Config

        @Serializable
        data object DCList : Config

        @Serializable
        data object DSList : Config

        /**
         * Embeds DSFilterScreenData, so that type must itself be serializable for this config to
         * compile.
         */
        @Serializable
        data class Filter(val filterData: DSFilterScreenData) : Config
    }
}

/*
 * Declares a deprecated acceptance root component that delegates its component context to the one
 * passed in and defines serializable configuration types for alcohol box steps.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.root

import com.arkivanov.decompose.ComponentContext
import kotlinx.serialization.Serializable

@Deprecated("")
class UnaMigrationDefaultAcceptanceRootComponent internal constructor(
    componentContext: ComponentContext,
    private val dependencies: Dependencies,
    override val settings: UnaMigrationAcceptanceSettings,
    private val onFinished: () -> Unit,
) : UnaMigrationAcceptanceRootComponent, ComponentContext by componentContext {

    /**
     * Marked serializable so configuration values can be saved and restored; each subtype carries
     * the identifiers its step needs.
     */
    @Serializable
    interface Config {
        @Serializable
        data class AlcoholBoxAcceptance(
            val arrivalId: Long,
            val positionId: String,
            val boxId: Long,
            val stamp: String,
        ) : Config

        /**
         * Carries the same identifiers as box acceptance but omits the stamp.
         */
        @Serializable
        data class AlcoholAcceptanceConfirm(
            val arrivalId: Long,
            val positionId: String,
            val boxId: Long,
        ) : Config
    }
}

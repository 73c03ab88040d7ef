/*
 * Declares the root component for support requests, which gets its lifecycle and other context
 * features by delegating ComponentContext to the given context and holds factories for detail and
 * creation components. Its private Config hierarchy lists the destinations it can address: the
 * request list, one request's detail, and a creation route.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.root.components

import com.arkivanov.decompose.ComponentContext
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.presentation.model.UiSupportRequestsCatalogLevel
import ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.presentation.model.UiSupportRequestsCatalogTheme
import ru.x5.dalnetra.servicesPowers.features.supportRequests.common.presentation.SupportRequestsBackend

internal class DefaultSupportRequestsRootComponent private constructor(
    componentContext: ComponentContext,
    configuration: Configuration,
    private val supportRequestDetailFactory: SupportRequestDetailComponent.Factory,
    private val supportRequestCreationFactory: SupportRequestCreationComponent.Factory,
) : SupportRequestsRootComponent, ComponentContext by componentContext {

    @Serializable
    private sealed interface Config {

        @Serializable
        data object SupportRequestList : Config

        @Serializable
        data class SupportRequestDetail(
            val supportRequestId: Long,
            val backend: SupportRequestsBackend = SupportRequestsBackend.Sap,
        ) : Config

        /**
         * Creation is its own sealed branch; Route carries the chosen theme together with a list
         * of catalog levels.
         */
        @Serializable
        sealed interface SupportRequestCreation : Config {

            @Serializable
            data class Route(
                val theme: UiSupportRequestsCatalogTheme,
                val catalogLevels: List<UiSupportRequestsCatalogLevel>,
            ) : SupportRequestCreation
        }
    }
}

/*
 * Declares the support-requests root component, which forwards ComponentContext calls to the
 * supplied context and defines serializable configurations for viewing a request's comments and
 * for creating a request from a deeplink theme id.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.root.components

import com.arkivanov.decompose.ComponentContext
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.servicesPowers.features.supportRequests.common.presentation.SupportRequestsBackend

internal class DefaultSupportRequestsRootComponent(
    componentContext: ComponentContext,
) : SupportRequestsRootComponent,
    ComponentContext by componentContext {

    @Serializable
    private sealed interface Config {

        @Serializable
        data class SupportRequestComments(
            val supportRequestId: Long,
            val canCreateComments: Boolean,
            val backend: SupportRequestsBackend = SupportRequestsBackend.Sap,
        ) : Config

        @Serializable
        sealed interface SupportRequestCreation : Config {

            @Serializable
            data class Deeplink(val themeId: Int) : SupportRequestCreation
        }
    }

}

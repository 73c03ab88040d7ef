/*
 * Sealed set of support-request deeplink routes in the service-and-powers group. Each route builds
 * its deeplinkUrl from its PATTERN when the property is read, and the creation route also passes
 * its theme id.
 */
package ru.x5.dalnetra.aura.common.deeplink.routes

import kotlinx.serialization.Serializable
import ru.x5.dalnetra.aura.common.deeplink.model.DeeplinkUrl

@Serializable
sealed interface SupportRequestsDeeplinkRoute : ServiceAndPowersDeeplinkRoute {
    @Serializable
    data object SupportRequests : SupportRequestsDeeplinkRoute {

        override val deeplinkUrl: DeeplinkUrl
            get() = DeeplinkUrl.buildUrl(PATTERN)

        const val PATTERN: String = "sap/support/requests"
    }

    @Serializable
    data class SupportRequestCreation(val themeId: Int) : SupportRequestsDeeplinkRoute {

        override val deeplinkUrl: DeeplinkUrl
            get() = DeeplinkUrl.buildUrl(PATTERN, mapOf("themeId" to themeId.toString()))

        companion object {
            const val PATTERN: String = "sap/support/requests/create/theme/{themeId}"
        }
    }

}

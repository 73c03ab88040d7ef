/*
 * Sealed set of police-report deeplink routes in the service-and-powers group. Each route rebuilds
 * its deeplinkUrl from its PATTERN on every access and passes an id argument when the pattern has
 * a placeholder.
 */
package ru.x5.dalnetra.aura.common.deeplink.routes

import kotlinx.serialization.Serializable
import ru.x5.dalnetra.aura.common.deeplink.model.DeeplinkUrl

@Serializable
sealed interface PoliceReportsDeeplinkRoute : ServiceAndPowersDeeplinkRoute {
    @Serializable
    data object ArchiveReports : PoliceReportsDeeplinkRoute {
        override val deeplinkUrl: DeeplinkUrl
            get() = DeeplinkUrl.buildUrl(PATTERN)

        const val PATTERN: String = "sap/police/reports"
    }

    @Serializable
    data class ReportDetails(val reportId: String) : PoliceReportsDeeplinkRoute {
        override val deeplinkUrl: DeeplinkUrl
            get() = DeeplinkUrl.buildUrl(PATTERN, mapOf("reportId" to reportId))

        companion object {
            const val PATTERN: String = "sap/police/reports/{reportId}"
        }
    }
}

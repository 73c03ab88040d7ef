/*
 * Maps police report deeplinks to screen routes. A path with a report id opens that report's
 * details, and the bare reports path opens the archive. Any other link returns NotMatched.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports

import ru.x5.dalnetra.aura.common.deeplink.model.DeeplinkUrl
import ru.x5.dalnetra.aura.common.deeplink.router.BaseDeeplinkRouter
import ru.x5.dalnetra.aura.common.deeplink.router.DeeplinkResult
import ru.x5.dalnetra.aura.common.deeplink.routes.PoliceReportsDeeplinkRoute
import ru.x5.dalnetra.aura.common.deeplink.routes.ServiceAndPowersDeeplinkRoute

object PoliceReportsDeeplinkResolver : BaseDeeplinkRouter<ServiceAndPowersDeeplinkRoute> {
    override suspend fun resolve(deeplink: DeeplinkUrl): DeeplinkResult<ServiceAndPowersDeeplinkRoute> {
        // This pattern is tried before the bare path so that a link with an id reaches its
        // details, e.g. sap/police/reports/42 gives ReportDetails("42").
        deeplink.match("sap/police/reports/{reportId}")?.let { params ->
            // A blank report id falls back to the archive list
            val reportId = params["reportId"]?.takeIf { !it.isBlank() }
            val route = if (reportId != null) {
                PoliceReportsDeeplinkRoute.ReportDetails(reportId)
            } else {
                PoliceReportsDeeplinkRoute.ArchiveReports
            }
            return DeeplinkResult.Resolved.Available(route)
        }
        deeplink.match("sap/police/reports")?.let {
            return DeeplinkResult.Resolved.Available(PoliceReportsDeeplinkRoute.ArchiveReports)
        }
        // Every link that fits neither pattern ends here, including other sap paths.
        return DeeplinkResult.NotMatched
    }
}

// Stand-in for the app's backends: the reporting data routes: the reports (widgets, details, tables, charts) of the dashboards, digital assistant, DTWT analytics and task services, answered from the start data.
package backend.standin

import kotlinx.serialization.json.JsonObject

/** The path prefixes under which the reporting APIs ask for their reports. */
private val REPORT_SERVICES = listOf(
    "aura-dashboards", "digital-assistant", "dtwt-analytics", "test-dtwt-analytics", "aura-tasks/api/v1/stores", "api/statistics/verification",
)

/**
 * Document: `reports`, one report a key: the report's own path as the reporting APIs name it
 * after the store, region or employee (`losses-ts4/widget`, `nps-ts4/detail`, ...); a request
 * is answered with the report whose path its path holds (the longest that does), its rows sorted and paged as asked
 * (the reporting routes' `asked`). The reports are computed by those services; the stand-in keeps their rows as given. (The shelf-check tasks
 * that the OOS table creates are the reporting routes.)
 */
fun Routes.reportingData() {
    for (service in REPORT_SERVICES) {
        get("$service/**") {
            val reports = data["reports"] as JsonObject
            val report = reports.keys.filter { path.contains(it.trim('/')) }.maxByOrNull { it.length }
                ?: throw Data.Missing("reports/${path.trim('/')}")
            json(asked(reports.getValue(report)))
        }
    }
}

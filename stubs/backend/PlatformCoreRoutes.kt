// Stand-in for the app's backends: the platform core routes: the push service's token and status registration, the feature-flag (Unleash) frontend API, the telemetry (OTLP) receivers and the backend's reachability probe.
package backend.standin

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Documents: `feature-toggles` (Unleash toggles: name, enabled, variant); and what the app sends:
 * `push-tokens`, `push-statuses`, `telemetry` (each export: its path and size).
 */
fun Routes.platformCore() {
    // The push service (UCP): the device's token and the statuses of delivered pushes
    post("api/statuses/token/") {
        data.add("push-tokens", body<JsonObject>())
        json(buildJsonObject { put("status", "ok") })
    }
    delete("api/statuses/token/") {
        val token = body<JsonObject>()
        data.keepObjects("push-tokens", data.objects("push-tokens").filterNot { kept -> token.all { (key, value) -> kept[key] == value } })
        json(buildJsonObject { put("status", "ok") })
    }
    post("api/statuses/{externalId}/") {
        data.add("push-statuses", body<JsonObject>().let { JsonObject(it + ("external_id" to kotlinx.serialization.json.JsonPrimitive(param("externalId")))) })
        json(buildJsonObject { put("status", "ok") })
    }

    // Feature flags: Unleash's frontend API
    get("feature-toggle/api/frontend/") { json(buildJsonObject { put("toggles", data["feature-toggles"] as JsonArray) }) }
    get("feature-toggle/api/frontend") { json(buildJsonObject { put("toggles", data["feature-toggles"] as JsonArray) }) }

    // Telemetry: OTLP over HTTP (protobuf); each export is kept by its size
    for (signal in listOf("traces", "logs", "metrics")) {
        post("aura/otlp/http/v1/$signal") {
            data.add("telemetry", buildJsonObject {
                put("path", path)
                put("bytes", body.size)
            })
            empty()
        }
    }

    // The reachability probe: HEAD on the backend host's root
    head("") { empty() }
}

// Stand-in for the app's backends: the routes of part P06 (legacy-core): the Una/MRM backend's configuration (store, profile, settings), employees, device and push-token registration and the loggers' receivers, and GK's sign-in behind the Una backend (mrm-gk).
package backend.standin

import backend.standin.Data.Companion.merge
import java.security.SecureRandom
import java.util.Base64
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import ru.x5.mrm.configuration.data.ConfigResponse
import ru.x5.mrm.gk.auth.data.GkAuthResponse
import ru.x5.mrm.gk.auth.data.Token
import ru.x5.una.features.employees.common.data.api.model.EmployeeResponse as UnaEmployeeResponse

/**
 * Documents: `mrm-config` (what the configuration call with api_version 5 answers: the store,
 * the signed-in employee's profile, departments, categories, settings), `mrm-dc-config` (the
 * distribution center's configuration, asked without a version), `employees` (P04); and what the
 * app sends: `registered-devices`, `push-devices`, `logs` (each logger's records, by path),
 * `gk-sessions`.
 */
fun Routes.p06() {
    get("api/config/") {
        if (query("api_version") == "5") json(data.read<ConfigResponse>("mrm-config")) else json(data["mrm-dc-config"])
    }
    get("api/v2/employees/{id}/") {
        data.objects("employees").find { it.text("id") == param("id") }?.let { json(it.to<UnaEmployeeResponse>()) } ?: empty(404)
    }
    post("api/employee-devices/register/") {
        data.add("registered-devices", body<JsonObject>().merge(buildJsonObject { put("user", user) }))
        json(JsonObject(emptyMap()))
    }
    post("api/devices/") {
        data.add("push-devices", body<JsonObject>().merge(buildJsonObject { put("user", user) }))
        json(JsonObject(emptyMap()), status = 201)
    }
    delete("api/devices/{token}/") {
        data.keepObjects("push-devices", data.objects("push-devices").filterNot { device -> device.values.any { it.toString().trim('"') == param("token") } })
        empty(204)
    }
    for (log in listOf("local-inventory", "manufacture", "home-enter", "user-activity")) {
        post("mrm-logger-receiver/api/$log/log") {
            data.add("logs", buildJsonObject {
                put("path", path)
                put("body", standInJson.parseToJsonElement(text.ifEmpty { "null" }))
            })
            json(JsonObject(emptyMap()))
        }
    }
    post("mrm-logger-receiver/api/device/status") {
        data.add("logs", buildJsonObject {
            put("path", path)
            put("body", standInJson.parseToJsonElement(text.ifEmpty { "null" }))
        })
        json(JsonObject(emptyMap()))
    }

    // GK behind the Una backend: sign-in with the employee's name and password (Basic), token refresh
    get("mrm-gk/api/login") {
        val basic = header("Authorization")?.removePrefix("Basic ")?.let { Base64.getDecoder().decode(it).decodeToString() }
            ?: return@get empty(401)
        json(gkSession(data, basic.substringBefore(':')))
    }
    get("mrm-gk/api/tokens/refresh") {
        val refresh = header("Authorization").orEmpty()
        val session = data.objects("gk-sessions").find { it.text("refresh") == refresh } ?: return@get empty(401)
        data.change("gk-sessions", "refresh", refresh) { null }
        json(gkSession(data, session.text("username").orEmpty()))
    }
}

/** A new GK session of [username]: a random token pair, kept. */
private fun gkSession(data: Data, username: String): GkAuthResponse {
    val random = SecureRandom()
    val token = { Base64.getUrlEncoder().withoutPadding().encodeToString(ByteArray(24).also(random::nextBytes)) }
    val (access, refresh) = token() to token()
    data.add("gk-sessions", buildJsonObject {
        put("username", username)
        put("access", access)
        put("refresh", refresh)
    })
    return GkAuthResponse(Token(access), Token(refresh), username)
}

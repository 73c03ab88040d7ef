package ru.x5.dalnetra.start

import backend.standin.Data
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/**
 * More of the task manager's processes as the user opens them from the home: sealing, markdown Indigo and return and
 * relocation (from the processes block, as the user's favourites, the last two behind their flags) and the digital core's
 * task (from its card in the tasks block). A tall screen shows the whole home.
 */
@Config(qualifiers = "w360dp-h1800dp-xhdpi")
class TaskProcessesMoreStartTest : ProgramDriver() {

    /** The sign-in (the stand-in signs the start data's user in), then the start data's newer version put off. */
    private val home = listOf("wait Soft update postpone button", "tap Soft update postpone button", "wait Processes")

    private fun Data.permit(vararg permissions: String) {
        val config = this["mrm-config"].jsonObject
        this["mrm-config"] = JsonObject(config + ("permissions" to JsonArray(config.getValue("permissions").jsonArray + permissions.map(::JsonPrimitive))))
    }

    private fun status(method: String, path: String) = backend.requests.lastOrNull { it.method == method && it.path == path }?.status

    @Test
    fun `sealing lists the store's seal actions and opens one's details, then markdown Indigo and return and relocation open`() {
        val texts = play(
            home + listOf(
                "tap Контроль пломб", "wait Seal count", "tap Seal count", "wait Иванов И.П.", "back", "back", "wait Processes",
                "tap Уценка Индиго", "wait Applications list", "wait 3", "back", "wait Processes",
                "tap Возврат и перемещение", "wait Features return and relocation", "tap Features return and relocation", "wait 6",
            ),
            data = {
                val others = objects("work-processes").filter { (it["code"] as JsonPrimitive).content !in setOf("seal_control", "markdown_indigo", "return_and_relocation") }
                    .map { JsonObject(it + ("primary_order" to JsonNull)) }
                this["work-processes"] = JsonArray(others + listOf("seal_control" to "Контроль пломб", "markdown_indigo" to "Уценка Индиго", "return_and_relocation" to "Возврат и перемещение")
                    .mapIndexed { i, (code, name) -> buildJsonObject { put("id", 300 + i); put("name", name); put("code", code); put("primary_order", i) } })
                permit("AURA:PROCESS:RETURN_AND_RELOCATION", "AURA:PROCESS:RETURN_AND_RELOCATION:SHIPMENTS")
                for (flag in listOf("process_markdown", "return_and_relocation_process-3095684")) add("feature-toggles", buildJsonObject {
                    put("name", flag)
                    put("enabled", true)
                    put("variant", buildJsonObject { put("name", "disabled"); put("enabled", false) })
                })
            },
        )
        // the list read both actions' ISO times (its day groups), the details the newest one's seal and performer (the step
        // "wait Иванов И.П."); markdown Indigo listed the store's applications; return and relocation's product shipment
        // lists GK's open shipments
        assertEquals(200, status("GET", "/api/seals/actions"))
        assertEquals(200, status("GET", "/api/seals/actions/502/"))
        assertTrue(texts.toString(), texts.any { "Distribution centre North" in it } && status("GET", "/gk/api/shipments/") == 200)
    }

    @Test
    fun `the digital core's incoming task opens from its home card with the pallet's goods, starts and finishes`() {
        val texts = play(
            home + listOf(
                "wait Принять паллету", "tap Принять паллету", "wait Digital core start task",
                "tap Digital core start task", "wait Молочная стена", "tap Digital core finish task", "wait Digital core finish confirm title",
                "tap Digital core finis", "wait Digital core finished snackbar",
            ),
            data = {
                // only for this start: the module's flag, its permission and the employee (200) taking new tasks in the store
                add("feature-toggles", buildJsonObject {
                    put("name", "aura-3332220")
                    put("enabled", true)
                    put("variant", buildJsonObject { put("name", "disabled"); put("enabled", false) })
                })
                permit("AURA:DIGITAL_CORE:CONTROL_READY_FOR_NEW_TASKS")
                // the incoming pallet's task first, with its goods' card
                this["digital-core-tasks"] = JsonArray(objects("digital-core-tasks").reversed())
                add("feature-toggles", buildJsonObject {
                    put("name", "item_storages_task_card-3509202")
                    put("enabled", true)
                    put("variant", buildJsonObject { put("name", "disabled"); put("enabled", false) })
                })
                add("acceptance-statuses", buildJsonObject { put("key", "200/E123"); put("employee", "200"); put("store", "E123"); put("status", "ACTIVE") })
            },
        )
        // the pallet's goods showed with the places they go to (GK's initial placement of the task's receipt and pallet,
        // the step "wait Молочная стена"); the task was started and finished
        assertTrue(texts.toString(), texts.any { "Digital core finished snackbar" in it })
        assertEquals(200, status("POST", "/gk/logistics-service/api/item-storages/initial-placement/details"))
        val states = backend.requests.filter { it.method == "PATCH" && it.path == "/aura-tasks/api/v1/stores/E123/tasks/dc-302/" }.map { it.body.filterNot(Char::isWhitespace) }
        assertEquals(listOf("""{"state":"progress"}""", """{"state":"completed"}"""), states)
    }
}

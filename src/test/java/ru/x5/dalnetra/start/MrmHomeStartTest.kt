package ru.x5.dalnetra.start

import backend.standin.Data
import java.time.LocalDate
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertTrue
import org.junit.Test

/** The MRM home's own areas (a new task, the user's profile and schedule, the store's tasks, employees and information with its contacts and portals) as the Una main screen's return to it opens them. */
class MrmHomeStartTest : UnaHomeDriver() {

    private fun asked(path: String) = backend.requests.any { it.method == "GET" && it.path == path && it.status == 200 }

    /**
     * The tasks tab's new-task icon creates a task, the profile opens on the user's card and its schedule on the user's shift,
     * the tasks tab opens the store's task list, the store tab the store's employees and its information, whose buttons open the store's other contacts and its portals.
     */
    @Test
    fun `the MRM home creates a task, opens the profile and schedule, the store tasks, employees and information with its contacts and portals`() {
        val texts = una(listOf(
            "wait My nearest tasks", "tap Return old main", "wait Title all supermarket tasks",
            "tapat 691,31", "wait Due date", "type Needs to be done = Refill the price tags at the entrance", "tap Create", "wait Title all supermarket tasks",
            "tap Иванов И.", "wait Personnel number short", "tap Schedule title", "wait 07:30", "back", "back", "wait Title all supermarket tasks",
            "tap Title all supermarket tasks", "wait Title all tasks 2", "tap Title all tasks 2", "wait Restock the dairy wall", "back", "wait Store",
            "tap Store", "wait Info title", "tap Info title", "wait Important contacts",
            "tap Important contacts", "wait Служба поддержки", "back", "wait Portals", "tap Portals", "wait Портал магазина", "back",
            "wait Important contacts", "back", "wait Employees", "tap Employees", "wait Директор магазина",
        )) {
            grant("MAIN_SCREEN_MRM_BUTTON", "MAIN_ALL_TASKS", "MAIN_SUPERMARKET_EMPLOYEES", "MAIN_TASKS_NEW_TASK", "AURA:SHIFTS:VIEW", "MAIN_SUPERMARKET_INFORMATION")
            // the user's shift today, which the schedule shows on its day
            val shift = JsonObject(mapOf("date" to JsonPrimitive(LocalDate.now().toString()), "time_begin" to JsonPrimitive("07:30"), "time_end" to JsonPrimitive("16:30")))
            this["employees"] = JsonArray(this["employees"].jsonArray.map { if (it.jsonObject["id"] == JsonPrimitive(7)) JsonObject(it.jsonObject + ("shifts" to JsonArray(listOf(shift)))) else it })
        }
        assertTrue(texts.toString(), texts.any { "Петрова Мария Ивановна" in it })
        assertTrue(asked("/api/v6/tasks/") && asked("/api/v2/employees/"))
        val created = backend.requests.single { it.method == "POST" && it.path == "/api/tasks/" }
        val task = Json.parseToJsonElement(created.body).jsonObject
        assertTrue(created.body, created.status == 201 && task["full_description"] == JsonPrimitive("Refill the price tags at the entrance") && task["department"] == JsonPrimitive(15))
    }
}

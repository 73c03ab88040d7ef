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
     * the tasks tab opens the store's task list, the store tab the store's employees and its information, whose buttons open the store's other contacts and its portals;
     * an employee of the list opens her card, a planogram of the planogram list its details.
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
            "tap Петрова Мария Ивановна", "wait +70000000008", "back", "wait Директор магазина", "back",
            "wait Planogram list title", "tap Planogram list title", "wait Bakery island", "tap Dairy, wall 1", "wait Kefir 1% 900 g",
        )) {
            grant("MAIN_SCREEN_MRM_BUTTON", "MAIN_ALL_TASKS", "MAIN_SUPERMARKET_EMPLOYEES", "MAIN_TASKS_NEW_TASK", "AURA:SHIFTS:VIEW", "MAIN_SUPERMARKET_INFORMATION", "MAIN_ITEMS_PLANOGRAM")
            // the user's shift today, which the schedule shows on its day
            val shift = JsonObject(mapOf("date" to JsonPrimitive(LocalDate.now().toString()), "time_begin" to JsonPrimitive("07:30"), "time_end" to JsonPrimitive("16:30")))
            this["employees"] = JsonArray(this["employees"].jsonArray.map { if (it.jsonObject["id"] == JsonPrimitive(7)) JsonObject(it.jsonObject + ("shifts" to JsonArray(listOf(shift)))) else it })
        }
        // the employee picked (8) opens on her card, the planogram picked (pg-1) on its segments' products
        assertTrue(texts.toString(), "Planogram number 1021" in texts && "Milk 3.2% 930 ml" in texts)
        assertTrue(asked("/api/v6/tasks/") && asked("/api/v2/employees/") && asked("/api/v2/employees/8/") && asked("/api/v1/planograms/pg-1/"))
        val created = backend.requests.single { it.method == "POST" && it.path == "/api/tasks/" }
        val task = Json.parseToJsonElement(created.body).jsonObject
        assertTrue(created.body, created.status == 201 && task["full_description"] == JsonPrimitive("Refill the price tags at the entrance") && task["department"] == JsonPrimitive(15))
    }
}

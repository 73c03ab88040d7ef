package ru.x5.dalnetra.start

import backend.standin.Data
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertTrue
import org.junit.Test

/** The MRM home's own areas (the user's profile, the store's tasks and employees) as the Una main screen's return to it opens them. */
class MrmHomeStartTest : UnaHomeDriver() {

    private fun asked(path: String) = backend.requests.any { it.method == "GET" && it.path == path && it.status == 200 }

    /** The profile opens on the user's card, the tasks tab opens the store's task list, the store tab the store's employees. */
    @Test
    fun `the MRM home opens the profile, the store tasks and employees`() {
        val texts = una(listOf(
            "wait My nearest tasks", "tap Return old main", "wait Title all supermarket tasks",
            "tap Иванов И.", "wait Personnel number short", "back", "wait Title all supermarket tasks",
            "tap Title all supermarket tasks", "wait Title all tasks 2", "tap Title all tasks 2", "wait Restock the dairy wall", "back", "wait Store",
            "tap Store", "wait Employees", "tap Employees", "wait Директор магазина",
        )) { grant("MAIN_SCREEN_MRM_BUTTON", "MAIN_ALL_TASKS", "MAIN_SUPERMARKET_EMPLOYEES") }
        assertTrue(texts.toString(), texts.any { "Петрова Мария Ивановна" in it })
        assertTrue(asked("/api/v6/tasks/") && asked("/api/v2/employees/"))
    }
}

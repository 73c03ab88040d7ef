package ru.x5.dalnetra.start

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertTrue
import org.junit.Test

/** The MRM store task list's check tasks (the shelf check, the price-tag update, the expiration check), regular and planogram tasks, each opened by its type. */
class MrmCheckTasksStartTest : UnaHomeDriver() {

    private fun asked(path: String) = backend.requests.any { it.method == "GET" && it.path == path && it.status == 200 }

    /** The store's task list opens the shelf check (its footer menu reassigns it to the employee picked), the price-tag update and the expiration check on their loaded products; the price-tag update, started, takes a scanned product. */
    @Test
    fun `the store task list opens the shelf check, the price-tag update and the expiration check`() {
        val texts = una(listOf(
            "wait My nearest tasks", "tap Return old main", "wait Title all supermarket tasks",
            "tap Title all supermarket tasks", "wait Title all tasks 5", "tap Title all tasks 5", "wait Check the top products",
            // the top task's footer menu (its ellipsis, left of its scan and START buttons, at the screen's foot) reassigns it to the employee picked
            "tap Check the top products", "wait Red apples", "tapat 60,3550", "tap Reassign", "wait Петрова", "tap Петрова", "tap Reassign",
            "wait Check the dairy dates",
            "tap Check the top products", "wait Red apples", "back", "wait Change the old price tags",
            "tap Change the old price tags", "wait White bread 400 g", "back", "wait Check the dairy dates",
            "tap Check the dairy dates", "wait Milk 1l", "back", "wait Change the old price tags",
            "tap Change the old price tags", "wait White bread 400 g", "tap START", "wait COMPLETE",
            // its footer's scan button (an icon) opens the multi-scan scanner, which takes the milk and completes
            "tapat 44,3558", "wait Hardware multi scan instruction", "scan 3001234", "tap Complete", "wait Молоко питьевое 3,2% 930 мл",
        )) {
            grant("MAIN_SCREEN_MRM_BUTTON", "MAIN_ALL_TASKS")
            this["mrm_task_list"] = JsonArray(this["mrm_task_list"].jsonArray + Json.parseToJsonElement(LISTED).jsonArray)
            this["mrm_tasks"] = JsonArray(this["mrm_tasks"].jsonArray + Json.parseToJsonElement(OLD_PRICE_TASK))
            // GK sells the expiration task's milk
            val checks = this["price-checks"].jsonArray
            this["price-checks"] = JsonArray(checks + JsonObject(checks.first().jsonObject + mapOf("article" to JsonPrimitive("1001"), "fullName" to JsonPrimitive("Milk 1l"))))
            // the top task as the reassign screen reads it (the Una task API's details)
            val top = Json.parseToJsonElement(LISTED).jsonArray.first().jsonObject
            this["una-tasks"] = JsonArray(this["una-tasks"].jsonArray + JsonObject(top + Json.parseToJsonElement(TOP_DETAILS).jsonObject))
        }
        assertTrue(texts.toString(), asked("/api/tasks/TOP-1/") && asked("/api/tasks/OP-1/") && asked("/api/check-expiration-tasks/E-1/"))
        // the price-tag update started, then the milk scanned in it added from GK (its merchandise group MG01) and listed in its category
        val added = backend.requests.single { it.method == "POST" && it.path == "/api/tasks/OP-1/items/" }
        assertTrue(added.body, added.status == 200 && "3001234" in added.body && "MG01" in added.body)
        assertTrue(texts.toString(), texts.any { "Молочные продукты" in it } && texts.any { "White bread 400 g" in it })
        // the top task reassigned to the employee picked (8)
        val reassigned = backend.requests.single { it.method == "PATCH" && it.path == "/api/tasks/TOP-1/assign/" }
        assertTrue(reassigned.body, reassigned.status == 200 && Json.parseToJsonElement(reassigned.body).jsonObject["assigned_to"] == JsonPrimitive(8))
    }

    /**
     * With the newer shelf check granted, the store's task list opens the shelf check in its newer screen on its products as GK names them, and starts it;
     * a regular task started and completed; a planogram task (no lite planogram granted: the newer planogram screen) started, its shelf's scanned product set.
     */
    @Test
    fun `the store task list opens the shelf check in its newer screen and starts it, a regular task and a planogram task`() {
        una(listOf(
            "wait My nearest tasks", "tap Return old main", "wait Title all supermarket tasks",
            "tap Title all supermarket tasks", "wait Title all tasks 7", "tap Title all tasks 7", "wait Check the top products",
            "tap Check the top products", "wait Яблоки красные весовые", "tap START", "wait COMPLETE", "back",
            "wait Close the night shelves", "tap Close the night shelves", "wait No comments", "tap Start", "wait Progress state", "tap Complete",
            "wait Rearrange the milk", "tap Rearrange the milk", "wait Put product scan", "tap Start", "wait Progress state", "scan 3001234", "wait Item exhibited",
        )) {
            grant("MAIN_SCREEN_MRM_BUTTON", "MAIN_ALL_TASKS", "CHECK_SHELF_TASK_NEW")
            this["mrm_task_list"] = JsonArray(this["mrm_task_list"].jsonArray + Json.parseToJsonElement(LISTED).jsonArray + Json.parseToJsonElement(LISTED_MORE).jsonArray)
            this["mrm_tasks"] = JsonArray(this["mrm_tasks"].jsonArray + Json.parseToJsonElement(REGULAR_TASK))
            // the planogram task with its dates as the MRM planogram reads them, its milk to put on the shelf and scan
            this["planogram-tasks"] = JsonArray(listOf(Json.parseToJsonElement(PLANOGRAM_TASK)))
        }
        val started = backend.requests.single { it.method == "PATCH" && it.path == "/api/tasks/TOP-1/state/" }
        assertTrue(started.body, started.status == 200 && Json.parseToJsonElement(started.body).jsonObject["state"] == JsonPrimitive("progress"))
        // the regular task started, then completed
        val regular = backend.requests.filter { it.method == "PATCH" && it.path == "/api/tasks/RT-1/state/" }.map { Json.parseToJsonElement(it.body).jsonObject["state"] }
        assertTrue(regular.toString(), regular == listOf(JsonPrimitive("progress"), JsonPrimitive("ready")))
        // the planogram task started, and its scanned milk's position (POS-1) moved on from putting the product (1)
        val planogram = backend.requests.single { it.method == "PATCH" && it.path == "/api/planogram-tasks/PG-1/state/" }
        assertTrue(planogram.body, Json.parseToJsonElement(planogram.body).jsonObject["state"] == JsonPrimitive("progress"))
        val position = Json.parseToJsonElement(backend.requests.single { it.method == "PATCH" && it.path == "/api/planogram-tasks/PG-1/positions/" }.body).jsonArray.single().jsonObject
        assertTrue(position.toString(), position["id"] == JsonPrimitive("POS-1") && position["status"] != JsonPrimitive(1))
    }

    private companion object {
        /** The store's open check tasks as the list shows them (the tasks of `mrm_tasks`). */
        val LISTED = """
            [{"id": "TOP-1", "type_code": "check_shelf", "type_name": "Shelf check", "type_description": null, "updated_at": "2026-12-14T09:00:00.000000Z", "priority": 1, "deadline": "2026-12-20T18:00:00.000000Z", "short_description": "Check the top products", "department": 1, "name": "Top products on the shelf", "items_count": 3, "state": "new", "creator": 7, "assigned_to": 7, "assignee": "ivanov"},
             {"id": "OP-1", "type_code": "tag_update", "type_name": "Price tags", "type_description": null, "updated_at": "2026-12-14T09:00:00.000000Z", "priority": 1, "deadline": "2026-12-20T18:00:00.000000Z", "short_description": "Change the old price tags", "department": 1, "name": "Old price tags", "items_count": 1, "state": "new", "creator": null, "assigned_to": 7, "assignee": "ivanov"},
             {"id": "E-1", "type_code": "check_expiration", "type_name": "Expiration dates", "type_description": null, "updated_at": "2026-12-14T06:00:00.000000Z", "priority": 1, "deadline": "2026-12-15T06:00:00.000000Z", "short_description": "Check the dairy dates", "department": 1, "name": "Dairy dates", "items_count": 1, "state": "new", "creator": null, "assigned_to": 7, "assignee": "ivanov"}]
        """

        /** A regular task and a planogram task of the store, as the list shows them. */
        val LISTED_MORE = """
            [{"id": "RT-1", "type_code": "regular", "type_name": "Regular", "type_description": null, "updated_at": "2026-12-14T09:00:00.000000Z", "priority": 1, "deadline": "2026-12-20T18:00:00.000000Z", "short_description": "Close the night shelves", "department": 1, "name": "Night shelves", "items_count": 0, "state": "new", "creator": null, "assigned_to": 7, "assignee": "ivanov"},
             {"id": "PG-1", "type_code": "new_planogram", "type_name": "Planogram", "type_description": null, "updated_at": "2026-12-14T09:00:00.000000Z", "priority": 1, "deadline": "2026-12-20T18:00:00.000000Z", "short_description": "Rearrange the milk", "department": 2, "name": "Перестановка молока", "items_count": 1, "state": "new", "creator": null, "assigned_to": 7, "assignee": "ivanov"}]
        """

        /** The regular task's details. */
        val REGULAR_TASK = """
            {"id": "RT-1", "type_code": "regular", "type_name": "Regular", "type_description": null, "priority": 1, "deadline": "2026-12-20T18:00:00.000000Z",
             "created_at": "2026-12-14T09:00:00.000000Z", "updated_at": "2026-12-14T09:00:00.000000Z", "name": "Night shelves", "short_description": "Close the night shelves",
             "full_description": "Close the night shelves with their curtains", "state": "new", "creator": null, "assigned_to": 7, "department": 1, "instruction": null, "comments": []}
        """

        /** The planogram task: the milk to put on segment 1's shelf 2 (its position's status 1: put the product and scan it). */
        val PLANOGRAM_TASK = """
            {"id": "PG-1", "type_code": "new_planogram", "type_name": "Planogram", "type_description": null,
             "created_at": "2026-12-15T05:00:00.000000Z", "updated_at": "2026-12-15T05:00:00.000000Z", "priority": 2, "deadline": "2026-12-20T18:00:00.000000Z",
             "name": "Перестановка молока", "short_description": "Rearrange the milk", "full_description": "Put the milk on the second shelf",
             "state": "new", "creator": null, "assigned_to": 7, "department": 2, "instruction": null,
             "planogram": {"id": 5, "name": "Молочная стойка", "attachments": [], "segments": [{"number": 1, "attachments": [],
              "shelves": [{"number": 2, "positions": [{"id": "POS-1", "number": 4, "actual_number": 4, "item": "I-1", "status": 1,
               "merch_group_code": "MG01", "face_width": 3, "face_height": 1, "face_depth": 2, "item_count": 9, "display_style": "REGULAR"}]}]}]},
             "items": [{"id": "I-1", "plu": "3001234", "name": "Молоко", "category": 1, "photos": null, "unit": "ST", "merch_group_code": "MG01", "name_merch_group": "Молочка"}],
             "comments": []}
        """

        /** The top task's details that the Una task API gives besides its listed fields. */
        val TOP_DETAILS = """{"created_at": "2026-12-14T09:00:00.000000Z", "full_description": "Check that the top products stand on the shelf", "instruction": null, "comments": []}"""

        /** A price-tag update task: its bread's price changed. */
        val OLD_PRICE_TASK = """
            {"id": "OP-1", "type_code": "tag_update", "type_name": "Price tags", "type_description": null, "priority": 1, "deadline": "2026-12-20T18:00:00.000000Z",
             "created_at": "2026-12-14T09:00:00.000000Z", "updated_at": "2026-12-14T09:00:00.000000Z", "name": "Old price tags", "short_description": "Old price tags",
             "full_description": "Change the bread's old price tags", "state": "new", "creator": null, "assigned_to": 7, "department": 1, "instruction": null,
             "items": [{"id": "OP-1-1", "name": "White bread 400 g", "category": 2, "photo": null, "plu": "3004567", "old_price": 49.9, "price": 45.9, "status_price_tag_v2": 2, "merch_group_code": "MG02", "unit": "ST"}]}
        """
    }
}

package ru.x5.dalnetra.start

import backend.standin.Data
import java.time.LocalDate
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertTrue
import org.junit.Test

/** The MRM home's own areas (a new task, the user's profile and schedule, the store's tasks with a poll and a staff task, employees with a department's binding and information with its contacts, portals and equipment; layout, markdown, manufacture, inner marking, planned tasks and a department's categories) as the Una main screen's return to it opens them. */
class MrmHomeStartTest : UnaHomeDriver() {

    private fun asked(path: String) = backend.requests.any { it.method == "GET" && it.path == path && it.status == 200 }

    /**
     * The tasks tab's GK manager task list opens GK's internal marking scan on the inner marking receipts, its new-task icon creates a task for the employee picked, the profile opens on the user's card and its schedule on the user's shift,
     * its settings save the reassignment's type and the delegate picked in the delegation's list,
     * the tasks tab opens the store's task list, whose poll takes the answers picked and whose staff task the employee checked, the store tab the store's employees,
     * whose departments' tab binds the employee checked to a department, and its information, whose buttons open the store's other contacts and its portals;
     * an employee of the list opens her card, a planogram of the planogram list its details, an item of the store's equipment its
     * details, whose menu asks for a new check of it, and the equipment's filter narrows the list to the status picked.
     */
    @Test
    fun `the MRM home creates a task, opens the profile and schedule, the store tasks, employees and information with its contacts and portals`() {
        var filtered = emptyList<String>()
        val texts = una(listOf(
            "wait My nearest tasks", "tap Return old main", "wait Title all supermarket tasks",
            "tap Manager task list gk title", "wait Scan the internal marks, dairy", "tap Scan the internal marks, dairy", "wait TTN-55001",
            "back", "wait Scan the internal marks, dairy", "back", "wait Title all supermarket tasks",
            "tapat 691,31", "wait Due date", "type Needs to be done = Refill the price tags at the entrance",
            // the assignee field's overlay (an icon-less view over it) opens the employees' sheet, where the one picked becomes the assignee
            "tapat 70,310", "wait Петрова", "tap Петрова", "wait Петрова М", "tap Create", "wait Title all supermarket tasks",
            "tap Иванов И.", "wait Personnel number short", "tap Schedule title", "wait 07:30", "back",
            // the settings: the reassignment's type picked, a delegate picked by the delegation's select button, saved
            "tap Settings", "wait Reassignment settings title", "tap Reassignment settings any", "tap Choose", "wait Смирнова Анна Сергеевна",
            "tap Смирнова Анна Сергеевна", "tap Save", "wait Смирнова А.С.", "tap Save", "tap Yes", "wait Personnel number short", "back", "wait Title all supermarket tasks",
            "tap Title all supermarket tasks", "wait Title all tasks 4", "tap Title all tasks 4", "wait Restock the dairy wall",
            // the poll answered and completed, the staff task's department given one more employee (Сидоров's check box)
            "tap Answer about the dairy shelf", "wait Is the shelf full?", "tap No", "tap Milk", "tap COMPLETE", "wait Staff the checkout zone",
            "tap Staff the checkout zone", "wait Сидоров", "tapat 46,805", "tap Assign", "wait My tasks 2", "back", "wait Store",
            "tap Store", "wait Info title", "tap Info title", "wait Important contacts",
            "tap Important contacts", "wait Служба поддержки", "back", "wait Portals", "tap Portals", "wait Портал магазина", "back",
            "wait Important contacts", "back", "wait Employees", "tap Employees", "wait Директор магазина",
            "tap Петрова Мария Ивановна", "wait +70000000008", "back", "wait Директор магазина",
            // the departments' tab (its icon): the cash desk (its row) bound to its employees with Сидоров checked (his check box)
            "tapat 142,255", "tap Касса", "wait Active employee list", "tapat 46,599", "tap Save", "wait Директор магазина", "back",
            "wait Planogram list title", "tap Registry shop equipment", "wait ДТО E1", "tap ДТО E1", "wait 01.06.2025",
            "tap More options", "tap Action item", "wait Shop equipment new check dto task", "tap Shop equipment new check dto task",
            "wait Shop equipment new check dto task time title", "tap Yes", "wait 01.06.2025", "back", "wait ДТО E2",
            // the filter's status field (the first tap focuses it) opens the statuses' sheet,
            // whose Apply (its footer's first button) takes the status checked, and the filter's Apply the filter
            "tap More options", "tap Filter item", "tapat 100,197", "tapat 100,197", "wait shop equipment detail planned",
            "tap shop equipment detail planned", "tapat 150,3552", "tap Apply action", "wait ДТО E2", "back",
            "wait Planogram list title", "tap Planogram list title", "wait Bakery island", "tap Dairy, wall 1", "wait Kefir 1% 900 g",
        )) {
            // the store's poll and staff tasks (`mrm_tasks`) in its task list, the poll in progress as the MRM states name it
            this["mrm_task_list"] = JsonArray(this["mrm_task_list"].jsonArray + Json.parseToJsonElement(LISTED).jsonArray)
            this["mrm_tasks"] = JsonArray(this["mrm_tasks"].jsonArray.map { if (it.jsonObject["id"] == JsonPrimitive("PT-1")) JsonObject(it.jsonObject + ("state" to JsonPrimitive("progress"))) else it })
            grant("MAIN_SCREEN_MRM_BUTTON", "MAIN_ALL_TASKS", "MAIN_SUPERMARKET_EMPLOYEES", "MAIN_TASKS_NEW_TASK", "AURA:SHIFTS:VIEW", "MAIN_SUPERMARKET_INFORMATION", "MAIN_ITEMS_PLANOGRAM", "MAIN_ITEMS_DTO", "MAIN_TASKS_MANAGER_GK")
            // the store's delegation on, with no delegate yet
            val config = this["mrm-config"].jsonObject
            this["mrm-config"] = JsonObject(config + ("settings" to JsonObject(config.getValue("settings").jsonObject + ("delegation_employee_id" to JsonNull))))
            // the user's shift today, which the schedule shows on its day
            val shift = JsonObject(mapOf("date" to JsonPrimitive(LocalDate.now().toString()), "time_begin" to JsonPrimitive("07:30"), "time_end" to JsonPrimitive("16:30")))
            this["employees"] = JsonArray(this["employees"].jsonArray.map { if (it.jsonObject["id"] == JsonPrimitive(7)) JsonObject(it.jsonObject + ("shifts" to JsonArray(listOf(shift)))) else it })
            // GK's active internal marking scan, the one kind of GK task that the store's config (all tasks) asks GK for
            add("gk-tasks", JsonObject(mapOf("id" to JsonPrimitive(34), "fullName" to JsonPrimitive("Scan the internal marks, dairy"), "type" to JsonPrimitive("BF_SCAN_INTERNAL_MARKING"),
                "creationDateTime" to JsonPrimitive("01.03.2030 08:00:00"), "dueDateTime" to JsonPrimitive("01.03.2030 20:00:00"))))
            // the equipment's periods and controls on their days, as the MRM details parse them (yyyy-MM-dd)
            val day = { e: JsonObject, key: String -> key to JsonPrimitive(e.getValue(key).jsonPrimitive.content.substringBefore('T')) }
            this["equipment"] = JsonArray(this["equipment"].jsonArray.map { it.jsonObject }.map { e -> JsonObject(e + day(e, "start_date") + day(e, "end_date") +
                ("controls" to JsonArray(e.getValue("controls").jsonArray.map { c -> JsonObject(c.jsonObject + day(c.jsonObject, "date")) }))) })
            // the equipment's list once the filter leaves E1 out
            whenShown({ shown -> shown.any { "ДТО E2" in it } && shown.none { "ДТО E1" in it } }) { filtered = it }
        }
        // the employee picked (8) opens on her card, the planogram picked (pg-1) on its segments' products
        assertTrue(texts.toString(), "Planogram number 1021" in texts && "Milk 3.2% 930 ml" in texts)
        assertTrue(asked("/api/v6/tasks/") && asked("/api/v2/employees/") && asked("/api/v2/employees/8/") && asked("/api/v1/planograms/pg-1/"))
        // the picked equipment (E1) opens on its period, and a new check of it is asked for
        assertTrue(asked("/api/dto/E1/") && backend.requests.single { it.method == "POST" && it.path == "/api/dto/E1/new_task/" }.status == 200)
        // the filter's status picked (planned, 0) leaves the planned equipment (E2) alone: not the active E1 nor the inactive E3
        assertTrue(filtered.toString(), filtered.any { "ДТО E2" in it } && filtered.none { "ДТО E3" in it })
        // the settings saved: the reassignment's type picked and the delegate (32)
        val settings = Json.parseToJsonElement(backend.requests.single { it.method == "PATCH" && it.path == "/api/config/" }.body).jsonObject
        assertTrue(settings.toString(), settings["reassignment_type"] == JsonPrimitive("any") && settings["delegation_employee_id"] == JsonPrimitive(32))
        val created = backend.requests.single { it.method == "POST" && it.path == "/api/tasks/" }
        val task = Json.parseToJsonElement(created.body).jsonObject
        assertTrue(created.body, created.status == 201 && task["full_description"] == JsonPrimitive("Refill the price tags at the entrance") && task["assigned_to"] == JsonPrimitive(8))
        // the poll's answers as picked (No, Milk); the cash desk (1) with Сидоров (9) checked, first by the staff task, then by the department's binding
        val answers = Json.parseToJsonElement(sent("POST", "/api/tasks/PT-1/submit-poll-task-answers/").body).jsonArray.associate { it.jsonObject["question"].toString() to it.jsonObject["answer_choices"].toString() }
        assertTrue(answers.toString(), "12" in answers.getValue("1") && "21" in answers.getValue("2"))
        val staffed = backend.requests.filter { it.method == "PATCH" && it.path == "/api/departments/1/" }
        assertTrue(staffed.toString(), staffed.size == 2 && staffed.all { JsonPrimitive(9) in Json.parseToJsonElement(it.body).jsonObject.getValue("employees").jsonArray })
        assertTrue(backend.requests.indexOf(staffed.first()) < backend.requests.indexOfFirst { it.method == "PATCH" && it.path == "/api/tasks/MT-1/state/" })
    }

    private fun sent(method: String, path: String) = backend.requests.single { it.method == method && it.path == path }

    /**
     * The items tab's layout adds the scanned product to the basket and its filter takes the picked category; its markdown
     * deletes the swiped markdown in GK; its manufacture asks for the quantity left empty, then adds the scanned product
     * with the typed one to the picked manufactory's journal; its inner marking opens a receipt's scanned product for its mark;
     * the tasks tab's planning assigns the picked employee to a task, and the store tab's department takes the picked category.
     */
    @Test
    fun `the MRM home lays out, marks down, manufactures, opens a mark binding, plans tasks and sets a department's categories`() {
        una(listOf(
            "wait My nearest tasks", "tap Return old main", "wait Working with items",
            "tap Working with items", "wait Layout", "tap Layout", "wait Task products count", "scan 4600000000011",
            "tap More options", "tap Filter item", "wait Product category", "tap Product category", "wait Хлеб", "tap Хлеб", "tap Ready state",
            "wait SelectedSign colon 1", "tap Apply action", "wait Task products count", "back",
            "wait Markdown", "tap Markdown", "wait Молоко питьевое 3,2% 930 мл", "tap Delete markdown", "wait Markdown deleted", "back",
            "wait Manufacture", "tap Manufacture", "wait Bakery", "tap Bakery", "wait Scan label", "scan 3245", "wait Potato cutlet with mushrooms, 160 g",
            "tap SAVE", "wait Must be filled", "type Quantity = 4", "tap SAVE", "wait Scan label", "back", "wait Bakery", "back", "wait Working with items",
            "tap Inner marking title", "wait TTN-55001", "tap TTN-55001", "wait Фарш говяжий 400 г", "scan 4600000030011", "wait Mark attachment title",
            "wait Just plu 3001", "back", "wait Фарш говяжий 400 г", "back", "wait TTN-55002", "back", "wait Working with items",
            "tap Tasks", "wait Planning", "tap Planning", "wait Check the fire extinguishers", "tap Check the fire extinguishers", "wait Select employee",
            "tap Select employee", "wait Петрова Мария Ивановна", "tap Петрова Мария Ивановна", "wait Employee selected", "tap Save", "wait Work history", "wait Петрова",
            "back", "wait Check the fire extinguishers", "back", "wait Working with items", "tap Store", "wait Departments", "tap Departments", "wait Касса",
            "tap Касса", "wait Department categories", "tap Хлеб", "tap Save", "wait Склад",
        )) {
            grant("MAIN_SCREEN_MRM_BUTTON", "MAIN_ITEMS_PLACING", "MAIN_ITEMS_MARKDOWN", "MAIN_ITEMS_MANUFACTURE", "MAIN_ITEMS_INNER_MARKING", "MAIN_TASKS_PLAN", "MAIN_SUPERMARKET_DEPARTMENTS")
            // GK's price check of the receipt's minced beef (its barcode), which inner marking looks the scanned code up in
            add("price-checks", JsonObject(mapOf("article" to JsonPrimitive("3001"), "shortName" to JsonPrimitive("Фарш"), "fullName" to JsonPrimitive("Фарш говяжий 400 г"),
                "unitOfMeasureCode" to JsonPrimitive("ST"), "stock" to JsonPrimitive(10), "regularPrice" to JsonPrimitive(289.9), "sellingPrice" to JsonPrimitive(289.9),
                "labelPrintingAllowed" to JsonPrimitive(true), "barcodes" to JsonArray(listOf(JsonPrimitive("4600000030011"))))))
            // the cash desk's (1) segment, with its dairy category
            this["segments"] = JsonArray(listOf(JsonObject(mapOf("id" to JsonPrimitive(1), "department" to JsonPrimitive(1), "categories" to JsonArray(listOf(JsonPrimitive(1)))))))
        }
        // the scanned milk in the layout basket, under its merchandise group
        val added = Json.parseToJsonElement(sent("POST", "/api/basket-placing/").body).jsonArray.single().jsonObject
        assertTrue(added.toString(), added["plu"] == JsonPrimitive("3001234") && added["category_code"] == JsonPrimitive("MG01"))
        // the milk's markdown (501) deleted in GK
        assertTrue(sent("DELETE", "/mrm-gk/api/markdowns").query.contains("501"))
        // the bakery's journal row: the scanned cutlet, 4 of them, made when GK says
        val row = Json.parseToJsonElement(sent("POST", "/mrm-gk/api/manufacturing/journal").body).jsonObject
        assertTrue(row.toString(), row["manufactoryId"] == JsonPrimitive(1) && row["article"] == JsonPrimitive("3245") && row["quantity"] == JsonPrimitive(4.0) && row["productionDateTime"] == JsonPrimitive("15.12.2026 08:30:00"))
        // the fire extinguishers' check assigned to the picked employee (8)
        val planned = sent("PATCH", "/api/planned-tasks/PT-2/")
        assertTrue(planned.body, Json.parseToJsonElement(planned.body).jsonObject["assigned_to"] == JsonPrimitive(8))
        // the cash desk's categories with the bread (2) added
        val segment = sent("PATCH", "/api/segments/1/")
        assertTrue(segment.body, segment.status == 200 && JsonPrimitive(2) in Json.parseToJsonElement(segment.body).jsonObject.getValue("categories").jsonArray)
    }

    private companion object {
        /** The poll and staff tasks of `mrm_tasks` as the store's task list shows them. */
        val LISTED = """
            [{"id": "PT-1", "type_code": "poll_task", "type_name": "Poll", "type_description": null, "updated_at": "2026-12-14T09:00:00.000000Z", "priority": 1, "deadline": "2026-12-20T18:00:00.000000Z", "short_description": "Answer about the dairy shelf", "department": 1, "name": "Shelf survey", "items_count": 0, "state": "progress", "creator": 7, "assigned_to": 7, "assignee": "ivanov"},
             {"id": "MT-1", "type_code": "staff", "type_name": "Staff", "type_description": null, "updated_at": "2026-12-14T09:00:00.000000Z", "priority": 1, "deadline": "2026-12-20T18:00:00.000000Z", "short_description": "Staff the checkout zone", "department": 1, "name": "Assign staff", "items_count": 0, "state": "progress", "creator": 7, "assigned_to": 7, "assignee": "ivanov"}]
        """
    }
}

package ru.x5.dalnetra.start

import android.os.Process
import backend.standin.Data
import backend.standin.text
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowProcess

/** The task manager's jobs as a user opens them from the home screen: the tasks block, its lists, a process. */
class TaskManagerStartTest : ProgramDriver() {

    /** The sign-in (the stand-in signs the start data's user in), the offered update put off, the home's tasks block loaded. */
    private val home = listOf("wait Soft update postpone button", "tap Soft update postpone button", "wait Проверка цен молочного отдела")

    /**
     * The top bar's photo loader sends the photo that take photo's camera took (shown in its viewer). A code scanned on the home opens the single scan with its product, a code that GK does not know its not-found message
     * (nothing stored), the bar's scanner shows a scanned code's product with its movements (each stores the product as the
     * store's item); then the tasks block's All opens the employee's list.
     */
    @Test
    fun `a scan on the home and the bar's scanner show the scanned product, then the tasks block's All opens the employee's task list`() {
        // the top bar's photo loader (the home's notifications request denied first): take photo asks for the camera, allowed
        // (its screen shows no text to wait on), a photo taken, its thumbnail opening the photo viewer (no text either) and
        // back, accepted, checked and sent, back home
        val texts = play(home + "deny" + "tap HaloTopAppBar_PhotoLoaderButton" + "allow" + "tap TakePhoto_CaptureButton" + "wait 3" + "tapat 628,980" + "back" + "tap TakePhoto_AcceptButton" +
            "wait Check photo for sending" + "tap Check all" + "tap Send" + "wait Succes title" + "tap Ok" + "wait Проверка цен молочного отдела" + "scan 4600000000028" + "wait Хлеб белый нарезной 400 г" + "back" + "wait Проверка цен молочного отдела" +
            "scan 4600000009990" + "wait Product not found gk" + "tap Ok" + "wait Проверка цен молочного отдела" +
            "tap MainComponentContent_ScannerBarcode" + "wait Scan" + "scan 4600000000011" + "wait Продажа" + "back" + "wait Scan" + "back" +
            "wait Проверка цен молочного отдела" + "tap All" + "wait Выпечка: утренняя закладка", data = { grant("AURA_MAIN_PHOTOLOADER") })
        assertTrue(texts.toString(), "Опрос по чистоте зала" in texts && "Processes" !in texts)
        // the photo loader's stack: the one photo that the camera took, a JPEG
        val stacks = backend.data.objects("photostacks")
        assertTrue(stacks.toString(), stacks.size == 1 && stacks.single()["photos"]!!.jsonArray.size == 1)
        assertTrue(backend.requests.single { it.path == "/aura-photoloader/photostacks/" }.body.contains("data:image/jpeg;base64,/9j/"))
        // the viewer showed that photo (stamped and upright) across the screen's width, as tall as its proportions make it
        val photo = checkNotNull(backend.data.file("photostacks", stacks.single()["photos"]!!.jsonArray.single().jsonPrimitive.content.substringAfterLast('/'))).second
            .let { android.graphics.BitmapFactory.decodeByteArray(it, 0, it.size) }
        val viewer = android.graphics.BitmapFactory.decodeFile(java.io.File("target/screens/TaskManagerStartTest").listFiles()!!.single { it.name.endsWith("-tapat-628-980.png") }.path)
        val rows = (0 until viewer.height).count { android.graphics.Color.red(viewer.getPixel(100, it)) - android.graphics.Color.red(photo.getPixel(photo.width / 7, photo.height / 2)) in -3..3 }
        assertTrue("$rows rows for ${photo.width}x${photo.height}", rows - viewer.width * photo.height / photo.width in -2..2)
        val stored = backend.requests.filter { it.method == "POST" && it.path == "/api/items/" && it.status == 200 }.map { it.body }
        assertTrue(stored.toString(), stored.any { "3004567" in it } && stored.any { "3001234" in it })
        // GK's price check of the unknown code answered, and no item without a PLU sent (the stand-in refuses one)
        assertTrue(backend.requests.any { it.path.endsWith("price-tags/checks") && "4600000009990" in it.query && it.status == 200 } &&
            backend.requests.filter { it.method == "POST" && it.path == "/api/items/" }.size == stored.size)
    }

    @Test
    @Config(qualifiers = "w360dp-h1800dp-xhdpi")
    fun `a bakery task opens from the info center's list with its positions and is printed`() {
        val texts = play(home + "tap Инфоцентр" + "wait Выпечка: утренняя закладка" + "tap Выпечка: утренняя закладка" + "wait Программа 1" + "tap 1 Программа 1" + "wait Булочка с маком" +
            "tap BakeryTaskBottomBar_PrintButton" + "wait Print success")
        // the program's group opened (a tall screen holds its position): the position's fact field shows its unit
        assertTrue(texts.toString(), "Выпечка: утренняя закладка" in texts && "Петрова Мария" in texts && texts.any { it.trim() == "St" })
        assertTrue(backend.requests.any { it.path.endsWith("bakery/tasks/104/") && it.status == 200 })
        // the print button's print kept by the stand-in
        assertTrue(backend.data.objects("print-jobs").toString(), backend.data.objects("print-jobs").any { it.text("task_id") == "104" })
    }

    @Test
    fun `a price check task of the block opens and, in a store outside the TSX network, shows its load error and loads nothing`() {
        val texts = play(home + "tap Проверка цен молочного отдела" + "wait Load error retry")
        assertTrue(texts.toString(), texts.any { it.trim() == "Load error" } && "Молочный отдел" !in texts)
        assertTrue(backend.requests.none { "tasks/price-check/" in it.path })
    }

    @Test
    fun `a poll task opens from the info center's list with its details`() {
        val texts = play(home + "tap Инфоцентр" + "wait Опрос по чистоте зала" + "tap Опрос по чистоте зала" + "wait Poll")
        assertTrue(texts.toString(), "Иван Петрович И." in texts)
        assertTrue(backend.requests.any { it.path.endsWith("api/tasks/PT-1/") && it.status == 200 })
    }

    /** The feature toggles [names] on. */
    private fun Data.enable(vararg names: String) = keepObjects("feature-toggles", objects("feature-toggles").filter { it["name"]!!.jsonPrimitive.content !in names } +
        names.map { JsonObject(mapOf("name" to JsonPrimitive(it), "enabled" to JsonPrimitive(true), "variant" to JsonObject(mapOf("name" to JsonPrimitive("disabled"), "enabled" to JsonPrimitive(false))))) })

    /** The work processes of [codes] as the user's favourites (in that order), which the home's processes block shows. */
    private fun Data.favourites(vararg codes: String) = keepObjects("work-processes", objects("work-processes").map { process ->
        val order = codes.indexOf(process["code"]!!.jsonPrimitive.content)
        JsonObject(process + ("primary_order" to if (order < 0) JsonNull else JsonPrimitive(order)))
    })

    /** The employee's equipment shop task [id] (of `mrm_tasks`) named [name] in the list's place of the poll (the list keeps its one page). */
    private fun Data.equipmentTask(id: String, name: String) = keepObjects("task-list", objects("task-list").filter { it.text("id") != "103" } +
        JsonObject(objects("task-list").single { it.text("id") == "110" } + mapOf("id" to JsonPrimitive("116"), "external_id" to JsonPrimitive(id),
            "name" to JsonPrimitive(name), "type" to JsonPrimitive("dto_task"))))

    /** The request of [method] on [path] that the stand-in answered with success. */
    private fun sent(method: String, path: String) = backend.requests.firstOrNull { it.method == method && it.path == path && it.status in 200..299 }

    /**
     * The employee's list opens each task by its type in its own screen (a tall screen holds the list): the CO task,
     * the expiration date task, the old price tags, the planogram task (with its permission) and the shelf check are
     * started (their state sent), the bakery photo task is rejected with a picked reason, the manual task shows its
     * description and is started; the equipment shop task's scanned product goes to have its tag scanned and the task is
     * completed; the top task's products are checked (one on the shelf, one not) and the latter's movements history opens.
     */
    @Test
    @Config(qualifiers = "w360dp-h1800dp-xhdpi")
    fun `the employee's list opens each task type's screen, where the task is started or rejected`() {
        play(home + "tap All" + "wait Выпечка: утренняя закладка" +
            "tap Задача ЦО: молочная полка" + "wait Milk 3.2% 930 ml" + "tap Start" + "wait Complete" + "back" + "wait Сроки годности: молочка" +
            "tap Сроки годности: молочка" + "wait Check the dairy shelf's dates" + "tap Start" + "wait Task state in p" + "back" + "wait Замена старых ценников" +
            "tap Замена старых ценников" + "wait White bread 400 g" + "tap Start" + "wait Task state in p" + "back" + "wait Планограмма: молоко на вторую полку" +
            "tap Планограмма: молоко на вторую полку" + "wait МОЛОЧНАЯ СТОЙКА" + "tap Start" + "wait Task state in p" + "back" + "wait Фото витрины: утро" +
            "tap Фото витрины: утро" + "wait Утренняя витрина" + "tap Отказаться" + "wait To reject button" + "tap List item not enought anything" +
            "tap To reject button" + "wait Ручная задача: стеллаж с водой" +
            "tap Ручная задача: стеллаж с водой" + "wait Переставить стеллаж с водой к входу" + "tap Start" + "wait Complete" + "back" + "wait Холодильник ДТО: молочка" +
            "tap Холодильник ДТО: молочка" + "wait Set and scan product text" + "scan 4600000000011" + "wait Scan tag text" + "tap Complete" + "wait ТОП-товары: выкладка" +
            "tap ТОП-товары: выкладка" + "wait Яблоки красные весовые" + "tap Start" + "wait Task state in p" + "tap Contains" + "wait Product checked" + "tap No on shelf" + "wait Movements history" + "tap Movements history" + "wait Приёмка", data = {
            grant("PLANOGRAM_TASK_LITE")
            equipmentTask("DTO-1", "Холодильник ДТО: молочка")
        })
        for (path in listOf("/api/tasks/CO-1/state/", "/api/check-expiration-tasks/E-1/", "/api/tasks/OP-1/state/", "/api/planogram-tasks/PG-1/state/", "/api/tasks/TOP-1/state/", "/api/tasks/DTO-1/state/")) {
            val started = sent("PATCH", path)
            assertTrue(path, started != null && "progress" in started.body)
        }
        val rejected = sent("PATCH", "/aura-tasks/api/v1/stores/E123/tasks/equipment-recognition/109/status/")
        assertTrue(backend.requests.toString(), rejected != null && "reject" in rejected.body.lowercase())
        assertTrue(sent("GET", "/api/v1/tasks/u-2/") != null)
        assertTrue(backend.requests.toString(), sent("PATCH", "/api/tasks/u-2/state/")?.body?.contains("progress") == true)
        // the top task's apples checked on the shelf, its milk not (in stock: put on the shelf), the milk's movements
        val checked = backend.requests.filter { it.method == "PATCH" && it.path.endsWith("/TOP-1/items/") && it.status == 200 }.map { it.body }
        assertTrue(checked.toString(), checked.any { "TOP-1-2" in it } && checked.any { "TOP-1-1" in it })
        assertTrue(backend.requests.any { "movements" in it.path && ("3001234" in it.path || "3001234" in it.body) && it.status == 200 })
        // the equipment shop task's milk, scanned, is to have its tag scanned (status_dto 3), and the task is completed
        val scanned = sent("PATCH", "/api/tasks/DTO-1/items/")?.body?.let { Json.parseToJsonElement(it).jsonArray.single().jsonObject }
        assertTrue(scanned.toString(), scanned?.text("id") == "DTO-1-1" && scanned.text("status_dto") == "3")
        assertTrue(backend.requests.any { it.method == "PATCH" && it.path == "/api/tasks/DTO-1/state/" && "ready" in it.body && it.status == 200 })
    }

    /**
     * With the shelf check v2's permission and the ICT and ICQ flags (the test's own start data): the employee's list opens
     * the shelf check v2, whose scanned product is checked in stock (with GK's stock), which completes the task, and an
     * equipment shop task whose scanned passport moves it on to its photo; the info
     * center's list opens the ICT task, started, its subtask done and the task finished; the ICQ survey, started, its
     * question answered and submitted; the local inventory, whose product gets a typed count and whose count is finished.
     */
    @Test
    @Config(qualifiers = "w360dp-h1800dp-xhdpi")
    fun `the shelf check v2, the ICT task, the ICQ survey and the local inventory do their work from the task lists`() {
        play(home + "tap All" + "wait Выпечка: утренняя закладка" +
            "tap ТОП-товары: выкладка" + "wait Молоко питьевое 3,2% 930 мл" + "scan 4600000000011" + "wait Выпечка: утренняя закладка" +
            "tap Стеллаж ДТО: паспорт" + "wait Scan the new bread rack's passport" + "scan {\"id\":\"EQ-2\",\"name\":\"DTO-0002\",\"startDate\":\"2026-12-01\",\"endDate\":\"2027-01-31\",\"supplierName\":\"Bread Co\"}" +
            "wait Photo" + "back" + "wait Выпечка: утренняя закладка" + "back" +
            "wait Проверка цен молочного отдела" + "tap Инфоцентр" + "wait Инфоцентр: ценники акции" +
            "tap Инфоцентр: ценники акции" + "wait Стойка у входа" + "tap Ict start ta" + "wait Ict finish task" + "tap 1. Стойка у входа" +
            "wait Выполнить" + "tap Выполнить" + "wait 1/1" + "tap Ict finish task" + "wait Опрос: оценка выкладки" +
            "tap Опрос: оценка выкладки" + "wait Icq detail s" + "tap Icq detail s" + "wait Да" + "tap Да" + "tap Icq question submi" +
            "wait Icq survey submitted" + "tap Локальная инвентаризация: молоко и хлеб" + "wait Хлеб белый нарезной 400 г" +
            "tap Молоко питьевое 3,2% 930 мл" + "wait Add" + "type 23" + "wait 23 unit s." + "back" + "wait Local inventory complete button text" +
            "tap Local inventory complete button text" + "wait Local inventory co" + "tap Local inventory co" + "wait Инфоцентр: ценники акции", data = {
            grant("AURA_CHECK_SHELF_TASK_V2")
            enable("infocenter_tasks-3254047", "aura-mob-3450193")
            equipmentTask("DTO-2", "Стеллаж ДТО: паспорт")
        })
        val store = "/aura-tasks/api/v1/stores/E123"
        assertTrue(backend.requests.toString(), sent("PATCH", "$store/tasks/check-shelf/102/products/102-1/")?.body?.let { "status_shelf" in it && "24" in it } == true)
        assertTrue(backend.requests.any { it.method == "PATCH" && it.path == "$store/tasks/check-shelf/102/" && "completed" in it.body && it.status == 200 })
        val ict = backend.requests.filter { it.method == "PATCH" && it.path.startsWith("$store/tasks/info-center/114/") && it.status == 200 }.map { it.body }
        assertTrue(ict.toString(), ict.size == 3 && "progress" in ict[0] && "completed" in ict[1] && "completed" in ict[2])
        assertTrue(sent("POST", "/surveys/api/mobile/v1/questions/R-1-q1/autosave")?.body?.contains("R-1-q1-yes") == true)
        assertTrue(sent("POST", "/surveys/api/mobile/v1/surveys-by-response/R-1/submit") != null)
        assertTrue(backend.requests.toString(), sent("PATCH", "/aura-tasks/api/v3/stores/E123/local-inventory/LI-1/products/")?.body?.let { "LIP-1" in it && "23" in it } == true)
        assertTrue(sent("POST", "$store/local-inventory/LI-1/finish-count/") != null)
        // the equipment shop task's scanned passport (its equipment's id and dates) moves it on to its photo (dto_state 2)
        assertTrue(backend.requests.toString(), backend.requests.any { it.method == "PATCH" && it.path == "/api/tasks/DTO-2/state/" && it.status == 200 &&
            Json.parseToJsonElement(it.body).jsonObject.text("dto_state") == "2" })
    }

    /**
     * The home's temporary store block shows the employee's assignment; the tasks block's Create makes a task of the
     * typed description; the inventory schedule shows a picked day's inventories; the profile's info channel finds a
     * read task by a typed word, opens it and acknowledges it (the test's own start data: the flags and permissions).
     */
    @Test
    @Config(qualifiers = "w360dp-h1800dp-xhdpi")
    fun `the home's temporary store, a created task, the inventory schedule's day and an info channel task acknowledged`() {
        // the schedule shows the current week, so the start data's inventory day moves to another day of it
        val day = java.time.LocalDate.now().let { if (it.dayOfWeek == java.time.DayOfWeek.MONDAY) it.plusDays(1) else it.minusDays(1) }
        play(home + "wait ул. Лесная, 5" + "tap Create" + "wait New task" + "type Выложить молоко на вторую полку" + "tap Create" + "wait Processes" +
            "tap MainComponentContent_LocalInventoryScheduleButton" + "wait Empty today" + "tap ${day.dayOfMonth}" + "wait Молочные продукты" + "back" + "wait Processes" +
            "tap Иван Петрович И." + "wait Info channel" + "tap ProfileCard_IntroductoryTask" + "wait Памятка по работе с кассой самообслуживания" +
            "type касс" + "wait К ознакомлению" + "tap Памятка по работе с кассой самообслуживания" + "wait Прочитайте памятку" + "tap Introductory Task acknow", data = {
            enable("temporary_store-3497994", "aura-mob-3523573")
            grant("AURA:SHIFTS:TEMPORARY_STORE:VIEW", "AURA_MAIN_CREATE_TASK")
            val assignments = this["temporary-store-assignments"].jsonObject
            this["temporary-store-assignments"] = JsonObject(assignments + ("7" to assignments.getValue("9")))
            this["local-inventory-schedule"] = JsonArray(this["local-inventory-schedule"].jsonArray.map {
                if (it.jsonObject.text("date") == "2026-12-15") JsonObject(it.jsonObject + ("date" to JsonPrimitive("$day"))) else it
            })
        })
        assertTrue(sent("GET", "/api/v3/employees/7/temporary-store-context/") != null)
        val created = sent("POST", "/api/tasks/")
        assertTrue(backend.requests.toString(), created != null && "Выложить молоко на вторую полку" in created.body)
        assertTrue(backend.requests.any { it.path.endsWith("/local-inventory-schedule/") && "$day" in it.query && it.status == 200 })
        assertTrue(backend.requests.any { it.path == "/aura-read-tasks/api/v1/mobile/read-tasks" && "search=%D0%BA%D0%B0%D1%81%D1%81" in it.query })
        assertTrue(backend.requests.toString(), sent("POST", "/aura-read-tasks/api/v1/mobile/read-tasks/302/complete") != null)
    }

    /**
     * The temporary store's assignment makes the home configure the app again; where the store's employees can't be read
     * (an employee without a user name) that fails, its error shows, and the error's button closes the app.
     */
    @Test
    fun `a failed configuration after the temporary store's assignment shows its error, whose button closes the app`() {
        play(home + "wait Temporary store context refresh error title" + "tap Temporary store", data = {
            enable("temporary_store-3497994")
            grant("AURA:SHIFTS:TEMPORARY_STORE:VIEW")
            val assignments = this["temporary-store-assignments"].jsonObject
            this["temporary-store-assignments"] = JsonObject(assignments + ("7" to assignments.getValue("9")))
            add("employees", JsonObject(mapOf("id" to JsonPrimitive(99))))
        })
        assertTrue(backend.requests.any { it.path == "/api/v3/employees/" && it.status == 500 })
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
    }

    /**
     * The processes block's processes in the task manager (their flags and permissions, the marking check and acceptance
     * among the store's processes, the user's categories: the test's own start data): the acts of disagreement's closed
     * tab lists the closed acts, the promo calendar opens on its filter, which lists the promo products of the categories left picked, the
     * write-off opens a picked document with its position, acceptance opens a scanned pallet; the marking check checks a typed mark. With the digital core's permission the tasks block's Create opens
     * the trigger form, which sends its trigger.
     */
    @Test
    @Config(qualifiers = "w360dp-h1800dp-xhdpi")
    fun `the processes block opens the task manager's processes and the marking check checks a typed mark`() {
        var promo = emptyList<String>()
        val texts = play(listOf("wait Soft update postpone button", "tap Soft update postpone button", "wait Акты разногласий",
            "wait Проверка цен молочного отдела", "tap Create", "wait Button start create trigger", "tap Button start create trigger", "wait Processes", "tap Акты разногласий", "wait Section quality", "tap Section quality", "wait Свежие овощи", "tap Tab closed", "wait 02.12.2026", "back", "wait Section quality", "back", "wait Processes",
            "tap Промо-календарь", "wait Product category", "tap Product category", "wait Хлеб и выпечка",
            "tap Хлеб и выпечка", "tap Selector ready state", "wait Show", "tap Show", "wait Products count", "back", "wait Processes", "tap Списание", "wait Documents", "tap Списание брака", "wait Хлеб белый нарезной 400 г", "back", "wait Documents", "back", "wait Processes",
            "tap Приёмка", "wait Receipts", "tap Distribution", "wait Seal control title", "scan 4607001", "wait РЦ Север", "back", "wait Seal control title", "back", "wait Distribution", "back", "wait Processes",
            "tap Проверка маркировки", "wait Manual enter", "tap Manual enter", "wait 2", "type 0104600000000011", "done", "wait Продажа разрешена"), data = {
            add("work-processes", JsonObject(mapOf("id" to JsonPrimitive(31), "name" to JsonPrimitive("Проверка маркировки"), "code" to JsonPrimitive("marking_check"), "primary_order" to JsonNull)))
            add("work-processes", JsonObject(mapOf("id" to JsonPrimitive(32), "name" to JsonPrimitive("Приёмка"), "code" to JsonPrimitive("acceptance"), "primary_order" to JsonNull)))
            favourites("acts_disagreement", "promo_list", "aura_write_off", "marking_check", "acceptance")
            enable("aura-3081529", "process_item_calendar-3095791", "3326668.writeoff_v2")
            grant("AURA:PROCESS:ACTS_DISAGREEMENT:VIEW", "AURA:PROCESS:ITEMS_CALENDAR", "AURA_MAIN_CREATE_TASK_DIGITAL_CORE", "ACTS_DISAGREEMENT_QUALITY", "AURA:PALLET_ACCEPTANCE_DC:VIEW")
            // the user's department's categories (the configuration's, by the code that the promo items' groups start with)
            val config = this["mrm-config"].jsonObject
            this["mrm-config"] = JsonObject(config + ("categories" to JsonArray(config["categories"]!!.jsonArray + listOf(101 to "Молоко и сыр", 102 to "Хлеб и выпечка").map { (id, name) ->
                JsonObject(mapOf("id" to JsonPrimitive(id), "name" to JsonPrimitive(name), "code" to JsonPrimitive("$id"), "is_autoadaptation_allowed" to JsonPrimitive(false))) })))
            this["segments"] = JsonArray(listOf(JsonObject(mapOf("id" to JsonPrimitive(1), "department" to JsonPrimitive(1), "categories" to JsonArray(listOf(JsonPrimitive(101), JsonPrimitive(102)))))))
            whenShown({ shown -> "Products count" in shown.joinToString() && shown.any { "PLU" in it } }) { shown -> promo = shown.map { it.trim() } }
        })
        assertTrue(texts.toString(), "Молоко питьевое 3,2% 930 мл" in texts)
        assertTrue(sent("POST", "/digital-core/task-triggers/task/E123") != null)
        assertTrue(backend.requests.any { it.path.endsWith("/mark-platform/check-datamatrix") && "0104600000000011" in it.body })
        // the closed tab asks for the closed acts; the picked write-off's positions; the scanned pallet's incoming
        assertTrue(backend.requests.any { it.path == "/gk/api/incomings/reclamations" && "FIN" in it.query && it.status == 200 })
        assertTrue(sent("GET", "/gk/api/write-offs/9001/positions") != null)
        assertTrue(promo.toString(), "Молоко питьевое 3,2% 930 мл" in promo && "Хлеб белый нарезной 400 г" !in promo && "Яблоки красные весовые" !in promo)
        assertTrue(backend.requests.any { it.path == "/gk/api/incomings" && "palletNumber=4607001" in it.query && it.status == 200 })
    }


}

package ru.x5.dalnetra.start

import backend.standin.Data
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/** The task manager's jobs as a user opens them from the home screen: the tasks block, its lists, a process. */
class TaskManagerStartTest : ProgramDriver() {

    /** The sign-in (the stand-in signs the start data's user in), the offered update put off, the home's tasks block loaded. */
    private val home = listOf("wait Soft update postpone button", "tap Soft update postpone button", "wait Проверка цен молочного отдела")

    @Test
    fun `the tasks block's All opens the employee's task list with the tasks past the block's three`() {
        val texts = play(home + "tap All" + "wait Выпечка: утренняя закладка")
        assertTrue(texts.toString(), "Опрос по чистоте зала" in texts && "Processes" !in texts)
    }

    @Test
    fun `a bakery task opens from the info center's list with its positions`() {
        val texts = play(home + "tap Инфоцентр" + "wait Выпечка: утренняя закладка" + "tap Выпечка: утренняя закладка" + "wait Программа 1")
        assertTrue(texts.toString(), "Выпечка: утренняя закладка" in texts && "Петрова Мария" in texts)
        assertTrue(backend.requests.any { it.path.endsWith("bakery/tasks/104/") && it.status == 200 })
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

    /** The request of [method] on [path] that the stand-in answered with success. */
    private fun sent(method: String, path: String) = backend.requests.firstOrNull { it.method == method && it.path == path && it.status in 200..299 }

    /**
     * The employee's list opens each task by its type in its own screen (a tall screen holds the list): the CO task,
     * the expiration date task, the old price tags, the planogram task (with its permission) and the shelf check are
     * started (their state sent), the bakery photo task is rejected with a picked reason, the manual task shows its
     * description.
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
            "tap Ручная задача: стеллаж с водой" + "wait Переставить стеллаж с водой к входу" + "back" + "wait ТОП-товары: выкладка" +
            "tap ТОП-товары: выкладка" + "wait Яблоки красные весовые" + "tap Start" + "wait Task state in p", data = { grant("PLANOGRAM_TASK_LITE") })
        for (path in listOf("/api/tasks/CO-1/state/", "/api/check-expiration-tasks/E-1/", "/api/tasks/OP-1/state/", "/api/planogram-tasks/PG-1/state/", "/api/tasks/TOP-1/state/")) {
            val started = sent("PATCH", path)
            assertTrue(path, started != null && "progress" in started.body)
        }
        val rejected = sent("PATCH", "/aura-tasks/api/v1/stores/E123/tasks/equipment-recognition/109/status/")
        assertTrue(backend.requests.toString(), rejected != null && "reject" in rejected.body.lowercase())
        assertTrue(sent("GET", "/api/v1/tasks/u-2/") != null)
    }

    /**
     * The home's temporary store block shows the employee's assignment; the tasks block's Create makes a task of the
     * typed description; the inventory schedule shows a picked day's inventories; the profile's info channel finds a
     * read task by a typed word, opens it and acknowledges it (the test's own start data: the flags and permissions).
     */
    @Test
    @Config(qualifiers = "w360dp-h1800dp-xhdpi")
    fun `the home's temporary store, a created task, the inventory schedule's day and an info channel task acknowledged`() {
        play(home + "wait ул. Лесная, 5" + "tap Create" + "wait New task" + "type Выложить молоко на вторую полку" + "tap Create" + "wait Processes" +
            "tap MainComponentContent_LocalInventoryScheduleButton" + "wait Empty today" + "tap 15" + "wait Молочные продукты" + "back" + "wait Processes" +
            "tap Иван Петрович И." + "wait Info channel" + "tap ProfileCard_IntroductoryTask" + "wait Памятка по работе с кассой самообслуживания" +
            "type касс" + "wait К ознакомлению" + "tap Памятка по работе с кассой самообслуживания" + "wait Прочитайте памятку" + "tap Introductory Task acknow", data = {
            enable("temporary_store-3497994", "aura-mob-3523573")
            grant("AURA:SHIFTS:TEMPORARY_STORE:VIEW", "AURA_MAIN_CREATE_TASK")
            val assignments = this["temporary-store-assignments"].jsonObject
            this["temporary-store-assignments"] = JsonObject(assignments + ("7" to assignments.getValue("9")))
        })
        assertTrue(sent("GET", "/api/v3/employees/7/temporary-store-context/") != null)
        val created = sent("POST", "/api/tasks/")
        assertTrue(backend.requests.toString(), created != null && "Выложить молоко на вторую полку" in created.body)
        assertTrue(backend.requests.any { it.path.endsWith("/local-inventory-schedule/") && "2026-12-15" in it.query && it.status == 200 })
        assertTrue(backend.requests.any { it.path == "/aura-read-tasks/api/v1/mobile/read-tasks" && "search=%D0%BA%D0%B0%D1%81%D1%81" in it.query })
        assertTrue(backend.requests.toString(), sent("POST", "/aura-read-tasks/api/v1/mobile/read-tasks/302/complete") != null)
    }

    /**
     * The processes block's acts of disagreement, promo calendar, write-off and acceptance open in the task manager
     * (their flags and permissions, the marking check and acceptance among the store's processes: the test's own start
     * data); the marking check checks a typed mark. With the digital core's permission the tasks block's Create opens
     * the trigger form, which sends its trigger.
     */
    @Test
    @Config(qualifiers = "w360dp-h1800dp-xhdpi")
    fun `the processes block opens the task manager's processes and the marking check checks a typed mark`() {
        val texts = play(listOf("wait 20", "tap Soft update postpone button", "wait Акты разногласий",
            "wait Проверка цен молочного отдела", "tap Create", "wait Button start create trigger", "tap Button start create trigger", "wait Processes", "tap Акты разногласий", "wait Title", "back", "wait Processes",
            "tap Промо-календарь", "wait Promo products not found", "back", "wait Processes", "tap Списание", "wait Documents", "back", "wait Processes",
            "tap Приёмка", "wait Receipts", "back", "wait Processes",
            "tap Проверка маркировки", "wait Manual enter", "tap Manual enter", "wait 2", "type 0104600000000011", "done", "wait Продажа разрешена"), data = {
            add("work-processes", JsonObject(mapOf("id" to JsonPrimitive(31), "name" to JsonPrimitive("Проверка маркировки"), "code" to JsonPrimitive("marking_check"), "primary_order" to JsonNull)))
            add("work-processes", JsonObject(mapOf("id" to JsonPrimitive(32), "name" to JsonPrimitive("Приёмка"), "code" to JsonPrimitive("acceptance"), "primary_order" to JsonNull)))
            favourites("acts_disagreement", "promo_list", "aura_write_off", "marking_check", "acceptance")
            enable("aura-3081529", "process_item_calendar-3095791", "3326668.writeoff_v2")
            grant("AURA:PROCESS:ACTS_DISAGREEMENT:VIEW", "AURA:PROCESS:ITEMS_CALENDAR", "AURA_MAIN_CREATE_TASK_DIGITAL_CORE")
        })
        assertTrue(texts.toString(), "Молоко питьевое 3,2% 930 мл" in texts)
        assertTrue(sent("POST", "/digital-core/task-triggers/task/E123") != null)
        assertTrue(backend.requests.any { it.path.endsWith("/mark-platform/check-datamatrix") && "0104600000000011" in it.body })
    }
}

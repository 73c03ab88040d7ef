package ru.x5.dalnetra.start

import org.junit.Assert.assertTrue
import org.junit.Test

/** The task manager's jobs as a user opens them from the home screen: the tasks block, its lists, a process. */
class TaskManagerStartTest : ProgramDriver() {

    /** The sign-in (the stand-in signs the start data's user in), the offered update put off, the home's tasks block loaded. */
    private val home = listOf("wait 20", "tap Soft update postpone button", "wait Проверка цен молочного отдела")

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
}

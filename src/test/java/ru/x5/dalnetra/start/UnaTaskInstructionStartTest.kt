package ru.x5.dalnetra.start

import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.VideoView
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** An upcoming task of the Una home's main screen opens its instruction: a text in the HTML viewer, a video's link in the video viewer. */
class UnaTaskInstructionStartTest : UnaHomeDriver() {

    /** The user's two open manual tasks, one with a text instruction and one with a video's, open from the main screen into their viewers. */
    @Test
    fun `the main screen's tasks open their instructions in the HTML and the video viewers`() {
        val shown = mutableSetOf<String>()
        val texts = una(listOf(
            "wait Переставить стеллаж с водой", "tap Переставить стеллаж с водой", "wait Переставить стеллаж с водой к входу",
            "tapat 566,62", "wait Instruction", "back", "wait START", "back",
            "wait Собрать витрину к празднику", "tap Собрать витрину к празднику", "wait Собрать праздничную витрину по видео",
            "tapat 566,62", "wait Instruction",
        ), more = {
            // the user's open tasks (`una-tasks` holds their details), in the store's list only for this start: the
            // MRM task list's test expects the start data's open tasks alone
            fun row(id: String, name: String, description: String, deadline: String) = JsonObject(mapOf(
                "id" to JsonPrimitive(id), "type_code" to JsonPrimitive("manual_task"), "type_name" to JsonPrimitive("Ручная задача"),
                "updated_at" to JsonPrimitive("2026-12-16T08:00:00.000000Z"), "priority" to JsonPrimitive(2), "deadline" to JsonPrimitive(deadline),
                "short_description" to JsonPrimitive(description), "department" to JsonPrimitive(2), "name" to JsonPrimitive(name),
                "items_count" to JsonPrimitive(0), "state" to JsonPrimitive("new"), "assigned_to" to JsonPrimitive(7), "assignee" to JsonPrimitive("ivanov"),
            ))
            this["mrm_task_list"] = JsonArray(this["mrm_task_list"].jsonArray + row("u-2", "Стеллаж с водой", "Переставить стеллаж с водой", "2026-12-30T18:00:00.000000Z") +
                row("u-3", "Праздничная витрина", "Собрать витрину к празднику", "2026-12-31T18:00:00.000000Z"))
            val main = Handler(Looper.getMainLooper())
            main.post(object : Runnable {
                override fun run() {
                    runCatching {
                        val views = views(top().window.decorView)
                        shown += top().javaClass.simpleName
                        views.filterIsInstance<WebView>().forEach { shown += shadowOf(it).lastLoadData?.let { String(Base64.decode(it.data, Base64.DEFAULT)) }.orEmpty() }
                        views.filterIsInstance<VideoView>().forEach { shown += shadowOf(it).videoPath.orEmpty() }
                    }
                    main.postDelayed(this, 200)
                }
            })
        })
        assertTrue(shown.toString(), "HtmlViewerActivity" in shown && shown.any { "<h1>Как переставить стеллаж</h1>" in it })
        assertTrue(shown.toString(), "VideoViewerActivity" in shown && "https://portal.example/videos/vitrina.mp4" in shown && "Instruction" in texts)
    }

    private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())
}

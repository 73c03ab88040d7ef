package ru.x5.dalnetra.aura.common.features.taskComments

import android.content.Context
import android.graphics.Bitmap
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import io.ktor.client.HttpClient
import io.ktor.client.engine.mock.MockEngine
import io.ktor.client.engine.mock.respond
import io.ktor.client.engine.mock.toByteArray
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.http.headersOf
import io.ktor.serialization.kotlinx.json.json
import java.io.File
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.database.Database
import ru.x5.dalnetra.aura.common.database.DatabaseConstructor
import ru.x5.dalnetra.aura.common.database.transaction.DbTransaction
import ru.x5.dalnetra.aura.common.database.transaction.DbTransactionImpl
import ru.x5.dalnetra.aura.common.features.NoTelemetry
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.features.taskComments.data.taskCommentsCommonDataModule
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.component.CommentComponent.Intent
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.component.CommentComponent.Route
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.component.DefaultCommentComponent
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.model.UiCommentParentDataTask
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.taskCommentsPresentationModule
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.testing.ManifestProviders

@RunWith(RobolectricTestRunner::class)
class TaskCommentTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val database = Room.inMemoryDatabaseBuilder<Database>(context = context, factory = DatabaseConstructor::initialize).build()
    private val sent = mutableListOf<Pair<String, JsonObject>>()

    /** The task service: keeps each posted comment and answers it back as stored, or fails with [failWith]. */
    private fun taskService(failWith: HttpStatusCode? = null) = HttpClient(MockEngine { request ->
        val body = Json.parseToJsonElement(request.body.toByteArray().decodeToString()).jsonObject
        sent += request.url.encodedPath to body
        if (failWith != null) return@MockEngine respond("""{"detail":"forbidden"}""", failWith)
        val answer = """{"id":"c-1","task":"${body.getValue("task").jsonPrimitive.content}",
            "author":{"full_name":"Ivanov Ivan","position":null,"photo":null,"username":"ivanov"},
            "updated_at":"2025-03-01T10:30:00+03:00","can_edit":true,"text":"${body["text"]?.jsonPrimitive?.content.orEmpty()}",
            "attachments":[]}"""
        respond(answer, HttpStatusCode.OK, headersOf(HttpHeaders.ContentType, ContentType.Application.Json.toString()))
    }) {
        expectSuccess = true
        install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true; explicitNulls = false }) }
        defaultRequest { contentType(ContentType.Application.Json) }
    }

    private fun commentOn(taskId: String, client: HttpClient, onRoute: (Route) -> Unit): DefaultCommentComponent {
        ManifestProviders.install()
        startKoin {
            modules(
                taskCommentsCommonDataModule,
                taskCommentsPresentationModule,
                module {
                    single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
                    single(named("UnaHttpPrivateApiClient")) { client }
                    single { database.taskCommentDao() }
                    single { database.attachmentDao() }
                    single<DbTransaction> { DbTransactionImpl(database) }
                },
            )
        }
        val lifecycle = LifecycleRegistry()
        val parent = UiCommentParentDataTask(id = taskId, taskName = "Выкладка", taskTypeDescription = null, state = null, priority = null)
        val component = DefaultCommentComponent(DefaultComponentContext(lifecycle), onRoute, initComment = null, initParent = parent)
        lifecycle.resume()
        return component
    }

    @After
    fun tearDown() {
        stopKoin()
        database.close()
    }

    @Test
    fun `a comment with a photo is sent to the task and kept with it`() {
        val routes = mutableListOf<Route>()
        val component = commentOn("task-42", taskService()) { routes += it }
        val photo = File(context.cacheDir, "shelf.jpg").apply {
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }

        component.postIntent(Intent.TextChanged("Ценник заменён"))
        component.postIntent(Intent.AddPhotos(listOf(photo.path)))
        idleUntil { component.state.value.isCommentChanged }
        component.postIntent(Intent.Send)
        idleUntil { routes.isNotEmpty() }

        assertEquals(listOf<Route>(Route.CommentSent), routes)
        val (path, body) = sent.single()
        assertEquals("/api/comments/", path)
        assertEquals("Ценник заменён", body.getValue("text").jsonPrimitive.content)
        assertEquals("task-42", body.getValue("task").jsonPrimitive.content)
        val attachment = body.getValue("attachments_base64").jsonArray.single().jsonObject
        assertEquals("shelf.jpg", attachment.getValue("name").jsonPrimitive.content)
        assertTrue(attachment.getValue("data").jsonPrimitive.content.startsWith("data:image/jpeg;base64,"))
        // Read back with plain SQL: TaskCommentDao's own queries name a table "task_comment" that
        // the database does not have (reported to P03).
        val stored = database.openHelper.readableDatabase.query("SELECT text FROM comment WHERE parent_id = ?", arrayOf("task-42"))
            .use { cursor -> generateSequence { if (cursor.moveToNext()) cursor.getString(0) else null }.toList() }
        assertEquals(listOf("Ценник заменён"), stored)
    }

    @Test
    fun `a refused comment keeps the screen open with its text`() {
        val routes = mutableListOf<Route>()
        val component = commentOn("task-42", taskService(failWith = HttpStatusCode.Forbidden)) { routes += it }
        component.postIntent(Intent.TextChanged("Нет товара"))
        component.postIntent(Intent.Send)
        idleUntil { sent.isNotEmpty() && !component.state.value.isLoading }

        assertTrue(routes.isEmpty())
        assertEquals("Нет товара", component.state.value.text)
        assertTrue(component.state.value.isCommentChanged)
    }
}

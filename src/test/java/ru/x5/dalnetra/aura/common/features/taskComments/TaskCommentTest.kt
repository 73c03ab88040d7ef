/*
 * Tests the comment screen for a task against a TestBackend and an in-memory Room database.
 * commentOn builds the backend from the comment data and presentation modules, binding DAOs and a
 * transaction taken from the test's database, then creates a comment component for the given task
 * and resumes it. sent parses the bodies the backend received at /api/comments/ as JSON objects.
 * Tests post intents, wait for routes or state, and check the request body, the stored rows and
 * the screen state.
 */
package ru.x5.dalnetra.aura.common.features.taskComments

import android.content.Context
import android.graphics.Bitmap
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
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
import ru.x5.dalnetra.aura.common.storage.tokens.TokensStorage
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.testing.ManifestProviders
import ru.x5.dalnetra.testing.TestBackend

@RunWith(RobolectricTestRunner::class)
class TaskCommentTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * The comment and attachment DAOs and the transaction are all bound from this one database, so
     * the test reads back exactly what the component stored.
     */
    private val database = Room.inMemoryDatabaseBuilder<Database>(context = context, factory = DatabaseConstructor::initialize).build()
    /**
     * Set by commentOn, which every test calls before tearDown closes it.
     */
    private lateinit var backend: TestBackend

    /** The comments that reached the task service. */
    private val sent get() = backend.sentTo("/api/comments/").map { Json.parseToJsonElement(it).jsonObject }

    private fun commentOn(taskId: String, onRoute: (Route) -> Unit): DefaultCommentComponent {
        ManifestProviders.install()
        backend = TestBackend(
            taskCommentsCommonDataModule,
            taskCommentsPresentationModule,
            module {
                single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
                single { database.taskCommentDao() }
                single { database.attachmentDao() }
                single<DbTransaction> { DbTransactionImpl(database) }
            },
        )
        val lifecycle = LifecycleRegistry()
        // Only the task id and name are given; the other parent fields stay null.
        val parent = UiCommentParentDataTask(id = taskId, taskName = "Выкладка", taskTypeDescription = null, state = null, priority = null)
        // With initComment null no existing comment is passed in.
        val component = DefaultCommentComponent(DefaultComponentContext(lifecycle), onRoute, initComment = null, initParent = parent)
        lifecycle.resume()
        return component
    }

    @After
    fun tearDown() {
        backend.close()
        database.close()
    }

    /**
     * The comment with one JPEG attached is sent only after the state reports a change; the route,
     * the request body and the stored row are then checked.
     */
    @Test
    fun `a comment with a photo is sent to the task and kept with it`() {
        val routes = mutableListOf<Route>()
        val component = commentOn("task-42") { routes += it }
        val photo = File(context.cacheDir, "shelf.jpg").apply {
            // Written with use, so the file is complete before its path is attached.
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }

        component.postIntent(Intent.TextChanged("Ценник заменён"))
        component.postIntent(Intent.AddPhotos(listOf(photo.path)))
        idleUntil { component.state.value.isCommentChanged }
        component.postIntent(Intent.Send)
        idleUntil { routes.isNotEmpty() }

        assertEquals(listOf<Route>(Route.CommentSent), routes)
        val body = sent.single()
        assertEquals("Ценник заменён", body.getValue("text").jsonPrimitive.content)
        assertEquals("task-42", body.getValue("task").jsonPrimitive.content)
        // The single attachment carries the file's name and its bytes as a data URL with a JPEG
        // base64 prefix.
        val attachment = body.getValue("attachments_base64").jsonArray.single().jsonObject
        assertEquals("shelf.jpg", attachment.getValue("name").jsonPrimitive.content)
        assertTrue(attachment.getValue("data").jsonPrimitive.content.startsWith("data:image/jpeg;base64,"))
        // read back as the task's screens read their comments
        val stored = runBlocking { database.taskCommentDao().getCommentsFlow("task-42").first() }.map { it.commentEntity.text }
        assertEquals(listOf("Ценник заменён"), stored)
    }

    /**
     * The stored tokens are replaced before sending; once the request has reached the backend and
     * loading ended, no route was taken and the text stays in the screen, still marked changed.
     */
    @Test
    fun `a comment refused for an ended session keeps the screen open with its text`() {
        val routes = mutableListOf<Route>()
        val component = commentOn("task-42") { routes += it }
        // saveKeycloakTokens suspends, so it runs under runBlocking on the storage resolved from
        // the backend's Koin.
        runBlocking { backend.koin.get<TokensStorage>().saveKeycloakTokens("ended", "ended") }
        component.postIntent(Intent.TextChanged("Нет товара"))
        component.postIntent(Intent.Send)
        // Waiting for the request alone could assert before the component handled the response, so
        // loading must also have ended.
        idleUntil { backend.standIn.requests.any { it.path == "/api/comments/" } && !component.state.value.isLoading }

        assertTrue(routes.isEmpty())
        assertEquals("Нет товара", component.state.value.text)
        assertTrue(component.state.value.isCommentChanged)
    }
}

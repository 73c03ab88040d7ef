/*
 * Tests the force-update use cases over ForceUpdateRepositoryImpl and ForceUpdateApiImpl. The API
 * uses the HttpClient named UnaHttpPrivateApiClient from a TestBackend whose "check-updates" entry
 * holds the answer under test. GetForceUpdateStatusUseCase returns Available or NotRequired.
 * RecordLastSoftUpdateDisplayInstantUseCase writes the display instant into the storage that the
 * status check reads back, and Remembered keeps that instant in memory so a test can overwrite it.
 */
package ru.x5.dalnetra.aura.common.features.forceupdate

import io.ktor.client.HttpClient
import kotlin.time.Duration.Companion.days
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.features.forceupdate.data.api.ForceUpdateApiImpl
import ru.x5.dalnetra.aura.common.features.forceupdate.data.repository.ForceUpdateRepositoryImpl
import ru.x5.dalnetra.aura.common.features.forceupdate.data.storage.ForceUpdateStorage
import ru.x5.dalnetra.aura.common.features.forceupdate.domain.GetForceUpdateStatusUseCase
import ru.x5.dalnetra.aura.common.features.forceupdate.domain.RecordLastSoftUpdateDisplayInstantUseCase
import ru.x5.dalnetra.aura.common.features.forceupdate.domain.model.ForceUpdateStatus
import ru.x5.dalnetra.testing.TestBackend

@RunWith(RobolectricTestRunner::class)
class ForceUpdateTest {

    private val backend = TestBackend()

    @After
    fun tearDown() = backend.close()

    /**
     * Holds the last display instant as a plain string; null means it was never recorded.
     */
    private class Remembered : ForceUpdateStorage {
        var value: String? = null
        override suspend fun getLastSoftUpdateDisplayInstant() = value
        override suspend fun setLastSoftUpdateDisplayInstant(value: String) { this.value = value }
    }

    /** The update check against the backend whose version information is [body]. */
    private fun check(body: String, storage: ForceUpdateStorage = Remembered()): Pair<GetForceUpdateStatusUseCase, RecordLastSoftUpdateDisplayInstantUseCase> {
        // The answer is written before the client chain is built, so the first status call already
        // sees it.
        backend.standIn.data["check-updates"] = Json.parseToJsonElement(body)
        val repository = ForceUpdateRepositoryImpl(ForceUpdateApiImpl(backend.koin.get<HttpClient>(named("UnaHttpPrivateApiClient"))), storage)
        return GetForceUpdateStatusUseCase(repository) to RecordLastSoftUpdateDisplayInstantUseCase(repository)
    }

    @Test
    fun `a mandatory update is always demanded with the store link`() = runBlocking {
        val (status, shown) = check("""{"is_hard_update":true,"app_url":"market://details?id=app","title":"Update","target_version":"5.1"}""")
        val expected = ForceUpdateStatus.Available(
            isMandatory = true, title = "Update", description = null, defaultUpdateUri = "market://details?id=app",
            targetVersion = "5.1", postponementDuration = null,
        )
        // description and postponementDuration are null because the answer carries neither field.
        assertEquals(expected, status())
        shown()
        // Recording the display changes nothing when the update is mandatory.
        assertEquals("being shown before does not postpone a mandatory update", expected, status())
    }

    @Test
    fun `a soft update is postponed after it was shown, and malformed answers fail or mean no update`() = runBlocking {
        val storage = Remembered()
        val (status, shown) = check("""{"is_hard_update":false,"app_url":"market://x","postponement_duration":3}""", storage)
        // A postponement_duration of 3 is read as three days.
        assertEquals(3.days, (status() as ForceUpdateStatus.Available).postponementDuration)
        shown()
        // Once displayed, a soft update inside its postponement window counts as not required.
        assertEquals(ForceUpdateStatus.NotRequired, status())
        // An instant that cannot be parsed sends the next check back to offering the soft update.
        storage.value = "not an instant"
        assertEquals("an unreadable record counts as never shown", false, (status() as ForceUpdateStatus.Available).isMandatory)

        // With no is_hard_update field, the answer means no update is needed.
        assertEquals(ForceUpdateStatus.NotRequired, check("""{"app_url":"market://x"}""").first())
        // A mandatory answer without app_url throws IllegalArgumentException; runBlocking is
        // needed because assertThrows takes a plain lambda.
        assertThrows(IllegalArgumentException::class.java) { runBlocking { check("""{"is_hard_update":true}""").first() } }
        // The body must end in Unit, because otherwise the runBlocking test would return the
        // exception that assertThrows gives back.
        Unit
    }
}

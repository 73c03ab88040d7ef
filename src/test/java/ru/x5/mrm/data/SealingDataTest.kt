/*
 * Exercises the seal-action repositories against a TestBackend built from the app's network,
 * permission and sealing-data modules. An extra module wires in an in-memory Room database and a
 * preferences-backed store provider. Each test signs in first, then calls the repositories and
 * checks both what was kept locally and what the backend received or returned. The first test
 * fetches the install actions of one day and then reads another action's details. The second
 * creates an install with a photo, finds it by its sheet number, and reads the photo bytes back
 * from the backend's file data.
 */
package ru.x5.mrm.data

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import java.time.LocalDate
import java.util.Base64
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import ru.x5.mrm.core.provider.store.StoreProvider
import ru.x5.mrm.core.provider.store.StoreProviderPrefsImpl
import ru.x5.mrm.data.repository.action.SealActionRepository
import ru.x5.mrm.data.repository.action.create.CreateSealActionRepository
import ru.x5.mrm.data.repository.action.model.DataSealActionPhoto
import ru.x5.mrm.database.db.AppDatabase
import ru.x5.mrm.network.networkModule
import ru.x5.mrm.preferences.PreferencesDataStoreImpl
import ru.x5.mrm.userPermission.userPermissionModule
import ru.x5.dalnetra.testing.TestBackend
import ru.x5.dalnetra.testing.signInUna
import ru.x5.dalnetra.testing.unaNetworkModule

/** Seal control's data: the store's seal actions at the Una backend (the stand-in), through the app's MRM client. */
@RunWith(RobolectricTestRunner::class)
class SealingDataTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * One in-memory database per test instance; the DAO factories below read from it, so
     * repositories resolved from Koin share its rows.
     */
    private val database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()

    /** The stand-in's start data: install 501 (N-17, N-18) on 14 December, remove 502 (N-21) on the 15th. */
    private val backend = TestBackend(
        unaNetworkModule(), networkModule, userPermissionModule, sealingDataModule,
        module {
            factory { database.sealActionDao() }
            factory { database.pendingSealOperationDao() }
            factory { database.userPermissionDao() }
            // The store provider keeps its value in a named preferences store; single, so every
            // repository gets the same instance.
            single<StoreProvider> { StoreProviderPrefsImpl(PreferencesDataStoreImpl(context, "sealing_test_store")) }
        },
    )
    /**
     * A getter, so the repository is resolved from the backend's Koin graph at each use rather
     * than when the class is constructed.
     */
    private val actions: SealActionRepository get() = backend.koin.get()

    /**
     * Runs before every test, so repository calls go out as a signed-in user.
     */
    @Before
    fun signIn() = runBlocking { backend.signInUna() }

    @After
    fun close() {
        // The backend is closed before the database it was given.
        backend.close()
        database.close()
    }

    @Test
    fun `the store's installs of a day are fetched and kept, and an action's details name who made it`() = runBlocking {
        // The same day is passed as both bounds, and the null filters are left out of the query,
        // as the assertion on the query string shows.
        actions.fetchSealActions(listOf("install"), LocalDate.of(2026, 12, 14), sealNumber = null, accompanyingSheetNumber = null)

        val kept = actions.getSealActionsFlow(listOf("install")).first()
        // Only action 501 is kept for the install type, with its two seals counted.
        assertEquals(listOf("501" to 2), kept.map { it.id to it.sealCount })
        val asked = backend.standIn.requests.first { it.path == "/api/seals/actions" }
        assertEquals("action_types=install&created_at_lte=2026-12-14&created_at_gte=2026-12-14", asked.query)

        // Details are fetched from the backend by id; 502 is a remove action, so it is not among
        // the kept installs.
        val details = actions.fetchSealActionDetails("502")
        assertEquals(listOf("N-21"), details.sealNumbers)
        assertEquals("Иванов И.П.", details.employeeName)
        // The removal was recorded with an empty body, which the details report as true.
        assertEquals(true, details.isEmptyBody)
    }

    @Test
    fun `an install with its photo is created for the signed-in employee and found by its sheet afterwards`() = runBlocking {
        val photo = byteArrayOf(1, 2, 3)
        // The photo is sent as a base64 string with its MIME type and file name; the sheet number
        // and seal numbers come first.
        val created = backend.koin.get<CreateSealActionRepository>().createInstallAction(
            "AS-7", listOf("S1", "S2"), isEmptyBody = false,
            photos = listOf(DataSealActionPhoto("image/jpeg", "seal.jpg", Base64.getEncoder().encodeToString(photo))),
        )
        assertEquals("AS-7", created.accompanyingSheetNumber)
        // Each seal gets its own status, one per number sent.
        assertEquals(listOf("OK", "OK"), created.sealStatuses.map { it.status })

        // single() asserts that exactly one action carries this sheet number.
        val found = actions.findSealActions("AS-7").single()
        val details = actions.fetchSealActionDetails(found.id)
        assertEquals(listOf("S1", "S2"), details.sealNumbers)
        assertEquals("Иванов И.П.", details.employeeName)
        // The photo's URL path after /media/ holds a folder and a file name; the destructuring
        // needs at least two parts after the split.
        val (folder, name) = details.photos.single().substringAfter("/media/").split('/')
        // file() returns a pair whose second part is the stored bytes; the !! fails the test if
        // nothing was stored.
        assertArrayEquals(photo, backend.standIn.data.file(folder, name)!!.second)
    }
}

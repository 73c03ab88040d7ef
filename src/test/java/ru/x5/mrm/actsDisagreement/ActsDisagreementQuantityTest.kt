/*
 * Robolectric tests drive the acts-on-quantity screens through Compose semantics, on a Koin setup
 * built by MrmScreenRule. That setup holds the acts module, the photo data module, a GK provider
 * aimed at the test backend and a scanner whose flow the test writes into. Each test first stores
 * its permission rows and waits until the permission provider reports them. It then launches
 * ActsDisagreementActivity and, through openThePallet, goes from the sections to act R-4201 and on
 * to pallet ...7021, checking both what is composed and what the backend recorded. The second test
 * then feeds a barcode through the scanner flow and checks the item search that was sent and the
 * warning shown.
 */
package ru.x5.mrm.actsDisagreement

import android.content.Intent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.x5.mrm.database.entities.UserPermissionEntity
import ru.x5.mrm.gk.auth.domain.GkAuthData
import ru.x5.mrm.gk.provider.GkNetworkProvider
import ru.x5.mrm.photo.data.photoItemDataModule
import ru.x5.mrm.testing.MrmBackend
import ru.x5.mrm.testing.MrmScreenRule
import ru.x5.mrm.userPermission.permissions.actsDisagreement.ActsDisagreementPermissionType
import ru.x5.mrm.userPermission.provider.UserPermissionProvider
import ru.x5.una.features.scan.common.ui.model.UiBarcodeFormat
import ru.x5.una.features.scan.common.ui.model.UiDetectedBarcode
import ru.x5.una.features.scan.hardware.reader.HardwareBarcodeReader

/**
 * Acts of disagreement on quantity, opened on their own intent: GK's acts on quantity (the stand-in's
 * start data) listed, an act's pallets, and a pallet's positions.
 */
// A tall screen, so that every row of the short lists is composed.
@Config(qualifiers = "w411dp-h2000dp")
@RunWith(RobolectricTestRunner::class)
class ActsDisagreementQuantityTest {

    /**
     * Every GK call goes to the test backend under the "mrm-gk" path, and the setters do nothing.
     * getAuthData throws, so any step that needs a GK sign-in fails the test at once instead of
     * going on.
     */
    private val gk = object : GkNetworkProvider {
        override suspend fun setToken(token: String?) = Unit
        override suspend fun getToken(): String? = null
        override suspend fun setUrl(url: String?) = Unit
        override suspend fun getUrl(): String = MrmBackend.URL + "mrm-gk"
        override suspend fun setAuthData(authData: GkAuthData) = Unit
        override suspend fun getAuthData(): GkAuthData = error("no GK sign-in here")
        override suspend fun clearAuthData() = Unit
        override suspend fun clear() = Unit
    }

    /** The device's scanner: what a test reads with it reaches the screen as a hardware scan. */
    private val scanner = object : HardwareBarcodeReader {
        // replay = 1 keeps the last reading for a collector that subscribes after the emit. It
        // also gives tryEmit a buffer slot, so the test can emit without suspending.
        override val readerDataFlow = MutableSharedFlow<HardwareBarcodeReader.ReaderData>(replay = 1)
        // Starting and stopping do nothing: readings come only from what the test emits into
        // readerDataFlow.
        override fun startReading() = Unit
        override fun stopReading() = Unit
    }

    /**
     * order = 0 makes this the outer rule, so the Koin setup and the database exist before the
     * compose rule starts and are torn down after it.
     */
    @get:Rule(order = 0)
    val env = MrmScreenRule(
        actsDisagreementModule,
        photoItemDataModule,
        module { single<GkNetworkProvider> { gk }; single<HardwareBarcodeReader> { scanner } },
    ).apply {
        // Each DAO is bound as a factory, so every injection asks the rule's database for it
        // again. The getters inside are called on the receiver that the rule passes to this
        // lambda.
        daos = {
            module {
                factory { actsDisagreementDao() }
                factory { actsDisagreementQuantityDao() }
                factory { palletWithCountPositionDao() }
                factory { actPalletPositionDao() }
                factory { actPositionDao() }
                factory { invoiceListDao() }
                factory { settingsDao() }
                factory { photoItemDao() }
            }
        }
    }

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    /**
     * Counts the nodes whose text contains the string as a substring. It returns 0 rather than
     * failing when nothing matches, which lets tests assert both presence and absence.
     */
    private fun count(text: String) = compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().size

    /**
     * Polls count until at least one node matches, and waitUntil throws if nothing matches within
     * 60,000 ms.
     */
    private fun waitForText(text: String) = compose.waitUntil(60_000) { count(text) > 0 }

    /**
     * Clicks only the first match in tree order, so a text that also appears inside a longer one
     * clicks whichever node comes first.
     */
    private fun click(text: String) = compose.onAllNodes(hasText(text, substring = true)).onFirst().performClick()

    /**
     * Stores the permissions and then blocks until the provider itself reports every one of them
     * granted. The screen therefore reads them as granted from the start, whatever delay the
     * provider has before it sees the new rows.
     */
    private fun grant(vararg permissions: ActsDisagreementPermissionType) {
        // Each permission is stored under its enum name.
        runBlocking { env.database.userPermissionDao().insertAll(permissions.map { UserPermissionEntity(name = it.name) }) }
        val provider = getKoin().get<UserPermissionProvider>()
        compose.waitUntil(60_000) { permissions.all { provider.isUserPermissionGranted(it) } }
    }

    /** Opens the act on quantity R-4201 from the sections, then its pallet ...7021. */
    private fun openThePallet() {
        // The sections screen has to be composed before its quantity entry can be clicked.
        waitForText("Acts disagreement section quantity title")
        click("Acts disagreement section quantity title")
        // Waiting for the act's number means the list request has completed, so the backend's
        // recorded calls below include it.
        waitForText("R-4201")
        // Only the acts on quantity are asked for.
        val query = env.backend.calls.last { it.path == "mrm-gk/api/incomings/reclamations" }.query.orEmpty()
        // The query is the failure message, so a failed assert shows exactly what was sent. Both
        // the type and the status filter must be in it.
        assertTrue(query, "type=QUANTITY" in query && "statuses=CREATED" in query)
        // Act R-4101 must not be composed in this list.
        assertEquals(0, count("R-4101"))

        click("R-4201")
        // The act's pallets are listed once its screen loads the first pallet number.
        waitForText("00146000000000007021")
        // Exactly one row for the second pallet: it is listed, and listed only once.
        assertEquals(1, count("00146000000000007022"))

        click("00146000000000007021")
        // The pallet's positions screen is ready once a position name shows.
        waitForText("Milk 3.2%")
    }

    @Test
    fun anActOnQuantityIsOpenedWithItsPalletsAndAPalletWithItsPositions() {
        // Granted before launch, so the activity sees the quantity permission on its first read.
        grant(ActsDisagreementPermissionType.ACTS_DISAGREEMENT_QUANTITY)
        // use closes the scenario at the end of the block, even when an assert fails.
        ActivityScenario.launch<ActsDisagreementActivity>(Intent(env.context, ActsDisagreementActivity::class.java)).use {
            openThePallet()
            // Exactly one row for this pallet's position.
            assertEquals(1, count("Kefir 1%"))
            // The other pallet's position is not on this one.
            assertEquals(0, count("Cottage cheese"))
        }
    }

    @Test
    fun aScannedProductOfTheActThatIsNotOnThePalletIsNotOpenedWithoutConfirmation() {
        grant(ActsDisagreementPermissionType.ACTS_DISAGREEMENT_QUANTITY)
        // The barcode-placement request is answered with type "LABEL" for this test.
        env.backend.on("GET mrm-gk/api/barcode-placement", """{"type": "LABEL"}""")
        // The search within act 4201's pallet 7021 returns one position, Q-3, for the scanned
        // code. The screen then warns instead of opening that position's counting.
        env.backend.on(
            "POST mrm-gk/api/incomings/reclamations/4201/pallets/7021/item-searches",
            """[{"positionId": "Q-3", "article": "5003", "unitOfMeasureCode": "KG"}]""",
        )
        ActivityScenario.launch<ActsDisagreementActivity>(Intent(env.context, ActsDisagreementActivity::class.java)).use {
            openThePallet()
            // Emitted only after the pallet screen is open, so the screen's collector takes it as
            // a hardware scan; replay keeps it if the collector subscribes a moment later.
            scanner.readerDataFlow.tryEmit(HardwareBarcodeReader.ReaderData.Success(UiDetectedBarcode("4600000050038", UiBarcodeFormat.EAN_13)))
            waitForText("This product in doc is not on pallet")
            // GK is asked for the scanned code within this act's pallet.
            val sent = env.backend.calls.single { it.path.endsWith("/item-searches") }.body
            assertTrue(sent, "4600000050038" in sent)
            // No "Position counting" text means the counting screen did not open without
            // confirmation.
            assertEquals(0, count("Position counting"))
        }
    }
}

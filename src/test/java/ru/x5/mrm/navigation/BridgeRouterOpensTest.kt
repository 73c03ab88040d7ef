/*
 * Checks that the router bound in Koin opens the legacy screens, and that each screen then shows
 * data from the fake database and backend. `MrmScreenRule` starts Koin with the feature modules
 * and the DAO module built in `daos`. Each test runs the router method, or a click on a screen,
 * against a live activity and takes the intent Robolectric recorded. It checks the intent's target
 * class, then launches that activity with the same intent and waits for text the screen renders.
 */
package ru.x5.mrm.navigation

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.x5.dalnetra.mrm_una.bridge.router.bridgeRouterModule
import ru.x5.mrm.commonScanner.barcodeScannerModule
import ru.x5.mrm.commonScanner.expirationCalculator.ui.ExpirationCalculatorActivity
import ru.x5.mrm.core.AppRouter
import ru.x5.mrm.core.provider.taskDataProvider.TaskDataProvider
import ru.x5.mrm.core.provider.taskDataProvider.TaskDataProviderImpl
import ru.x5.mrm.manufacture.manufactureModule
import ru.x5.mrm.manufacture.ui.ManufactureActivity
import ru.x5.mrm.statistic.detailCheckExp.ui.StatisticDetailCheckExpActivity
import ru.x5.mrm.statistic.main.ui.StatisticActivity
import ru.x5.mrm.statistic.statisticModule
import ru.x5.mrm.supermarket.detail.ui.DepartmentDetailActivity
import ru.x5.mrm.supermarket.supermarketModule
import ru.x5.mrm.database.entities.DepartmentEntity
import ru.x5.mrm.core.model.Role
import ru.x5.mrm.core.provider.user.UserProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import ru.x5.mrm.testing.MrmScreenRule
import ru.x5.mrm.testing.clickText
import ru.x5.mrm.testing.scrollToText
import ru.x5.mrm.testing.waitForText
import ru.x5.mrm.commonScanner.single.ui.SingleScanActivity
import ru.x5.mrm.print.pricetag.domain.printPriceTagDomainModule
import ru.x5.mrm.domain.domainModule
import ru.x5.mrm.photo.data.photoItemDataModule
import ru.x5.mrm.core.provider.expirationDate.ExpirationDateProvider
import ru.x5.mrm.core.provider.expirationDate.ExpirationDateProviderImpl
import ru.x5.mrm.core.provider.promo.PromoProvider
import ru.x5.mrm.core.provider.promo.PromoProviderImpl
import ru.x5.una.features.scan.common.ui.model.UiBarcodeFormat
import ru.x5.una.features.scan.common.ui.model.UiDetectedBarcode

/**
 * Legacy MRM screens as the bridge's router (`AppRouterImpl`, bound by `bridgeRouterModule`) opens them: from
 * its own method, or from the screen before that calls it; the started intent is what the screen is launched with.
 */
@RunWith(RobolectricTestRunner::class)
class BridgeRouterOpensTest {

    /**
     * Order 0 makes this the outer rule, so Koin and the database exist before the compose rule
     * starts and are torn down after it.
     */
    @get:Rule(order = 0)
    val env = MrmScreenRule(manufactureModule, barcodeScannerModule, statisticModule, supermarketModule, printPriceTagDomainModule, domainModule, photoItemDataModule, bridgeRouterModule).apply {
        // Each `factory` gives a new DAO instance on every injection; only the providers below are
        // `single`, shared for the whole Koin context.
        daos = {
            module {
                factory { profileDao() }
                factory { statisticDao() }; factory { statisticCheckExpirationDao() }; factory { statisticDetailCheckExpDao() }
                factory { statisticPriceTagDao() }; factory { statisticCheckShelfDao() }; factory { statisticDetailCheckShelfDao() }
                factory { statisticDetailPriceTagsDao() }
                factory { departmentDao() }; factory { categoryDao() }
                factory { settingsDao() }; factory { printerDao() }; factory { layoutDao() }
                factory { priceTagDao() }; factory { markdownDao() }; factory { writeOffItemDao() }; factory { photoItemDao() }
                // One `TaskDataProviderImpl` is built on first request and reused; `get()`
                // resolves its dependency from this same context.
                single<TaskDataProvider> { TaskDataProviderImpl(get()) }
                // the bridge's legacy module gives them in the app (MrmUnaLegacyDI)
                single<PromoProvider> { PromoProviderImpl(get()) }; single<ExpirationDateProvider> { ExpirationDateProviderImpl(get()) }
            }
        }
    }

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    /**
     * A getter rather than a stored value: JUnit builds the test instance before the rules run, so
     * Koin is only started by the time a test body reads this.
     */
    private val router get() = GlobalContext.get().get<AppRouter>()

    /**
     * Polls the compose tree for up to 60 seconds until some node contains the text, and fails
     * with a timeout otherwise. Unqualified calls inside the tests use this; calls on an activity
     * go to the imported helper instead.
     */
    private fun waitForText(text: String) =
        compose.waitUntil(60_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    /** What [open] starts from [from]. */
    private fun started(from: Activity, open: (Activity) -> Unit): Intent {
        // Robolectric does not launch anything here; `startActivity` calls made by `open` are only
        // recorded on the shadow.
        open(from)
        // Takes the oldest recorded intent; if `open` started nothing, the test fails with
        // "nothing started".
        return checkNotNull(shadowOf(from).nextStartedActivity) { "nothing started" }
    }

    /**
     * A plain activity taken through create, start and resume, so the router gets a live context
     * to start from.
     */
    private fun host() = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun manufactureOpensOnGksManufactories() {
        val intent = started(host()) { router.openManufacture(it) }
        assertEquals(ManufactureActivity::class.java.name, intent.component?.className)
        // Launching the target with the captured intent shows that the extras the router set are
        // enough for the screen to load; `use` closes the controller at the end.
        Robolectric.buildActivity(ManufactureActivity::class.java, intent).setup().use {
            waitForText("Manufacture")
            // The title alone would pass even with no data, so a manufactory row from the fake
            // data is waited for as well.
            waitForText("Bakery")
        }
    }

    @Test
    fun theExpirationCalculatorOpens() {
        val intent = started(host()) { router.openExpirationCalculator(it) }
        assertEquals(ExpirationCalculatorActivity::class.java.name, intent.component?.className)
        Robolectric.buildActivity(ExpirationCalculatorActivity::class.java, intent).setup().use {
            waitForText("Expiration calculator")
        }
    }

    @Test
    fun aStatisticsCardOpensItsProducts() {
        // Here the statistics screen starts the details itself, so the intent comes from a click
        // rather than from a router call.
        Robolectric.buildActivity(StatisticActivity::class.java).setup().use { statistic ->
            statistic.get().scrollToText("Submitted to write off")
            val intent = started(statistic.get()) { it.clickText("Submitted to write off") }
            assertEquals(StatisticDetailCheckExpActivity::class.java.name, intent.component?.className)
            Robolectric.buildActivity(StatisticDetailCheckExpActivity::class.java, intent).setup().use { details ->
                details.get().waitForText("Kefir 1% 900 g")
            }
        }
    }

    @Test
    fun aDepartmentOpensUnderItsName() {
        // The insert runs on the IO dispatcher and blocks until it finishes, so the department row
        // exists before the screen queries it.
        runBlocking(Dispatchers.IO) { env.database.departmentDao().insertDepartments(listOf(DepartmentEntity(2, "Торговый зал", null))) }
        GlobalContext.get().get<UserProvider>().setRole(Role.DIRECTOR)
        // Id 2 matches the row inserted above; the test then expects that row's name on the
        // screen.
        val intent = started(host()) { router.openDepartmentDetails(it, 2) }
        Robolectric.buildActivity(DepartmentDetailActivity::class.java, intent).setup().use {
            it.get().waitForText("Торговый зал")
        }
    }

    @Test
    fun aScannedProductOpensInTheSingleScan() {
        // The barcode goes in with its format; only the intent the router builds from it reaches
        // the screen.
        val intent = started(host()) { router.openCommonScannerSingle(it, UiDetectedBarcode("3001234", UiBarcodeFormat.EAN_13)) }
        Robolectric.buildActivity(SingleScanActivity::class.java, intent).setup().use {
            // GK's product with its stock and prices, and its movements asked for
            waitForText("Молоко питьевое 3,2% 930 мл")
            waitForText("89.99")
            // Besides the rendered product, the screen must also have requested the movements for
            // the same code; the check fails if no recorded call has that path.
            assertEquals(true, env.backend.calls.any { it.path == "mrm-gk/api/items/3001234/movements" })
        }
    }
}

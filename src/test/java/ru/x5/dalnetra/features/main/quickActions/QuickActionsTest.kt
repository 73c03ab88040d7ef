/*
 * Drives the main screen's quick-action block, the Orange QR-code scanner and the referral details
 * against an HTTP back end whose answers each test registers. app starts Koin with the feature
 * modules and test bindings: backend's client under the "UnaHttpPrivateApiClient" name, one fixed
 * signed-in user, the SelectedStore repository, and a RootNavigation proxy that records the names
 * of the methods called on it. resumed builds a component on a new lifecycle and resumes it. The
 * tests then post intents and use idleUntil to wait for the state they expect. tearDown stops Koin
 * so that each test starts it afresh.
 */
package ru.x5.dalnetra.features.main.quickActions

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.device.AuraAndroidDevice
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.errors.tracker.ErrorTracker
import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags
import ru.x5.dalnetra.aura.common.features.NoTelemetry
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.features.permissions.data.permissionsCommonDataModule
import ru.x5.dalnetra.aura.common.features.permissions.domain.permissionsCommonDomainModule
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcodeFormat
import ru.x5.dalnetra.aura.common.features.store.domain.model.StoreGroup
import ru.x5.dalnetra.aura.common.features.store.domain.repository.StoreRepository
import ru.x5.dalnetra.aura.common.features.user
import ru.x5.dalnetra.aura.common.navigation.RootNavigation
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoFlowStorage
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.aura.common.storage.userInfo.model.UserInfo
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.features.Backend
import ru.x5.dalnetra.aura.features.Flags
import ru.x5.dalnetra.aura.features.KeptErrors
import ru.x5.dalnetra.aura.features.NoAnalytics
import ru.x5.dalnetra.aura.features.SignedIn
import ru.x5.dalnetra.aura.features.main.orange.linkQrCode.linkQrCodeBlockModule
import ru.x5.dalnetra.aura.features.main.orange.linkQrCode.presentation.linkQrCode.components.LinkQrCodeBlockComponent
import ru.x5.dalnetra.aura.features.main.orange.linkQrCode.presentation.linkQrCodeScanner.DefaultLinkQrCodeScannerComponent
import ru.x5.dalnetra.aura.features.main.orange.linkQrCode.presentation.linkQrCodeScanner.LinkQrCodeScannerComponent
import ru.x5.dalnetra.aura.features.main.orange.linkQrCode.presentation.linkQrCodeScanner.model.UiLinkQrCodeResultDialog
import ru.x5.dalnetra.features.main.orange.referallBlock.presentation.referralDetails.components.DefaultReferralDetailsComponent
import ru.x5.dalnetra.features.main.orange.referallBlock.presentation.referralDetails.components.ReferralDetailsComponent
import ru.x5.dalnetra.features.main.orange.referallBlock.presentation.referralDetails.components.model.UiReferralLink
import ru.x5.dalnetra.features.main.orange.referralBlock.referralBlockModule
import ru.x5.dalnetra.features.main.quickActions.presentation.components.DefaultQuickActionsBlockComponent
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.platform.core.clipboard.AndroidClipboardManager
import ru.x5.dalnetra.platform.core.clipboard.ClipboardManager
import ru.x5.dalnetra.platform.core.ui.share.MockShareManager
import ru.x5.dalnetra.platform.core.ui.share.ShareManager
import ru.x5.dalnetra.testing.ManifestProviders

/**
 * The main screen's quick actions and the Orange screens they open: the count of QR codes linked to
 * the store, linking a scanned code, the referral link copied.
 */
@RunWith(RobolectricTestRunner::class)
class QuickActionsTest {

    /**
     * Serves the answer registered for each method and path, and askedFor returns the request
     * bodies a path received, in order. The retry test relies on a later answer for the same path
     * replacing the earlier one.
     */
    private val backend = Backend()
    /**
     * Names of the RootNavigation methods called through the proxy. A copy-on-write list lets the
     * proxy append while the test thread reads it in idleUntil.
     */
    private val navigatedTo: MutableList<String> = CopyOnWriteArrayList()
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /** The store the user works in, as the app's store repository gives it. */
    private object SelectedStore : StoreRepository {
        // Every store lookup resolves to store 1 with SAP code "S001". That code appears in the
        // counters and link paths below.
        @Deprecated("") override suspend fun getSelectedStoreId(): Long? = 1
        @Deprecated("") override suspend fun observeSelectedStoreId(): Flow<Long?> = flowOf(1)
        @Deprecated("") override fun observeStoreSapCode(): Flow<String?> = flowOf("S001")
        @Deprecated("") override suspend fun getSelectedStoreSapCode(): String? = "S001"
        override suspend fun getMainUserStoreId(): Long? = 1
        override fun observeMainUserStoreId(): Flow<Long?> = flowOf(1)
        override suspend fun getUserStoreGroups(): List<StoreGroup> = emptyList()
    }

    /**
     * Tests whose component loads on start register their answer before calling this. The scanner
     * tests register answers afterwards, since the scanner posts only when a code is scanned.
     */
    private fun app(signedIn: UserInfo) {
        ManifestProviders.install()
        startKoin {
            modules(
                quickActionsBlockModule,
                linkQrCodeBlockModule,
                referralBlockModule,
                permissionsCommonDataModule,
                permissionsCommonDomainModule,
                module {
                    // The feature modules look up their HTTP client by this name, so binding
                    // backend's client here sends their requests to backend.
                    single(named("UnaHttpPrivateApiClient")) { backend.client }
                    single<UserInfoStorage> {
                        // Always returns the given user. save and clear do nothing, so the
                        // signed-in user cannot change during a test.
                        object : UserInfoStorage {
                            override suspend fun save(userInfo: UserInfo) = Unit
                            override suspend fun get(): UserInfo? = signedIn
                            override suspend fun clear() = Unit
                        }
                    }
                    // The flow storage is given the same user, so both storages agree.
                    single<UserInfoFlowStorage> { SignedIn(signedIn) }
                    single<StoreRepository> { SelectedStore }
                    single<Analytics> { NoAnalytics }
                    single<FeatureFlags> { Flags() }
                    single<ErrorTracker> { KeptErrors() }
                    single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
                    single<AuraDevice> { AuraAndroidDevice(context) }
                    single<ClipboardManager> { AndroidClipboardManager(context) }
                    single<ShareManager> { MockShareManager() }
                    single<RootNavigation> {
                        // A dynamic proxy for the RootNavigation interface. Each method invoked on
                        // it appends the method's name and returns Unit, ignoring the arguments,
                        // so a test checks only which navigation was requested.
                        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(RootNavigation::class.java)) { _, method, _ ->
                            navigatedTo += method.name
                        } as RootNavigation
                    }
                },
            )
        }
    }

    /**
     * The component is built while the lifecycle is still in its initial state and is resumed only
     * afterwards. The lifecycle is never destroyed.
     */
    private fun <T> resumed(create: (DefaultComponentContext) -> T): T {
        val lifecycle = LifecycleRegistry()
        return create(DefaultComponentContext(lifecycle)).also { lifecycle.resume() }
    }

    /**
     * Both paths carry SelectedStore's SAP code "S001". The counters path is read with GET, and
     * the link path takes POSTs.
     */
    private val counters = "/aura-oranges-proxy/api/v1/stores/S001/qr-codes/counters/"
    private val link = "/aura-oranges-proxy/api/v1/stores/S001/qr-codes/"

    /**
     * Stops the Koin context that app started. Without this, the next test's startKoin would
     * throw.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun `the block shows the QR codes linked to the store and opens the scanner with their count`() {
        // The count the block shows comes from qr_count_registered: 3 here, asserted below as
        // Success(3).
        backend.answer(HttpMethod.Get, counters, """{"qr_count_registered":3}""")
        // With this permission, the test expects the link-QR block to be visible and the referral
        // block hidden.
        app(user(permissions = listOf("AURA:MAIN:ORANGE:VIEW")))
        val block = resumed { DefaultQuickActionsBlockComponent(it) }

        idleUntil { block.state.value.isLinkQrCodeBlockBlockVisible }
        assertFalse(block.state.value.isReferralBlockVisible)
        // Waits for Success rather than asserting at once, because the count comes from the back
        // end after the block starts.
        idleUntil { block.linkQrCodeBlockComponent.state.value is LinkQrCodeBlockComponent.State.Success }
        assertEquals(LinkQrCodeBlockComponent.State.Success(3), block.linkQrCodeBlockComponent.state.value)

        // A scanner-icon click must lead to exactly one RootNavigation call,
        // navigateToOrangeLinkQrCodeScanner.
        block.linkQrCodeBlockComponent.postIntent(LinkQrCodeBlockComponent.Intent.ScannerIconClick)
        idleUntil { navigatedTo.isNotEmpty() }
        assertEquals(listOf("navigateToOrangeLinkQrCodeScanner"), navigatedTo)
    }

    @Test
    fun `a count that fails to load shows the error until a retry loads it`() {
        // A 500 with an empty body, for which the block is expected to settle in State.Error.
        backend.answer(HttpMethod.Get, counters, "", HttpStatusCode.InternalServerError)
        app(user(permissions = listOf("AURA:MAIN:ORANGE:VIEW")))
        val block = resumed { DefaultQuickActionsBlockComponent(it) }.linkQrCodeBlockComponent
        idleUntil { block.state.value == LinkQrCodeBlockComponent.State.Error }

        // Replaces the failing answer for the same path before the retry, so the retried request
        // gets a count of 0.
        backend.answer(HttpMethod.Get, counters, """{"qr_count_registered":0}""")
        block.postIntent(LinkQrCodeBlockComponent.Intent.RetryLoadingClick)
        // A count of zero is still Success(0), not an error.
        idleUntil { block.state.value == LinkQrCodeBlockComponent.State.Success(0) }
    }

    @Test
    fun `a scanned QR code is linked to the store, and a rejected or already linked one says why`() {
        // No permissions are given here, since the scanner component is built directly rather than
        // through the block.
        app(user())
        // Starts from 3 linked codes. onRoute is ignored, because no route is asserted.
        val scanner = resumed { DefaultLinkQrCodeScannerComponent(it, linkedQrCodesCount = 3, onRoute = {}) }
        // Wraps a code as a one-element QR_CODE detection.
        fun scan(code: String) = scanner.postIntent(
            LinkQrCodeScannerComponent.Intent.OnDetectedBarcodes(listOf(UiBarcode(code, UiBarcodeFormat.QR_CODE))),
        )

        // The success answer carries the new total, 4, which the state is expected to show after
        // the link.
        backend.answer(HttpMethod.Post, link, """{"qr_count_registered":4}""")
        scan("ORANGE-1")
        idleUntil { scanner.state.value.linkQrCodeDialogResult != null }
        assertEquals(UiLinkQrCodeResultDialog.Success, scanner.state.value.linkQrCodeDialogResult)
        assertEquals(4, scanner.state.value.linkedQrCodesCount)
        // The scanned text goes into the POST body as qr_code.
        assertEquals(listOf("""{"qr_code":"ORANGE-1"}"""), backend.askedFor(HttpMethod.Post, link))

        // Dismissing clears the dialog. Waiting for null matters because the next idleUntil checks
        // only for a non-null dialog and would otherwise pass at once on the previous result.
        scanner.postIntent(LinkQrCodeScannerComponent.Intent.OnDismissDialog)
        idleUntil { scanner.state.value.linkQrCodeDialogResult == null }
        // After the dialog is dismissed, the scanner is expected to accept scans again.
        assertTrue(scanner.state.value.isScannerEnabled)

        // A 400 whose error_code is duplicate_qr maps to QrCodeAlreadyLinked, and the linked count
        // stays at 4.
        backend.answer(HttpMethod.Post, link, """{"detail":{"error_code":"duplicate_qr","error_description":"linked"}}""", HttpStatusCode.BadRequest)
        scan("ORANGE-1")
        idleUntil { scanner.state.value.linkQrCodeDialogResult != null }
        assertEquals(UiLinkQrCodeResultDialog.Failure.QrCodeAlreadyLinked, scanner.state.value.linkQrCodeDialogResult)
        assertEquals(4, scanner.state.value.linkedQrCodesCount)

        scanner.postIntent(LinkQrCodeScannerComponent.Intent.OnDismissDialog)
        idleUntil { scanner.state.value.linkQrCodeDialogResult == null }
        // A 422 with an empty body is expected to map to IncorrectQr.
        backend.answer(HttpMethod.Post, link, "", HttpStatusCode.UnprocessableEntity)
        scan("NOT-ORANGE")
        idleUntil { scanner.state.value.linkQrCodeDialogResult != null }
        assertEquals(UiLinkQrCodeResultDialog.Failure.IncorrectQr, scanner.state.value.linkQrCodeDialogResult)
    }

    @Test
    fun `a code of another format scanned first doesn't stop the QR code scanned next from being linked`() {
        app(user())
        val scanner = resumed { DefaultLinkQrCodeScannerComponent(it, linkedQrCodesCount = 3, onRoute = {}) }
        backend.answer(HttpMethod.Post, link, """{"qr_count_registered":4}""")

        // A code of a non-QR format is posted first. The assertions below expect it to be skipped,
        // with no request sent for it.
        scanner.postIntent(LinkQrCodeScannerComponent.Intent.OnDetectedBarcodes(listOf(UiBarcode("4600000000000", UiBarcodeFormat.EAN_13))))
        scanner.postIntent(LinkQrCodeScannerComponent.Intent.OnDetectedBarcodes(listOf(UiBarcode("ORANGE-1", UiBarcodeFormat.QR_CODE))))
        idleUntil { scanner.state.value.linkQrCodeDialogResult != null }
        assertEquals(UiLinkQrCodeResultDialog.Success, scanner.state.value.linkQrCodeDialogResult)
        // Only one POST body, the QR code's, so the EAN_13 code never reached the back end.
        assertEquals(listOf("""{"qr_code":"ORANGE-1"}"""), backend.askedFor(HttpMethod.Post, link))
    }

    @Test
    fun `the referral details copy the user's referral link`() {
        // The referral URL reaches the component through the signed-in user that both storages
        // return.
        app(user().copy(orangeReferralUrl = "https://orange.example/ref/7"))
        val details = resumed { DefaultReferralDetailsComponent(it, onRoute = {}) }
        // Exist is the state once the user's link is known. The copy intent is posted only after
        // that.
        idleUntil { details.state.value.uiReferralLink is UiReferralLink.Exist }

        details.postIntent(ReferralDetailsComponent.Intent.CopyClick)
        idleUntil { details.state.value.isLinkCopied }
        // Read back through a new AndroidClipboardManager on the same context, so the check is
        // made on the system clipboard rather than on the component's state.
        assertEquals("https://orange.example/ref/7", AndroidClipboardManager(context).getText())
    }
}

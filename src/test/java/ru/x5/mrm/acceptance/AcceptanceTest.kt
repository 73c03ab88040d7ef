package ru.x5.mrm.acceptance

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.mrm.acceptance.domain.acceptance.Affordance
import ru.x5.mrm.acceptance.ui.acceptance.AcceptanceViewModel
import ru.x5.mrm.acceptance.ui.acceptance.model.AcceptanceUIEvent
import ru.x5.mrm.acceptance.ui.alcoholAcceptance.AlcoholAcceptanceViewModel
import ru.x5.mrm.acceptance.ui.alcoholAcceptance.model.AlcoholAcceptanceUIEvent
import ru.x5.mrm.acceptance.ui.alcoholPackageAcceptance.AlcoholPackageAcceptanceViewModel
import ru.x5.mrm.acceptance.ui.alcoholPackageAcceptance.model.AlcoholPackageAcceptanceUIEvent
import ru.x5.mrm.acceptance.ui.markedAlcoholAcceptance.MarkedAlcoholAcceptanceScreenData
import ru.x5.mrm.acceptance.ui.markedAlcoholAcceptance.MarkedAlcoholAcceptanceViewModel
import ru.x5.mrm.acceptance.ui.markedAlcoholAcceptance.model.MarkedAlcoholAcceptanceUIEvent
import ru.x5.mrm.acceptance.ui.orderDetails.OrderDetailsViewModel
import ru.x5.mrm.acceptance.ui.orderDetails.model.OrderDetailsUIEvent
import ru.x5.mrm.acceptance.ui.searchPallet.SearchPalletViewModel
import ru.x5.mrm.acceptance.ui.searchPallet.model.SearchPalletUIEvent
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.database.entities.AlcoholPackageEntity
import ru.x5.mrm.database.entities.ArrivalEntity
import ru.x5.mrm.database.entities.ArrivalPositionEntity
import ru.x5.mrm.database.entities.ArrivalsPalletEntity
import java.time.LocalDate
import java.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import ru.x5.mrm.acceptance.ui.AcceptanceActivity
import ru.x5.mrm.database.entities.UserPermissionEntity
import ru.x5.mrm.testing.MrmScreenRule
import ru.x5.mrm.userPermission.permissions.acceptance.AcceptancePermissionType
import ru.x5.mrm.userPermission.provider.UserPermissionProvider
import ru.x5.una.features.scan.common.ui.model.UiBarcodeFormat
import ru.x5.una.features.scan.common.ui.model.UiDetectedBarcode

/** The acceptance job: its sections, the distribution centre's arrivals from GK, then an arrival's pallets. */
@RunWith(RobolectricTestRunner::class)
class AcceptanceTest {

    /**
     * Order 0 puts this rule outside the compose rule. The routes in `apply` are registered when
     * the rule is constructed, so every test starts with them.
     */
    @get:Rule(order = 0)
    val env = MrmScreenRule(acceptanceModule).apply {
        // The lambda's receiver supplies the three DAO getters. Because each is a `factory`, every
        // injection calls the getter again.
        daos = { module { factory { arrivalDao() }; factory { alcoholPackageDao() }; factory { alcoholSetDao() } } }
        // Arrival 7 has two pallets and arrival 8 has none. Only 7 gets detail and pallet routes,
        // because the third test expects the app never to request anything under `incomings/8`.
        backend.on("GET mrm-gk/api/incomings", "[${arrival(7, "Dairy Plant", pallets = 2)}, ${arrival(8, "Bakery", pallets = 0)}]")
        backend.on("GET mrm-gk/api/incomings/7", arrival(7, "Dairy Plant", pallets = 2))
        backend.on("GET mrm-gk/api/incomings/7/pallets", "[${pallet(71, "PAL-0071")}, ${pallet(72, "PAL-0072")}]")
    }

    /**
     * An empty rule launches no activity itself: tests start AcceptanceActivity through
     * ActivityScenario, and the rule finds whatever Compose content is on screen.
     */
    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    /**
     * Counts the semantics nodes whose text contains `text` as a substring. It serves both for
     * waiting until text appears and for asserting an exact count, such as a single PAL-0072.
     */
    private fun count(text: String) =
        compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().size

    /**
     * Polls for up to 60 000 ms and throws a timeout if the text never appears.
     */
    private fun waitForText(text: String) = compose.waitUntil(60_000) { count(text) > 0 }

    /**
     * Inserts one permission row per name, then waits until the Koin provider reports every one
     * granted, so the activity launched next already sees them. With no arguments nothing is
     * inserted and `all` is true at once.
     */
    private fun grant(vararg permissions: AcceptancePermissionType) {
        runBlocking { env.database.userPermissionDao().insertAll(permissions.map { UserPermissionEntity(name = it.name) }) }
        val provider = getKoin().get<UserPermissionProvider>()
        compose.waitUntil(60_000) { permissions.all { provider.isUserPermissionGranted(it) } }
    }

    @Test
    fun theDistributionCentreSectionListsItsArrivalsAndOpensAnArrivalsPallets() {
        grant(AcceptancePermissionType.PALLET_ACCEPTANCE_DC)
        ActivityScenario.launch(AcceptanceActivity::class.java).use {
            waitForText("Distribution center arrivals")
            compose.onNodeWithText("Distribution center arrivals").performClick()
            waitForText("Dairy Plant")
            // Only the distribution centre's open incomings are asked for.
            val query = env.backend.calls.first { it.path == "mrm-gk/api/incomings" }.query.orEmpty()
            // The query itself is the failure message, so a failing run shows what was actually
            // sent.
            assertTrue(query, "typeCode=DC" in query && "archive=false" in query)
            compose.onNodeWithText("Dairy Plant").performClick()
            waitForText("PAL-0071")
            // Exactly one node: the pallet appears once, not duplicated by a second load.
            assertEquals(1, count("PAL-0072"))
            // Back leads to the list of arrivals again.
            it.onActivity { activity -> activity.onBackPressedDispatcher.onBackPressed() }
            // Waiting for the pallets to disappear first keeps the next wait from passing on a
            // screen that has not yet left the pallet list.
            compose.waitUntil(60_000) { count("PAL-0071") == 0 }
            waitForText("Dairy Plant")
        }
    }

    @Test
    fun anArrivalsPalletOpensItsDetails() {
        grant(AcceptancePermissionType.PALLET_ACCEPTANCE_DC)
        ActivityScenario.launch(AcceptanceActivity::class.java).use {
            waitForText("Distribution center arrivals")
            compose.onNodeWithText("Distribution center arrivals").performClick()
            waitForText("Dairy Plant")
            compose.onNodeWithText("Dairy Plant").performClick()
            waitForText("PAL-0071")
            compose.onNodeWithText("PAL-0071").performClick()
            waitForText("Number prefix PAL-0071")
        }
    }

    @Test
    fun anArrivalWithoutPalletsIsNotOpened() {
        grant(AcceptancePermissionType.PALLET_ACCEPTANCE_DC)
        ActivityScenario.launch(AcceptanceActivity::class.java).use {
            waitForText("Distribution center arrivals")
            compose.onNodeWithText("Distribution center arrivals").performClick()
            waitForText("Bakery")
            compose.onNodeWithText("Bakery").performClick()
            // The message appears instead of a pallet list, and a prefix check covers both the
            // detail request and the pallet request for arrival 8.
            waitForText("Arrival cant be done")
            assertEquals(0, env.backend.calls.count { it.path.startsWith("mrm-gk/api/incomings/8") })
        }
    }

    /**
     * Blocks on the IO dispatcher while it inserts the arrival, then its position p-1 (article
     * 3001, quantity 10 as both values) under arrival id 7. Affordances are stored as their `type`
     * strings; by default the only one is NECESSARY_TO_CALCULATE_RSL.
     */
    private fun storeArrivalWithKefir(affordances: List<Affordance> = listOf(Affordance.NECESSARY_TO_CALCULATE_RSL)) = runBlocking(Dispatchers.IO) {
        env.database.arrivalDao().insertArrival(
            ArrivalEntity(7, "EW-7", LocalDateTime.now(), null, false, "Dairy Plant", "OPENED", 1, 1, "NONE", emptyList(), "O-7", null, null, null, null, "DS")
        )
        env.database.arrivalDao().insertPositions(listOf(ArrivalPositionEntity(
            "p-1", 7, "3001", "Kefir", null, "ST", 10f, 10f, null, null, "O-7", null, null, null, null, null, null, 0, "SIMPLE", null,
            affordances.map { it.type }, 0, 0, false, false,
        )))
    }

    @Test
    fun anOrdersDetailsAreHeadedByItsNumberAndSupplier() {
        storeArrivalWithKefir()
        val viewModel = OrderDetailsViewModel()
        viewModel.postEvent(OrderDetailsUIEvent.Init(7))
        // The title is the stored order number O-7 prefixed with №, and the supplier comes from
        // the stored arrival.
        idleUntil { viewModel.uiState.value.toolbarTitle == "№O-7" && viewModel.uiState.value.headerData?.supplier == "Dairy Plant" }
    }

    @Test
    fun aZeroQuantityThatTheRslRefusesShowsTheRslError() {
        storeArrivalWithKefir()
        // GK asks whether the zero is not accepted for the low RSL; the answer gives its error.
        env.backend.on("PUT mrm-gk/api/incomings/7/positions/p-1/rsl/calculate-rsl-status") { call ->
            val answered = "\"isZeroQuantityNotAcceptedBecauseRslIsLow\":true" in call.body
            // The first PUT lacks the flag and gets the question "Low RSL?". Confirming sends the
            // flag as true, and the second answer is ERROR_OCCURRED with "RSL refused".
            200 to """{"calculationState": "${if (answered) "ERROR_OCCURRED" else "ASK_QUESTION_IS_ZERO_QUANTITY_NOT_ACCEPTED_BECAUSE_RSL_IS_LOW"}",
                "message": "${if (answered) "RSL refused" else "Low RSL?"}", "newCorrectedQuantity": 0, "rslData": null}"""
        }
        val viewModel = AcceptanceViewModel()
        viewModel.postEvent(AcceptanceUIEvent.Init("3001"))
        // A non-null footer means the position has loaded, so the save acts on it.
        idleUntil { viewModel.uiState.value.footerData != null }
        viewModel.postEvent(AcceptanceUIEvent.OnSaveClick)
        idleUntil { viewModel.uiMessageState.value is UiMessage.ConfirmationDialog }
        (viewModel.uiMessageState.value as UiMessage.ConfirmationDialog).positiveButtonCallback!!()
        idleUntil { (viewModel.uiMessageState.value as? UiMessage.SimpleDialog)?.message == "RSL refused" }
    }

    @Test
    fun aDateEnteredForAnItemWithoutOneLetsItBeSaved() {
        storeArrivalWithKefir(listOf(Affordance.NECESSARY_TO_CALCULATE_RSL, Affordance.EDIT_TIME))
        // A fixed answer is enough here: if the "Prohibit?" dialog appears, the save reached GK.
        env.backend.on("PUT mrm-gk/api/incomings/7/positions/p-1/rsl/calculate-rsl-status",
            """{"calculationState": "ASK_QUESTION_DO_YOU_CONFIRM_PRODUCT_ACCEPTANCE_WILL_BE_PROHIBITED", "message": "Prohibit?",
                "newCorrectedQuantity": 0, "rslData": null}""")
        val viewModel = AcceptanceViewModel()
        viewModel.postEvent(AcceptanceUIEvent.Init("3001"))
        idleUntil { viewModel.uiState.value.footerData != null }
        // The stored item has no date; the one entered counts, so the save goes on to GK instead of asking for a date.
        viewModel.postEvent(AcceptanceUIEvent.OnDateEditedEvent(LocalDateTime.now().plusDays(3)))
        viewModel.postEvent(AcceptanceUIEvent.OnSaveClick)
        idleUntil { (viewModel.uiMessageState.value as? UiMessage.ConfirmationDialog)?.message?.text == "Prohibit?" }
    }

    @Test
    fun anAlcoholWhoseExciseStampsMayBeDeletedOffersTheirDeletion() {
        storeArrivalWithKefir(listOf(Affordance.DELETE_EXCISE_STAMP))
        val viewModel = AlcoholAcceptanceViewModel()
        viewModel.postEvent(AlcoholAcceptanceUIEvent.Init(7, "3001"))
        idleUntil { viewModel.uiState.value.wrapper != null }
        // The stored DELETE_EXCISE_STAMP affordance has to surface as an enabled stamp deletion in
        // the header.
        assertTrue(viewModel.uiState.value.wrapper!!.alcohol.headerData.isDeleteStampEnabled)
    }

    @Test
    fun aMarkedAlcoholPositionWhoseUnitIsNotSpeltAsAConstantIsStillRefreshed() {
        env.backend.on("GET mrm-gk/api/incomings/7/positions/no-tax-alcohol-datamatrix-quantity",
            """{"withoutDatamatrixTnQuantity": null, "withDatamatrixTnQuantity": null, "withoutDatamatrixQuantity": null,
                "scanDatamatrixQuantity": null, "affordances": []}""")
        // The unit is the lowercase "st", and the corrected quantity of 4 is the value the refresh
        // must bring in.
        env.backend.on("GET mrm-gk/api/incomings/7/positions", """[{"id": "p-1", "article": "3001", "itemName": "Port wine", "itemDesc": null,
            "unitOfMeasureCode": "st", "targetQuantity": 6, "packingListQuantity": 6, "correctedQuantity": 4, "veterinaryCertificateQuantity": null,
            "orderNumber": "O-7", "expirationDateTime": null, "lastChangeDateTime": null, "return": null, "itemType": "MARKABLE_ALCOHOL",
            "packingType": null, "affordances": []}]""")
        val viewModel = MarkedAlcoholAcceptanceViewModel()
        // The screen starts with 0 accepted, so reaching 4 can only come from the refreshed
        // position.
        viewModel.postEvent(MarkedAlcoholAcceptanceUIEvent.Init(MarkedAlcoholAcceptanceScreenData(
            7, "p-1", "3001", "Port wine", ProductUnit.ST, 6f, 6f, 0f, emptyList(), "", false)))
        idleUntil { viewModel.uiState.value.position != null }
        // Without counts of the tax documents, a refresh reads the position from the arrival.
        viewModel.postEvent(MarkedAlcoholAcceptanceUIEvent.RetryLoadInfo)
        idleUntil { viewModel.uiState.value.position?.acceptedQuantity == 4f }
    }

    @Test
    fun aDateEditedForAnAlcoholPackageOutlastsTheNextUpdateOfThePackage() {
        storeArrivalWithKefir(listOf(Affordance.EDIT_DATE))
        val viewModel = AlcoholPackageAcceptanceViewModel()
        viewModel.postEvent(AlcoholPackageAcceptanceUIEvent.Init(7, "p-1", 71))
        idleUntil { viewModel.uiState.value.wrapper != null }
        // The date is 30 days ahead. The package holds a date-time, so the check compares against
        // the start of that day.
        val date = LocalDate.now().plusDays(30)
        viewModel.postEvent(AlcoholPackageAcceptanceUIEvent.OnDateEditedEvent(date))
        // The box's package is stored anew, as after a scanned stamp, so the item emits again.
        runBlocking(Dispatchers.IO) {
            // The entity carries no date, so after the reinsertion the date can only come from the
            // edit the view model kept.
            env.database.alcoholPackageDao().insert(AlcoholPackageEntity(boxId = 71, boxNumber = "B-71", itemId = "p-1", quantity = 1f,
                targetQuantity = 6f, totalQuantity = 6f, affordances = emptyList(), isVirtual = false, checkStatus = null, article = "3001"))
        }
        idleUntil { viewModel.uiState.value.wrapper?.alcoholPackage?.let { it.number == "B-71" && it.date == date.atStartOfDay() } == true }
    }

    @Test
    fun aPalletFoundByPluKeepsItsRegistryAndActualWeights() {
        storeArrivalWithKefir()
        runBlocking(Dispatchers.IO) {
            // Pallet 71 is stored locally for arrival 7 before the search.
            env.database.arrivalDao().insertPallets(listOf(ArrivalsPalletEntity(71, 7, "PAL-0071", 3, false, false, null, null, null, 0.5f, false, false)))
        }
        // GK's pallet answer for this test has a packing-unit weight of 100 and a received weight
        // of 98.
        env.backend.on("GET mrm-gk/api/incomings/7/pallets", "[${pallet(71, "PAL-0071", registryWeight = 100f, actualWeight = 98f)}]")
        val viewModel = SearchPalletViewModel()
        viewModel.postEvent(SearchPalletUIEvent.Init(7))
        // The scanned code is article 3001, the stored kefir's, so the search finds arrival 7's
        // pallets.
        viewModel.postEvent(SearchPalletUIEvent.ScanResult(listOf(UiDetectedBarcode("3001", UiBarcodeFormat.EAN_13))))
        idleUntil { viewModel.uiState.value.pallets.isNotEmpty() }
        // The stored pallet keeps GK's packing-unit weight as its registry weight and the received one as its actual weight.
        val stored = runBlocking(Dispatchers.IO) { env.database.arrivalDao().subscribeOnArrivalWithPallets(7).first() }.pallets.single()
        // Checks 100 as the registry weight and 98 as the actual weight on the single stored
        // pallet.
        assertEquals(100f to 98f, stored.registryWeight to stored.actualWeight)
    }

    private companion object {
        /**
         * The id also forms the waybill and consignment numbers. The type code DC matches the
         * distribution centre query.
         */
        fun arrival(id: Long, supplier: String, pallets: Int) = """
            {"id": $id, "orderNumber": null, "electronicWaybillNumber": "EW-$id", "deliveryDateTime": "15.12.2026 08:30:00",
             "consignmentNote": "CN-$id", "supplierName": "$supplier", "alcoholContentCode": "NONE", "status": "OPENED",
             "palletsCount": $pallets, "positionsCount": 5, "documents": {"waybill": null, "packingList": null, "veterinaryCertificates": null},
             "type": {"code": "DC"}, "affordances": []}
        """.trimIndent()

        /**
         * A null weight renders as the literal `null` in the template, which is valid JSON, so GK
         * appears to have sent no weight. Every pallet is tied to incoming 7.
         */
        fun pallet(id: Long, number: String, registryWeight: Float? = null, actualWeight: Float? = null) = """
            {"id": $id, "number": "$number", "positionsCount": 3, "hasDifference": false, "confirmed": false, "incomingId": 7,
             "violationTypeName": null, "excess": false, "packingUnitWeight": $registryWeight, "receivedWeight": $actualWeight, "minDiffWeight": 500,
             "affordances": [], "entrustedFlag": false}
        """.trimIndent()
    }
}

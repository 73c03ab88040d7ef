/*
 * Calls the incomings use cases straight over the data module that startMgk loads, against a stub
 * GK with one receipt and one release answer. Each test reads the request from the stub's recorded
 * calls and then checks the domain objects that the use cases return. The first test checks how a
 * filter becomes query parameters and how the receipt's JSON maps onto Receipt. The second test
 * releases that receipt and checks the request body and the print documents built from the
 * response. tearDown stops Koin between tests.
 */
package ru.x5.aura.mgk.features.incomings

import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDate
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import ru.x5.aura.mgk.MgkGk
import ru.x5.aura.mgk.MgkGk.Companion.ok
import ru.x5.aura.mgk.features.incomings.data.incomingsDataModule
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsFilter
import ru.x5.aura.mgk.features.incomings.domain.model.Receipt
import ru.x5.aura.mgk.features.incomings.domain.model.ReceiptPrintDoc
import ru.x5.aura.mgk.features.incomings.domain.usecase.ApplyReceiptUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.GetInternalIncomingsUseCase
import ru.x5.aura.mgk.startMgk

/**
 * The acceptance document's data as the incomings screens read it: the internal receipt list
 * from GK with the list filter as GK's query, and the release of a receipt with its printable
 * documents. The use cases are created as the screens create them, over the app's data module.
 */
@RunWith(RobolectricTestRunner::class)
class IncomingsDataTest {

    /**
     * One receipt for the list and one answer to its release.
     */
    private val gk = MgkGk().apply {
        // The affordances mix an upper-case value, a known lower-case one and an unknown one. The
        // driver text holds two names around a blank middle part.
        on("GET", "api/incomings") {
            ok(
                """[{"id":501,"type":{"code":"DC","name":"РЦ"},"supplierName":"РЦ Северный",
                   "documents":{"waybill":{"number":"TTN-42","date":"14.12.2026"},"packingList":{"number":"TN-7"},
                   "hasElectronicPackingList":true},
                   "affordances":["RELEASE","add-excess-pallet","no-such-action"],
                   "deliveryDateTime":"15.12.2026 08:30:00","positionsCount":12,"palletsCount":3,"status":"PROGRESS",
                   "alcoholContentCode":"","hasVeterinaryReturns":false,"driverName":"Иванов И.И./ /Петров П.П.",
                   "controlCisScanRequired":false}]"""
            )
        }
        // Three reports: TORG2 and ACCEPTANCE allow printing, while CLAIM has no affordances at
        // all.
        on("PUT", "api/incomings/501/release") {
            ok(
                """{"message":"Приёмка проведена","reports":[
                   {"type":"TORG2","name":"ТОРГ-2","affordances":["print"]},
                   {"type":"ACCEPTANCE","name":"Акт приёмки","affordances":["print"]},
                   {"type":"CLAIM","name":"Претензия"}]}"""
            )
        }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun `the acceptance list asks GK with the filter and reads each receipt as the screens show it`() = runBlocking {
        // Only the incomings data module is started; no screen is built.
        startMgk(gk, listOf(incomingsDataModule))
        // The repository is resolved by the constructor's parameter type from the started Koin
        // modules.
        val getIncomings = GetInternalIncomingsUseCase(getKoin().get())

        // Sets only the archive flag, the packing list number and the start date, so only those
        // should reach the query.
        val receipts = getIncomings(
            IncomingsFilter(isArchive = false, tnNumber = "TN-7", supplyDateFrom = LocalDate(2026, 12, 14))
        )

        // The filter produces exactly one request.
        val query = gk.calls("GET", "api/incomings").single().query
        // The query is passed as the assertion message so that a failure shows the whole query
        // string.
        assertTrue(query, "archive=false" in query)
        // The packing list number (tn) goes out as packingListNumber.
        assertTrue(query, "packingListNumber=TN-7" in query)
        // The start date is sent as day.month.year under deliveryFromDate.
        assertTrue(query, "deliveryFromDate=14.12.2026" in query)
        // An unset waybill filter adds no parameter at all.
        assertFalse(query, "waybillNumber" in query)

        val receipt = receipts.single()
        assertEquals(501L, receipt.id)
        // ttn comes from the waybill number and tn from the packing list number.
        assertEquals("TTN-42", receipt.ttn)
        assertEquals("TN-7", receipt.tn)
        // The delivery date keeps only the date part of deliveryDateTime, dropping the time.
        assertEquals(LocalDate(2026, 12, 15), receipt.deliveryDate)
        // ttnDate is the waybill's own date.
        assertEquals(LocalDate(2026, 12, 14), receipt.ttnDate)
        assertEquals(Receipt.StatusCode.PROGRESS, receipt.statusCode)
        assertEquals(Receipt.AlcoholTypeCode.EMPTY, receipt.alcohol)
        assertTrue(receipt.isInternal())
        // Set from hasElectronicPackingList.
        assertTrue(receipt.isEtn)
        // Affordances match their GK values whatever the case; unknown ones are dropped.
        assertTrue(receipt.canApply)
        assertTrue(receipt.isExcessPalletAddingAvailable)
        // Three affordances arrive and two are kept, since the unknown one is dropped.
        assertEquals(2, receipt.affordances?.size)
        // The blank middle part is not kept as a driver.
        assertEquals(listOf("Иванов И.И.", "Петров П.П."), receipt.drivers)
        assertEquals("Иванов И.И.", receipt.firstDriver)
    }

    @Test
    fun `releasing a receipt sends no violation and preselects the printable acceptance report`() = runBlocking {
        startMgk(gk, listOf(incomingsDataModule))
        // The receipt to release is read through the list use case, with only the archive flag
        // set.
        val receipt = GetInternalIncomingsUseCase(getKoin().get())(IncomingsFilter(isArchive = false)).single()

        val release = ApplyReceiptUseCase(getKoin().get())(receipt)

        // The release body is parsed as JSON, so the check does not depend on field order or
        // spacing.
        val body = Json.parseToJsonElement(gk.calls("PUT", "api/incomings/501/release").single().body).jsonObject
        assertFalse(body.getValue("needToSetViolationForPackingUnit").jsonPrimitive.boolean)
        // The stubbed response carries no id, so receiptId comes from the released receipt.
        assertEquals(501L, release.receiptId)
        assertEquals("Приёмка проведена", release.message)
        // Documents are keyed by type. orEmpty turns a missing list into an empty map, on which
        // getValue fails.
        val docs = release.printDocs.orEmpty().associateBy { it.type }
        // Of the printable documents, only the acceptance report starts out checked.
        assertTrue(docs.getValue(ReceiptPrintDoc.PrintDocType.ACCEPTANCE).isChecked)
        assertFalse(docs.getValue(ReceiptPrintDoc.PrintDocType.TORG2).isChecked)
        assertTrue(docs.getValue(ReceiptPrintDoc.PrintDocType.TORG2).canBePrinted)
        // CLAIM came without the "print" affordance, so it cannot be printed.
        assertFalse(docs.getValue(ReceiptPrintDoc.PrintDocType.CLAIM).canBePrinted)
    }
}

/*
 * Runs the two print use cases from printCisDomainModule against routes registered on the rule's
 * backend: a GET that returns task 9 with two printers, and a POST that returns two codes. The
 * test reads the task, picks the default printer, prints two codes on it and checks the body the
 * use case posted.
 */
package ru.x5.mrm.priceCis

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import ru.x5.mrm.photo.data.photoItemDataModule
import ru.x5.mrm.priceCis.domain.GetTaskRemarkingUseCase
import ru.x5.mrm.priceCis.domain.PrintCisesUseCase
import ru.x5.mrm.priceCis.domain.model.PrintersType
import ru.x5.mrm.priceCis.domain.printCisDomainModule
import ru.x5.mrm.testing.MrmScreenRule

/** A remarking task's CIS printing (its data and domain): the task with its printers from GK; codes printed on the chosen one. */
@RunWith(RobolectricTestRunner::class)
class PrintCisesTest {

    /**
     * The photo data module, its DAO and an empty answer for api/photos/ are registered alongside
     * the print module.
     */
    @get:Rule
    val env = MrmScreenRule(printCisDomainModule, photoItemDataModule).apply {
        daos = { module { factory { photoItemDao() } } }
        backend.on("POST api/photos/", "[]")
        // Task 9 has 5 codes available and 1 printed out of 6, so 5 + 1 = 6.
        backend.on("GET mrm-gk/api/tasks/remarking/9/print", """{"taskId": 9, "plu": "3245", "name": "Milk 3.2%",
            "availableForPrint": 5, "printed": 1, "cisCount": 6,
            "printers": [{"name": "Hall", "type": "SYSTEM", "defaultPrinter": false}, {"name": "Zebra-2", "type": "MOBILE", "defaultPrinter": true}]}""")
        // The POST answer is fixed, so it returns these two codes whatever quantity is asked.
        backend.on("POST mrm-gk/api/tasks/remarking/9/print", """{"printingCises": ["CIS-1", "CIS-2"]}""")
    }

    @Test
    fun theChosenPrinterPrintsTheAskedQuantity() = runBlocking {
        val koin = GlobalContext.get()
        // The use case is invoked as a function with the task id.
        val task = koin.get<GetTaskRemarkingUseCase>()(9)
        assertEquals(5, task.availableForPrint)
        // isDefault is compared with == true because it may be null; single() fails unless exactly
        // one printer, here Zebra-2, is the default.
        val printer = task.printers.single { it.isDefault == true }
        assertEquals(PrintersType.MOBILE, printer.type)

        // The printer is passed exactly as the GET returned it, and the asserted body repeats its
        // three fields.
        val cises = koin.get<PrintCisesUseCase>()(taskId = 9, printer = printer, quantityToPrint = 2)
        assertEquals(listOf("CIS-1", "CIS-2"), cises)
        // A first print sends no codes to repeat.
        assertEquals("""{"printer":{"name":"Zebra-2","type":"MOBILE","defaultPrinter":true},"quantityToPrint":2}""",
            env.backend.calls.single { it.method == "POST" && it.path.endsWith("remarking/9/print") }.body)
    }
}

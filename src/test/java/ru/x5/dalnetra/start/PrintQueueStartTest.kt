package ru.x5.dalnetra.start

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import ru.x5.dalnetra.aura.common.database.dao.PriceTagDao
import ru.x5.dalnetra.aura.common.database.entities.PriceTagEntity

/**
 * The print queue from the home: a price tag that the user queued earlier (a basket product's or a scanned one's print
 * button, kept on the device) shows the home's printer button, which opens the queue; its print button prints it.
 */
class PrintQueueStartTest : ProgramDriver() {

    @Test
    fun `a queued price tag shows the home's printer button, which opens the print queue with it, and prints it`() {
        play(
            listOf("wait 20", "tap Soft update postpone button", "wait Processes", "tap MainComponentContent_PrinterButton",
                // the tag, the layout that the store's GK gives it and the store's printer
                "wait Фарш говяжий 400 г", "wait Small", "wait Zebra", "tap Печать", "wait 5"),
            data = {
                // the device's queue as an earlier session left it
                runBlocking { GlobalContext.get().get<PriceTagDao>().insertSuspend(PriceTagEntity(plu = "3001", productName = "Фарш говяжий 400 г", photo = null, layoutTypeName = null)) }
            },
        )
        assertTrue(backend.requests.any { it.path == "/gk/api/price-tags/items-layouts" && it.query == "itemIds=3001" && it.status == 200 })
        // its print: GK's check gives one group without a question, which is then printed
        assertTrue(backend.requests.any { it.path == "/gk/pricing-service/prices/print" && "\"status\": \"NEW\"" in it.body })
    }
}

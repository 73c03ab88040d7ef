package ru.x5.dalnetra.start

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import ru.x5.dalnetra.aura.common.database.dao.PriceTagDao
import ru.x5.dalnetra.aura.common.database.entities.PriceTagEntity

/**
 * The print queue from the home: a price tag that the user queued earlier (a basket product's or a scanned one's print
 * button, kept on the device) shows the home's printer button, which opens the queue.
 */
class PrintQueueStartTest : ProgramDriver() {

    @Test
    fun `a queued price tag shows the home's printer button, which opens the print queue with it`() {
        val texts = play(
            listOf("wait 20", "tap Soft update postpone button", "wait Processes", "tap MainComponentContent_PrinterButton", "wait 5"),
            data = {
                // the device's queue as an earlier session left it
                runBlocking { GlobalContext.get().get<PriceTagDao>().insertSuspend(PriceTagEntity(plu = "3001", productName = "Фарш говяжий 400 г", photo = null, layoutTypeName = null)) }
            },
        )
        // the tag with its PLU, the layout that the store's GK gives it and the store's printer
        assertTrue(texts.toString(), texts.any { "Фарш говяжий 400 г" in it } && texts.any { "3001" in it } && texts.any { "Zebra" in it })
        assertTrue(backend.requests.any { it.path == "/gk/api/price-tags/items-layouts" && it.query == "itemIds=3001" && it.status == 200 })
    }
}

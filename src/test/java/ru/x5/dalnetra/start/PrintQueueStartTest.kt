package ru.x5.dalnetra.start

import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The print queue from the home: a basket product's print button (its card's) queues its price tag, which shows the
 * home's printer button; it opens the queue, whose print button prints it.
 */
class PrintQueueStartTest : ProgramDriver() {

    @Test
    fun `a basket product's print button queues its price tag, which the home's printer button opens in the print queue, where another layout and the print settings' printer are chosen, and prints`() {
        play(
            listOf("wait Soft update postpone button", "tap Soft update postpone button", "wait Processes",
                // the print icon of the product's card (no text, tag or description)
                "tap Товары в корзине", "wait Яблоки Гала", "tap Фарш говяжий 400 г", "wait Мясной двор", "tapat 576,64", "wait price tag added to print queue",
                "back", "wait 2", "back", "wait Processes", "tap MainComponentContent_PrinterButton",
                // the tag, the layout that the store's GK gives it and the store's printer
                "wait Фарш говяжий 400 г", "wait Small", "wait Zebra",
                // another layout (its printer kind with it), then the print settings' (top bar icon) other stationary printer
                "tap Small", "wait A4 promo", "tap A4 promo", "wait Canon-Hall", "tapat 566,64", "wait Printer settings",
                "tap Canon-Hall", "wait HP-Office", "tap HP-Office", "wait 2", "back", "wait Print queue", "tap Печать", "wait 5"),
        )
        assertTrue(backend.requests.any { it.path == "/gk/api/price-tags/items-layouts" && it.query == "itemIds=3001" && it.status == 200 })
        // its print: GK's check gives one group without a question, which is then printed
        assertTrue(backend.requests.any { it.path == "/gk/pricing-service/prices/print" && "\"status\": \"NEW\"" in it.body })
        // on the layout and the printer chosen
        assertTrue(backend.requests.any { it.path == "/gk/pricing-service/prices/print" && "HP-Office" in it.body })
    }
}

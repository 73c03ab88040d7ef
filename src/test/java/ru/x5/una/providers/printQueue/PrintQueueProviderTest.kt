/*
 * Fills the queue through the price-tag DAO of the rule's database. Checks that opening the print
 * queue launches printing with every queued tag, and that the tags the printing returns as printed
 * leave the queue. The launch goes through an activity-result registry the test supplies, so no
 * activity starts. The provider must be registered with that owner before openPrintQueue.
 */
package ru.x5.una.providers.printQueue

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.ActivityOptionsCompat
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import ru.x5.mrm.core.model.PrintPriceTagParameters
import ru.x5.mrm.database.entities.PriceTagEntity
import ru.x5.mrm.testing.MrmScreenRule
import ru.x5.una.providers.printQueue.provider.PrintQueueProvider

/** The home screens' print queue: MRM's price tags waiting for printing; the printed ones leave it. */
@RunWith(RobolectricTestRunner::class)
class PrintQueueProviderTest {

    @get:Rule
    val mrm = MrmScreenRule(printQueueProviderModule).apply { daos = { module { factory { priceTagDao() } } } }

    @Test
    fun printingHandsTheQueueOnAndDropsThePrintedTags() = runBlocking {
        val dao = mrm.database.priceTagDao()
        dao.insertSuspend(PriceTagEntity(plu = "1001", productName = "Milk", photo = null, layoutTypeName = null))
        dao.insertSuspend(PriceTagEntity(plu = "1002", productName = "Bread", photo = null, layoutTypeName = null))
        val provider = KoinJavaComponent.get<PrintQueueProvider>(PrintQueueProvider::class.java)
        // Waits for both inserts to show in the count, and withTimeout fails the test after 60
        // seconds.
        withTimeout(60_000) { provider.queueItemsCountFlow().first { it == 2 } }

        var printed: PrintPriceTagParameters? = null
        val owner = object : ActivityResultRegistryOwner {
            // onLaunch answers at once: it keeps the launched input and dispatches an OK result in
            // place of a real activity.
            override val activityResultRegistry = object : ActivityResultRegistry() {
                override fun <I, O> onLaunch(
                    requestCode: Int,
                    contract: ActivityResultContract<I, O>,
                    input: I,
                    options: ActivityOptionsCompat?,
                ) {
                    printed = input as PrintPriceTagParameters
                    // The printing returns the PLUs it printed: only the first one.
                    dispatchResult(requestCode, Activity.RESULT_OK, Intent().putStringArrayListExtra("plu_list", arrayListOf("1001")))
                }
            }
        }
        provider.register(owner)
        provider.openPrintQueue()

        // Both tags are handed over in insertion order.
        assertEquals(listOf("1001", "1002"), printed!!.productPriceTags.map { it.plu })
        // Only 1001 came back as printed, so the count is expected to fall to 1.
        withTimeout(60_000) { provider.queueItemsCountFlow().first { it == 1 } }
        provider.unregister()
    }
}

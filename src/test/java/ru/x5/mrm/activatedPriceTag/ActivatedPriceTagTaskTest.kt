package ru.x5.mrm.activatedPriceTag

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import ru.x5.mrm.activatedPriceTag.domain.GetActivatedPriceTagTaskUseCase
import ru.x5.mrm.activatedPriceTag.domain.getPrintedActivatedPriceTagDomainModule
import ru.x5.mrm.photo.data.photoItemDataModule
import ru.x5.mrm.testing.MrmScreenRule

/** A price-tag print task's activated price tags from GK (its data and domain): each item with its price and print state. */
@RunWith(RobolectricTestRunner::class)
class ActivatedPriceTagTaskTest {

    @get:Rule
    val env = MrmScreenRule(getPrintedActivatedPriceTagDomainModule(), photoItemDataModule).apply {
        daos = { module { factory { photoItemDao() } } }
        backend.on("POST api/photos/", "[]")
        backend.on("GET mrm-gk/api/tasks/print-price/7", """{"id": 7, "items": [
            {"article": "3245", "name": "Milk 3.2%", "merchandiseGroupName": null, "merchandiseGroupCode": null, "uomCode": "ST",
             "promo": null, "promoTypeDetails": null, "stock": 4.0, "price": 89.9, "printed": false, "affordances": null,
             "layout": {"name": "Shelf", "layout": "A-1"}, "hasLocations": true}]}""")
    }

    @Test
    fun theTasksPriceTagsWithTheirPrintState() = runBlocking {
        val task = GlobalContext.get().get<GetActivatedPriceTagTaskUseCase>()(7)
        val item = task.items.single()
        assertEquals(listOf("3245", "Milk 3.2%"), listOf(item.article, item.name))
        assertEquals(89.9, item.price, 0.0)
        assertEquals(false, item.printed)
        assertEquals(emptyList<String>(), item.affordances)
        assertEquals("A-1", item.layout?.layout)
    }
}

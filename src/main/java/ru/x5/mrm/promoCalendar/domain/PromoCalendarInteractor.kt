/*
 * Connects the promo calendar to its repository. It maps category entities to domain categories,
 * both as a one-off load and as a flow. It fetches promo rows for the chosen filters and groups
 * them into products through PromoProductMapper. It also queues a product's price tag for
 * printing. Both loads switch to the IO dispatcher, so callers can invoke them from the main
 * thread.
 */
package ru.x5.mrm.promoCalendar.domain

import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.map

import ru.x5.mrm.categoryChooser.domain.Category
import ru.x5.mrm.core.ktx.withEndOfDay
import ru.x5.mrm.core.ktx.withStartOfDay
import ru.x5.mrm.database.entities.CategoryEntity
import ru.x5.mrm.database.entities.PriceTagEntity
import ru.x5.mrm.gk.model.layout.LayoutType
import ru.x5.mrm.promoCalendar.data.PromoCalendarRepository
import ru.x5.mrm.promoCalendar.ui.model.Filters

class PromoCalendarInteractor(
    private val promoRepository: PromoCalendarRepository,
) {
    suspend fun loadUserCategories(userId: Int) = withContext(Dispatchers.IO) {
        promoRepository.loadUserCategories(userId).mapCategories()
    }

    /**
     * Missing dates default to today, from the start of the day to the end of the day. Promo type
     * codes and ids are passed as two lists built from the same filter list, so index i in each
     * refers to the same promo type.
     */
    suspend fun loadPromoProducts(filters: Filters) = withContext(Dispatchers.IO) {
        PromoProductMapper.invoke(
            promoRepository.loadItems(
                filters.dateFrom ?: Date().withStartOfDay(),
                filters.dateEnd ?: Date().withEndOfDay(),
                filters.categories.map { it.code ?: "" },
                filters.promoTypes.map { it.code },
                filters.promoTypes.map { it.id },
                filters.showChildPrice
            )
        )
    }

    fun subscribeOnCategories() = promoRepository.subscribeOnCategories().map { it.mapCategories() }

    private fun List<CategoryEntity>.mapCategories() =
        map { categoryEntity ->
            Category(
                categoryEntity.id,
                categoryEntity.name,
                categoryEntity.code
            )
        }

    suspend fun addToPrintQueue(product: PromoProduct, layoutType: LayoutType?) {
        promoRepository.addPriceTagToPrintQueue(
            PriceTagEntity(
                0,
                product.plu,
                product.name,
                product.photo ?: "",
                layoutType?.value
            )
        )
    }
}

/*
 * Keeps the promo calendar's local database in step with the network and serves reads from that
 * database. Department and category links and promotion items are fetched, written through the
 * DAOs, and then read back, so callers always get rows from the database rather than the raw
 * response. loadItems also adds product photos to each product before it saves them. The only
 * shared state is the per-thread date formatter.
 */
package ru.x5.mrm.promoCalendar.data

import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext
import ru.x5.mrm.core.date.createDateFormatter
import ru.x5.mrm.core.provider.promo.PromoProvider
import ru.x5.mrm.database.dao.CategoryDao
import ru.x5.mrm.database.dao.DepartmentDao
import ru.x5.mrm.database.dao.EmployeeDao
import ru.x5.mrm.database.dao.PriceTagDao
import ru.x5.mrm.database.dao.PromoDao
import ru.x5.mrm.database.entities.CategoryEntity
import ru.x5.mrm.database.entities.PriceTagEntity
import ru.x5.mrm.database.entities.PromoProductEntity
import ru.x5.mrm.database.entities.PromotionEntity
import ru.x5.mrm.database.entities.wrapper.PromoWrapper
import ru.x5.mrm.gk.GkApi
import ru.x5.mrm.photo.data.repository.PhotoItemRepository
import ru.x5.mrm.promoCalendar.data.api.PromoCalendarApi

class PromoCalendarRepository(
    private val gkApi: GkApi,
    private val promoApi: PromoCalendarApi,
    private val photoItemRepository: PhotoItemRepository,
    private val promoDao: PromoDao,
    private val categoryDao: CategoryDao,
    private val employeeDao: EmployeeDao,
    private val departmentDao: DepartmentDao,
    private val promoProvider: PromoProvider,
    private val priceTagDao: PriceTagDao
) {
    /**
     * SimpleDateFormat is not thread-safe, and the suspend methods run on IO pool threads, so each
     * thread gets its own year-month-day formatter.
     */
    private val dateFormatter: ThreadLocal<SimpleDateFormat> = createDateFormatter("yyyy-MM-dd")


    /**
     * Обработчик подписки на список категорий
     *
     * @return список категорий
     */
    fun subscribeOnCategories(): Flow<List<CategoryEntity>> {
        return categoryDao.subscribeOnCategoriesFlow()
    }

    /**
     * Получение категорий отделов пользователя
     *
     * @return список категорий из отделов пользователя
     */
    suspend fun loadUserCategories(userId: Int): List<CategoryEntity> = withContext(Dispatchers.IO) {
        // The department to category links are refreshed and stored before the lookup below, so
        // that lookup sees the server's current links.
        val response = promoApi.loadDepartments()
        val entity = DepartmentToEntityMapper(response)
        departmentDao.insertOrUpdateDepartmentWithCategoriesEntitiesSuspend(entity)

        // Only the first emission of the flow is used; if no employee row exists, the method falls
        // through to the empty list.
        employeeDao.subscribeOnEmployeeWithDepartmentsFlow(userId).firstOrNull()?.let { employee ->
            val departmentIds = employee.departments.map { it.id }
            val departments = departmentDao.getDepartmentsWithCategories(departmentIds)
            // flatMap does not remove duplicates, so a category linked to two of the user's
            // departments appears twice.
            return@withContext departments.flatMap { it.categories }
        }

        emptyList<CategoryEntity>()
    }

    /**
     * Получение промо
     *
     * @param startDate начальная дата
     * @param endDate конечная дата
     * @param categoryCodes коды категорий товара
     * @param promoTypes код тип промо
     * @param promoIds коды промо
     * @param showChildPrice признак показа детских цен
     */
    suspend fun loadItems(
        startDate: Date,
        endDate: Date,
        categoryCodes: List<String>,
        promoTypes: List<String>,
        promoIds: List<Int>,
        showChildPrice: Boolean
    ): List<PromoWrapper> = withContext(Dispatchers.IO) {
        val startDateString = dateFormatter.get()?.format(startDate)!!
        val endDateString = dateFormatter.get()?.format(endDate)!!
        // Empty filter lists become null so the request carries no filter; codes X and Y are
        // joined as "X,Y".
        val categoryCode = if (categoryCodes.isEmpty()) null else categoryCodes.joinToString(separator = ",") { it }
        val promoTypeCode = if (promoTypes.isEmpty()) null else promoTypes.joinToString(separator = ",") { it }

        val response = gkApi.getPromotionItems(
            startDateString,
            endDateString,
            categoryCode,
            promoTypeCode,
            doesAddItemsWithChildPrice = showChildPrice
        )

        // The mapper returns a pair: first holds the product entities and second holds the
        // promotions.
        val entities = PromoResponseToPromoEntitiesMapper(response, promoProvider)

        // Подгрузка фотографий товаров
        val photos = photoItemRepository.load(entities.first.map { it.plu })

        // Each product takes the first photo with the same plu; a product with no matching photo
        // is kept unchanged.
        val newProductEntities = entities.first.map { promoProductEntity ->
            photos.firstOrNull { it.plu == promoProductEntity.plu }?.let {
                promoProductEntity.copy(
                    photoUrl = it.url,
                    photoThumbnail = it.thumbnail,
                    photoFullSize = it.fullSize
                )
            } ?: promoProductEntity
        }

        addOrUpdatePromoProductsAndPromotions(
            promoProducts = newProductEntities,
            promotions = entities.second
        )

        // The result is read back from the database after the write, filtered by the dates,
        // category codes and promoIds. promoTypes filtered only the network request.
        return@withContext promoDao.getPromoCalendarProducts(startDate, endDate, categoryCodes, promoIds)
    }

    private fun addOrUpdatePromoProductsAndPromotions(
        promoProducts: List<PromoProductEntity>,
        promotions: List<PromotionEntity>
    ) {
        // Nothing is written unless both lists are non-empty, so promotions returned without
        // products are dropped.
        if (promoProducts.isEmpty() || promotions.isEmpty()) return

        val promoTypes = mutableListOf<Int>()
        // Index 0 exists because of the early return above; for promotion types 1, 2 and 1 the
        // loop collects [1, 2].
        var maxEndDate = promotions[0].endDate

        promotions.forEach {
            if (!promoTypes.contains(it.type))
                promoTypes.add(it.type)
            if (it.endDate.after(maxEndDate)) {
                maxEndDate = it.endDate
            }
        }

        promoDao.addOrUpdatePromoProductsAndPromotions(
            promoProducts,
            promotions,
            promoTypes,
            maxEndDate
        )
    }

    suspend fun addPriceTagToPrintQueue(priceTagEntity: PriceTagEntity) {
        // This call is not wrapped in withContext, so it runs on the caller's dispatcher.
        priceTagDao.insertSuspend(priceTagEntity)
    }
}

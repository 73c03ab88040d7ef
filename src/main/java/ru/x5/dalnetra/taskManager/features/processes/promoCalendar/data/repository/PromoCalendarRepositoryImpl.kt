/*
 * Serves promo calendar data by fetching it from network APIs, writing it to local DAOs and
 * reading it back through filtered queries, so returned lists come from the local database after
 * each refresh. User categories come from refreshing departments, then resolving the current
 * employee's departments to category ids. Promo products are fetched for a date range and filters,
 * given photos from a second API, saved, then re-queried with the same filters and sorted by
 * stock. Adding to the print queue only inserts a price tag row.
 */
package ru.x5.dalnetra.taskManager.features.processes.promoCalendar.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext
import kotlinx.datetime.LocalDate

import ru.x5.dalnetra.aura.common.database.dao.DepartmentDao
import ru.x5.dalnetra.aura.common.database.dao.EmployeeDao
import ru.x5.dalnetra.aura.common.database.dao.PriceTagDao
import ru.x5.dalnetra.aura.common.database.dao.PromoDao
import ru.x5.dalnetra.aura.common.database.entities.CategoryEntity
import ru.x5.dalnetra.aura.common.database.entities.PriceTagEntity
import ru.x5.dalnetra.aura.common.database.entities.PromoProductEntity
import ru.x5.dalnetra.aura.common.features.categories.domain.model.Category
import ru.x5.dalnetra.aura.common.features.categories.domain.repository.CategoryRepository
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.LayoutType
import ru.x5.dalnetra.aura.common.features.products.data.api.ProductApi
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.features.processes.promoCalendar.data.api.PromoCalendarApi
import ru.x5.dalnetra.taskManager.features.processes.promoCalendar.data.mapper.DepartmentSegmentToEntityMapper
import ru.x5.dalnetra.taskManager.features.processes.promoCalendar.data.mapper.PromoItemResponseToEntityMapper
import ru.x5.dalnetra.taskManager.features.processes.promoCalendar.data.mapper.PromoWrapperToDomainMapper
import ru.x5.dalnetra.taskManager.features.processes.promoCalendar.domain.model.PromoCalendarFilters
import ru.x5.dalnetra.taskManager.features.processes.promoCalendar.domain.model.PromoProduct
import ru.x5.dalnetra.taskManager.features.processes.promoCalendar.domain.repository.PromoCalendarRepository

internal class PromoCalendarRepositoryImpl(
    private val api: PromoCalendarApi,
    private val productApi: ProductApi,
    private val promoDao: PromoDao,
    private val categoryRepository: CategoryRepository,
    private val employeeDao: EmployeeDao,
    private val departmentDao: DepartmentDao,
    private val priceTagDao: PriceTagDao,
    private val userInfoStorage: UserInfoStorage,
) : PromoCalendarRepository {

    /**
     * Departments are saved before any lookup, so the later reads see fresh data. If there is no
     * stored user, or the employee flow emits nothing, an empty list is returned, but the refresh
     * has already been written.
     */
    override suspend fun loadUserCategories(): List<Category> =
        withContext(Dispatchers.Default) {
            val response = api.loadDepartments()
            val entities = DepartmentSegmentToEntityMapper(response)
            departmentDao.insertOrUpdateDepartmentWithCategoriesEntitiesSuspend(entities)
            val userEmployeeId = userInfoStorage.get()?.id?.toInt() ?: return@withContext emptyList()
            // Only the first emission is taken, which turns the subscription into a one-shot read.
            val employee = employeeDao
                .subscribeOnEmployeeWithDepartments(userEmployeeId)
                .firstOrNull()
                ?: return@withContext emptyList()
            val departmentIds = employee.departments.map { it.id }
            val departments = departmentDao.getDepartmentsWithCategories(departmentIds)
            // A null DAO result counts as no departments, and the category ids of all the
            // employee's departments are flattened into one list.
            val categoryIds = departments.orEmpty().flatMap { it.categories.map(CategoryEntity::id) }
            categoryRepository.getCategoriesByIds(categoryIds)
        }

    override suspend fun loadPromoProducts(filters: PromoCalendarFilters): List<PromoProduct> =
        withContext(Dispatchers.Default) {
            // Both dates are required. If either is missing, the network call is skipped and an
            // empty list is returned.
            val dateFrom = filters.dateFrom ?: return@withContext emptyList()
            val dateEnd = filters.dateEnd ?: return@withContext emptyList()
            // Categories with an empty code are dropped, so they reach neither the request nor the
            // local query.
            val categoryCodes = filters.categories.mapNotNull { category ->
                category.code.takeIf { it.isNotEmpty() }
            }
            // Joined strings that come out empty become null rather than blank. For example, no
            // categories gives categories = null, and codes A and B give "A,B".
            val response =
                api.getPromotionItems(
                    dateFrom = formatRequestDateString(dateFrom),
                    dateTo = formatRequestDateString(dateEnd),
                    categories = categoryCodes.joinToString(",").takeIf { it.isNotEmpty() },
                    typeCodes = filters.promoTypes.joinToString(",") { it.code }.takeIf { it.isNotEmpty() },
                    doesAddItemsWithChildPrice = filters.showChildPrice,
                )
            val (products, promotions) = PromoItemResponseToEntityMapper(response)
            val enrichedProducts = enrichWithPhotos(products)
            promoDao.addOrUpdatePromoProductsAndPromotions(enrichedProducts, promotions)
            // The result is read back from the database with the same filters, so it may include
            // rows saved by earlier calls for this range, not only rows from this response.
            val promoProductsAndPromotions = promoDao.getPromoProductsAndPromotions(
                startDate = dateFrom,
                endDate = dateEnd,
                categoryCodes = categoryCodes,
                promoTypeIds = filters.promoTypes.map { it.id },
                showChildCard = filters.showChildPrice,
            )
            // A null stock counts as 0, so such products sort last together with zero-stock ones.
            PromoWrapperToDomainMapper(promoProductsAndPromotions).sortedByDescending { it.stockQuantity ?: 0f }
        }

    /**
     * Photos for all PLUs are fetched in one batch, and an empty input skips the call. A null API
     * result counts as no photos. If several responses share a PLU, find takes the first one, and
     * products with no match are returned unchanged.
     */
    private suspend fun enrichWithPhotos(products: List<PromoProductEntity>): List<PromoProductEntity> {
        if (products.isEmpty()) return products
        val requests = products.map { it.plu }
        val photos = productApi.fetchPhotos(requests).orEmpty()
        return products.map { product ->
            val photoResponse = photos.find { it.plu == product.plu }
            if (photoResponse != null) {
                product.copy(
                    photoUrl = photoResponse.url,
                    photoThumbnail = photoResponse.photos?.thumbnail,
                    photoFullSize = photoResponse.photos?.fullSize,
                )
            } else {
                product
            }
        }
    }

    /**
     * Every dot in the formatted result is replaced with a dash for the request string.
     */
    private fun formatRequestDateString(date: LocalDate): String =
        LocalDateTimeFormat.yyyy_MM_dd.format(date).replace(".", "-")

    /**
     * Delegates straight to the category repository without any network refresh.
     */
    override fun subscribeOnCategories(): Flow<List<Category>> =
        categoryRepository.subscribeOnCategories()

    /**
     * A missing photo is stored as an empty string, and a null layout type stores a null layout
     * name.
     */
    override suspend fun addToPrintQueue(product: PromoProduct, layoutType: LayoutType?) {
        priceTagDao.insertSuspend(
            PriceTagEntity(
                plu = product.plu,
                productName = product.name,
                photo = product.photo ?: "",
                layoutTypeName = layoutType?.value,
            )
        )
    }
}

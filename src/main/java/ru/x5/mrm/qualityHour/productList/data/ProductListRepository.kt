/*
 * Pages the quality-hour products of one department: each server page is enriched with price-check
 * data, mapped to entities, stored in the local database and then read back from it.
 * getProductsPagingData must run first, because it builds the pager that appendProducts,
 * refreshProducts and notifyPagerUpdate use; calling them before that throws, since the notNull
 * delegate is still unset. Department lookup and deletion of locally added products call the DAOs
 * directly on the IO dispatcher.
 */
package ru.x5.mrm.qualityHour.productList.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.dao.DepartmentDao
import ru.x5.mrm.database.dao.QualityHourDao
import ru.x5.mrm.database.entities.DepartmentEntity
import ru.x5.mrm.database.entities.wrapper.QualityHourItemWithItemStack
import ru.x5.mrm.gk.GkApi
import ru.x5.mrm.gk.getPriceCheckSuspend
import ru.x5.mrm.pagination.base.PagingState
import ru.x5.mrm.pagination.cursor.CursorPager
import ru.x5.mrm.qualityHour.data.ItemWithStacksEntityWrapper
import ru.x5.mrm.qualityHour.data.QualityHourApi
import ru.x5.mrm.qualityHour.data.mapper.ResponseToQualityHourItemWithItemStackMapper
import ru.x5.mrm.qualityHour.data.response.QualityHourItemResponse
import kotlin.properties.Delegates

class ProductListRepository(
    private val api: QualityHourApi,
    private val gkApi: GkApi,
    private val qualityHourDao: QualityHourDao,
    private val departmentDao: DepartmentDao
) {

    /**
     * Holds the pager from the latest getProductsPagingData call; each call replaces it, so later
     * append, refresh and update calls act on the department passed last.
     */
    private var productsPager by Delegates.notNull<CursorPager<QualityHourItemResponse, ItemWithStacksEntityWrapper, QualityHourItemWithItemStack>>()

    fun getProductsPagingData(departmentId: Int): Flow<PagingState<QualityHourItemWithItemStack>> {
        // The server page is fetched by cursor and page size, with the refresh flag unused there;
        // the price-check request is skipped for an empty page. On refresh the rows are written
        // through refreshItemsWithStacks, otherwise through insertItemsWithStacks, with every
        // item's stacks flattened into one list. getResult reads the department's rows back from
        // the database and drops nulls.
        productsPager = CursorPager(
            fetchPage = { pageSize, cursor, refresh ->
                api.fetchItemsPage(departmentId, cursor, pageSize)
            },

            processInput = { items, refresh ->
                val priceCheckResponses =
                    if (items.isEmpty()) emptyList()
                    else gkApi.getPriceCheckSuspend(items.map { it.plu })

                items.map { itemResponse ->
                    val priceCheckResponse =
                        priceCheckResponses.firstOrNull { it.article == itemResponse.plu }
                    // Price data is matched by article equal to plu, taking the first match; an
                    // item with no match is mapped with a null price check.
                    ResponseToQualityHourItemWithItemStackMapper(
                        itemResponse = itemResponse,
                        priceCheckResponse = priceCheckResponse,
                        departmentId = departmentId
                    )
                }
            },

            processOutput = { productsWithStacks, refresh ->
                val itemEntities = productsWithStacks.map { it.item }
                val stacksEntities = productsWithStacks.map { it.stacks }.flatten()
                if (refresh)
                    qualityHourDao.refreshItemsWithStacks(itemEntities, stacksEntities)
                else
                    qualityHourDao.insertItemsWithStacks(itemEntities, stacksEntities)
            },

            getResult = { qualityHourDao.getItemsWithStacksByDepartmentId(departmentId).filterNotNull() }
        )

        // The returned flow belongs to the pager just built, so the caller must collect this one
        // after each call.
        return productsPager.flow
    }

    suspend fun getDepartmentById(departmentId: Int): DepartmentEntity? {
        return withContext(Dispatchers.IO) {
            departmentDao.getDepartmentByIdSuspend(departmentId)
        }
    }

    suspend fun deleteLocallyAddedProducts(departmentId: Int) {
        withContext(Dispatchers.IO) {
            qualityHourDao.deleteLocallyAddedItemsByDepartmentId(departmentId)
        }
    }

    suspend fun appendProducts(pageSize: Int) {
        withContext(Dispatchers.IO) {
            productsPager.append(pageSize)
        }
    }

    suspend fun refreshProducts(pageSize: Int) {
        withContext(Dispatchers.IO) {
            productsPager.refresh(pageSize)
        }
    }

    suspend fun notifyPagerUpdate() {
        withContext(Dispatchers.IO) {
            productsPager.update()
        }
    }
}

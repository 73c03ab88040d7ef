package ru.x5.mrm.statistic.detailPriceTags.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import retrofit2.Response
import ru.x5.mrm.core.model.StatisticDetailParameters
import ru.x5.mrm.database.dao.StatisticDetailPriceTagsDao
import ru.x5.mrm.database.entities.StatisticDetailPriceTagsProductEntity
import ru.x5.mrm.gk.GkApi
import ru.x5.mrm.gk.getPriceCheckSuspend
import ru.x5.mrm.gk.model.priceCheck.PriceCheckResponse
import ru.x5.mrm.statistic.data.ItemRequest
import ru.x5.mrm.statistic.data.StatisticApi
import ru.x5.mrm.statistic.data.StatisticDetailProductsLoader

/**
 * Репозиторий для хранения данных детальной статистики ценников
 *
 * @property api - api для походов в нтернет
 * @property gkApi - api для похода в гк
 * @property dao - локальная база данных
 */
class StatisticDetailPriceTagsRepository(
    private val api: StatisticApi,
    private val gkApi: GkApi,
    private val dao: StatisticDetailPriceTagsDao,
) {
    /**
     * Загружает данные о списке продуктов, по которым было собрана статистика
     */
    suspend fun loadProductList(params: StatisticDetailParameters): Unit =
        withContext(Dispatchers.IO) {
            // A new loader is built on every call from both APIs; loading, mapping and the
            // database write all run on the IO dispatcher.
            val loader = StatisticDetailProductsLoader(gkApi, api)
            // Each product comes paired with its price check, which the mapper uses for the
            // regular price.
            val products =
                loader.load(params)
            // The mapper reads the first element of params.subtype for wrong-done items; an empty
            // subtype list keeps them WRONG_DONE.
            val productList =
                StatisticDetailPriceTagsResponseToEntityWrapperMapper.invoke(params, products)
            // записываем полученный список товаров в БД
            dao.updateProductList(productList)
        }

    /**
     * Подписка на список товаров, по которым есть статистика, из локальной БД
     */
    fun subscribeOnProductsList(params: StatisticDetailParameters): Flow<List<StatisticDetailPriceTagsProductEntity>> =
        dao.subscribeOnProductList(params.subtype)

    /**
     * Загружает данные о продуктах из ГК по переданным штрих кодам
     */
    suspend fun loadProductListFromGK(barCodeList: List<String>): List<PriceCheckResponse> =
        gkApi.getPriceCheckSuspend(barCodeList)

    /**
     * Отправить информацию о просканированных товарах на сервер
     */
    suspend fun addOrUpdateScannedItems(list: List<ItemRequest>): Response<Unit> = api.addOrUpdateScannedItems(list)
}

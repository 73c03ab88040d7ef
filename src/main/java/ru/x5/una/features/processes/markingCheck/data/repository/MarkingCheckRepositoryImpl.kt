package ru.x5.una.features.processes.markingCheck.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.mrm.gk.GkKtorApi
import ru.x5.mrm.gk.auth.data.GkKtorAuthApi
import ru.x5.mrm.photo.data.repository.PhotoItemRepository
import ru.x5.una.features.processes.markingCheck.data.model.mapper.MarkingProductMapper
import ru.x5.una.kmp.features.processes.markingCheck.domain.model.DataProductInfo
import ru.x5.una.kmp.features.processes.markingCheck.domain.model.MarkingProduct
import ru.x5.una.kmp.features.processes.markingCheck.domain.repository.MarkingCheckRepository

/**
 * The Una marking check over GK: a data matrix is checked at GK's marking platform and shown with the product's
 * photo; an item id (a scanned barcode) is resolved to its article by GK's price check.
 */
internal class MarkingCheckRepositoryImpl(
    private val gkApi: GkKtorApi,
    private val gkAuthApi: GkKtorAuthApi,
    private val photoItemRepository: PhotoItemRepository,
) : MarkingCheckRepository {

    override suspend fun getInnerMarkingProduct(dataMatrix: String): MarkingProduct = withContext(Dispatchers.IO) {
        val response = gkAuthApi.checkMarkItem(dataMatrix)
        // the photo needs the article that the check gives back
        val photo = photoItemRepository.load(listOf(response.article)).firstOrNull()
        MarkingProductMapper(response, photo)
    }

    override suspend fun getProductInfo(itemId: String): DataProductInfo = withContext(Dispatchers.IO) {
        val response = gkApi.getPriceCheck(listOf(itemId))
        // an id that GK knows no article for has no product
        DataProductInfo(response.first { it.article != null }.article!!)
    }
}

/*
 * Looks up a product by barcode through the price-check service and the photo repository,
 * registers products on a roll cage on the server, and changes an item's status there, mirroring
 * each server answer into the local database. Every operation runs on the IO dispatcher. Adding a
 * product writes the roll cage entity and the product row inside one transaction. A status update
 * expects the product row for that roll cage and PLU to be cached already, for example by an
 * earlier add.
 */
package ru.x5.mrm.rollcages.layout.data.repository.product

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.mrm.database.dao.LayoutRcRollCageDao
import ru.x5.mrm.database.db.DbTransaction
import ru.x5.mrm.gk.GkApi
import ru.x5.mrm.gk.getPriceCheckSuspend
import ru.x5.mrm.gk.model.priceCheck.VerificationStatus
import ru.x5.mrm.photo.data.repository.PhotoItemRepository
import ru.x5.mrm.rollcages.layout.data.api.LayoutApi
import ru.x5.mrm.rollcages.layout.data.api.request.AddItemToRollCageRequest
import ru.x5.mrm.rollcages.layout.data.api.request.UpdateItemStatusRequest
import ru.x5.mrm.rollcages.layout.data.repository.product.mapper.RollCageDetailsResponseToRollCageEntityMapper
import ru.x5.mrm.rollcages.layout.data.repository.product.model.DataProduct

internal class ProductRepositoryImpl(
    private val api: LayoutApi,
    private val photoItemRepository: PhotoItemRepository,
    private val gkApi: GkApi,
    private val dao: LayoutRcRollCageDao,
    private val dbTransaction: DbTransaction
) : ProductRepository {

    override suspend fun fetchProduct(barcode: String): DataProduct? = withContext(Dispatchers.IO) {
        // Takes the first price-check result whose status is not NOT_FOUND; if there is none, or
        // that result has no article, the lookup returns null.
        val priceCheck = gkApi.getPriceCheckSuspend(listOf(barcode))
            .firstOrNull { it.verificationStatus != VerificationStatus.NOT_FOUND } ?: return@withContext null
        val plu = priceCheck.article ?: return@withContext null
        val photos = photoItemRepository.load(listOf(plu))
        // Only the first photo's thumbnail is used, and it stays null when no photos come back.
        val thumbnail = photos.firstOrNull()?.thumbnail
        DataProduct(
            plu = plu,
            name = priceCheck.shortName,
            unit = priceCheck.unitOfMeasureCode,
            categoryCode = priceCheck.merchandiseGroupUI2Id,
            ui3Code = priceCheck.merchandiseGroupId,
            ui3 = priceCheck.merchandiseGroupName,
            sellingPrice = priceCheck.sellingPrice,
            regularPrice = priceCheck.barcode?.price,
            photoThumbnail = thumbnail
        )
    }

    override suspend fun addProduct(
        rollCageNumber: String,
        product: DataProduct,
        quantity: Float?,
        status: String
    ): Unit = withContext(Dispatchers.IO) {
        val result = api.addItemToRollCage(
            rollCageNumber = rollCageNumber,
            request = AddItemToRollCageRequest(
                plu = product.plu,
                status = status,
                quantity = quantity
            )
        )
        val rollCageMapper = RollCageDetailsResponseToRollCageEntityMapper(result, emptyList())
        // first throws NoSuchElementException if the server response lists no product with the
        // requested PLU.
        val addedProduct = rollCageMapper.products.first { it.plu == product.plu  }
        dbTransaction.withTransaction {
            dao.updateRollCage(rollCageMapper.entity)
            // The server row is overlaid with name, category, price and unit fields from the
            // looked-up product, so the cached row keeps them.
            val enrichmentProduct = addedProduct.copy(
                ui3Code = product.ui3Code,
                ui3 = product.ui3,
                name = product.name,
                sellingPrice = product.sellingPrice,
                regularPrice = product.regularPrice,
                unit = product.unit
            )
            dao.insertProduct(enrichmentProduct)
        }
    }

    override suspend fun updateProductStatus(
        rollCageId: String,
        plu: String,
        status: String,
        postedQuantity: Float
    ): Unit = withContext(Dispatchers.IO) {
        val result = api.updateItemStatus(
            rollCageId = rollCageId,
            plu = plu,
            request = UpdateItemStatusRequest(
                status = status,
                postedCount = postedQuantity
            )
        )
        // The !! throws if no cached row exists; quantity and status are then taken from the
        // server response, not from the request.
        val cachedProduct = dao.getProductByPlu(rollCageId, plu)
        dao.insertProduct(cachedProduct!!.copy(postedQuantity = result.postedQuantity, status = result.status))
    }

}

/*
 * Implements the repository by calling the GK APIs on the IO dispatcher and mapping each response
 * into a data-layer model. Product lookup uses the price-check endpoint of the plain API, while
 * barcode type, data matrix and alcohol checks use the authenticated API. Each method builds its
 * request, awaits one call and maps the result, and no state is kept between calls.
 */
package ru.x5.mrm.checks.markingCheck.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.mrm.checks.markingCheck.data.model.DataAlcoholProduct
import ru.x5.mrm.checks.markingCheck.data.model.DataBarcodeType
import ru.x5.mrm.checks.markingCheck.data.model.DataMarkingProduct
import ru.x5.mrm.checks.markingCheck.data.model.DataProduct
import ru.x5.mrm.checks.markingCheck.data.model.mapper.DataAffordanceMapper
import ru.x5.mrm.checks.markingCheck.data.model.mapper.DataAlcoholProductMapper
import ru.x5.mrm.checks.markingCheck.data.model.mapper.DataBarcodeTypeMapper
import ru.x5.mrm.checks.markingCheck.data.model.mapper.DataMarkingProductMapper
import ru.x5.mrm.gk.GkKtorApi
import ru.x5.mrm.gk.auth.data.GkKtorAuthApi
import ru.x5.mrm.gk.model.alcohol.AlcoPlatformCheckItemRequest
import ru.x5.mrm.gk.model.datamatrix.MarkPlatformCheckDataMatrixRequest
import ru.x5.mrm.gk.model.priceCheck.VerificationStatus

internal class MarkingCheckRepositoryImpl(
    private val gkApi: GkKtorApi,
    private val gkAuthApi: GkKtorAuthApi,
) : MarkingCheckRepository {

    override suspend fun fetchProduct(barcode: String): DataProduct? = withContext(Dispatchers.IO) {
        val response = gkApi.getPriceCheck(listOf(barcode))
        // Takes the first entry that has an article and was not reported NOT_FOUND; other entries
        // are skipped, and an empty response yields null.
        val it = response.firstOrNull {
            it.article != null && it.verificationStatus != VerificationStatus.NOT_FOUND
        }
        it?.let {
            // The article becomes the plu; missing affordances become an empty list instead of
            // null.
            it.article?.let { plu ->
                val affordances = it.affordances?.map(DataAffordanceMapper) ?: emptyList()
                DataProduct(plu, it.fullName, affordances)
            }
        }
    }

    override suspend fun getBarcodeType(
        barcode: String
    ): DataBarcodeType = withContext(Dispatchers.IO) {
        val response = gkAuthApi.barcodePlacement(barcode)
        DataBarcodeTypeMapper(response)
    }

    override suspend fun checkDataMatrix(
        dataMatrix: String
    ): DataMarkingProduct = withContext(Dispatchers.IO) {
        val request = MarkPlatformCheckDataMatrixRequest(dataMatrix)
        val response = gkAuthApi.markPlatformCheckDataMatrix(request)
        DataMarkingProductMapper(response)
    }

    override suspend fun checkAlcohol(
        barcode: String,
        plu: String?
    ): DataAlcoholProduct = withContext(Dispatchers.IO) {
        // plu is passed through as given, including null.
        val request = AlcoPlatformCheckItemRequest(barcode, plu)
        val response = gkAuthApi.alcoPlatformCheckItem(request)
        DataAlcoholProductMapper(response)
    }
}

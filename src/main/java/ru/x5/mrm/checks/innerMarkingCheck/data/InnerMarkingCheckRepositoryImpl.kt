/*
 * Passes a data-matrix string to GkKtorAuthApi.checkMarkItem and maps the response into a
 * DataInnerMarkingProduct, doing both on the IO dispatcher.
 */
package ru.x5.mrm.checks.innerMarkingCheck.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.mrm.checks.innerMarkingCheck.data.model.DataInnerMarkingProduct
import ru.x5.mrm.checks.innerMarkingCheck.data.model.mapper.DataInnerMarkingProductMapper
import ru.x5.mrm.gk.auth.data.GkKtorAuthApi

class InnerMarkingCheckRepositoryImpl(
    private val gkAuthApi: GkKtorAuthApi
) : InnerMarkingCheckRepository {
    override suspend fun getInnerMarkingProduct(dataMatrix: String): DataInnerMarkingProduct {
        // Runs the API call and the mapping on Dispatchers.IO so a caller on the main dispatcher
        // is not blocked; exceptions from either propagate to the caller.
        return withContext(Dispatchers.IO) {
            DataInnerMarkingProductMapper(
                gkAuthApi.checkMarkItem(dataMatrix)
            )
        }
    }
}

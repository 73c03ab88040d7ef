/*
 * Declares one suspending lookup from a data-matrix string to a DataInnerMarkingProduct.
 */
package ru.x5.mrm.checks.innerMarkingCheck.data

import ru.x5.mrm.checks.innerMarkingCheck.data.model.DataInnerMarkingProduct

interface InnerMarkingCheckRepository {
    suspend fun getInnerMarkingProduct(dataMatrix: String): DataInnerMarkingProduct
}

/*
 * Converts a data-matrix check response into a DataMarkingProduct. It copies the article, name and
 * message, maps the status through DataMarkStatusMapper and maps each doc reference through
 * DataMarkInfoMapper.
 */
package ru.x5.mrm.checks.markingCheck.data.model.mapper

import ru.x5.mrm.checks.markingCheck.data.model.DataMarkingProduct
import ru.x5.mrm.gk.model.datamatrix.MarkPlatformCheckDataMatrixResponse

internal object DataMarkingProductMapper : Function1<MarkPlatformCheckDataMatrixResponse, DataMarkingProduct> {
    /**
     * A missing docReferences list becomes an empty infoList, so this mapper never produces a null
     * list.
     */
    override fun invoke(response: MarkPlatformCheckDataMatrixResponse) = DataMarkingProduct(
        plu = response.article,
        name = response.name,
        message = response.message,
        status = DataMarkStatusMapper(response.status),
        infoList = response.docReferences?.map(DataMarkInfoMapper) ?: emptyList()
    )
}

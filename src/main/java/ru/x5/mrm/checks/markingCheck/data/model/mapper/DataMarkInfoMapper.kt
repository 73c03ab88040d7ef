/*
 * Copies a document reference's name and value into a DataMarkingProduct.Info entry, field for
 * field, with no conversion.
 */
package ru.x5.mrm.checks.markingCheck.data.model.mapper

import ru.x5.mrm.checks.markingCheck.data.model.DataMarkingProduct
import ru.x5.mrm.gk.model.datamatrix.DocReference

internal object DataMarkInfoMapper : (DocReference) -> DataMarkingProduct.Info {
    override fun invoke(reference: DocReference): DataMarkingProduct.Info {
        return DataMarkingProduct.Info(
            name = reference.name,
            value = reference.value
        )
    }
}

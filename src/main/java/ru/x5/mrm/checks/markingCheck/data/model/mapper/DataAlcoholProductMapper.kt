/*
 * Converts an alcohol check item response into DataAlcoholProduct. It passes the status code,
 * accounting type and checking state to their string mappers, parses the document date and copies
 * the marks.
 */
package ru.x5.mrm.checks.markingCheck.data.model.mapper

import ru.x5.mrm.checks.markingCheck.data.model.DataAlcoholProduct
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.parse
import ru.x5.mrm.gk.model.alcohol.AlcoPlatformCheckItemResponse

internal object DataAlcoholProductMapper : (AlcoPlatformCheckItemResponse) -> DataAlcoholProduct {
    override fun invoke(response: AlcoPlatformCheckItemResponse): DataAlcoholProduct {
        return DataAlcoholProduct(
            plu = response.article,
            name = response.name,
            status = DataAlcoholProduct.Status(
                code = response.amcStatus?.code?.let(DataAlcoholProductStatusCodeMapper),
                message = response.amcStatus?.comment
            ),
            supplier = response.vendorName,
            supplierNumber = response.vendorCode,
            orderNumber = response.sapOrderNumber,
            ttnNumber = response.docNumber,
            ttnDate = response.docDate?.parse(DateTimePattern.DD_MM_YYYY),
            accountingType = response.accountingType?.let(DataAlcoholProductAccountingTypeMapper),
            checkingState = DataAlcoholProductCheckingStateMapper(response.checkingState),
            marks = response.alcoholMarks?.map { mark ->
                DataAlcoholProduct.Mark(
                    series = mark.series,
                    number = mark.number
                )
            } ?: emptyList()
        )
    }
}

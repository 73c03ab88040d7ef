/*
 * Turns one server application response into the local entities: the application row, its product
 * rows, its approval steps and its state history. Promotions are left empty here. The public
 * mapApplication, mapApprovals and mapStateHistory are also called by
 * ApplicationWithGkInfoToEntitiesMapper, so changes to them affect both mappers.
 */
package ru.x5.mrm.markdownIndigo.data

import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.parse
import ru.x5.mrm.core.ktx.withLocalTimeZone
import ru.x5.mrm.database.entities.MarkdownIndigoApplicationApprovalEntity
import ru.x5.mrm.database.entities.MarkdownIndigoApplicationEntity
import ru.x5.mrm.database.entities.MarkdownIndigoApplicationProductEntity
import ru.x5.mrm.database.entities.MarkdownIndigoApplicationStateHistoryEntity
import ru.x5.mrm.markdownIndigo.data.api.ApplicationResponse

/**
 * Declared as a function type, so callers can pass the object wherever a (ApplicationResponse) ->
 * ApplicationEntitiesWrapper is expected.
 */
object ApplicationToEntitiesMapper : (ApplicationResponse) -> ApplicationEntitiesWrapper {

    override fun invoke(response: ApplicationResponse): ApplicationEntitiesWrapper {
        return ApplicationEntitiesWrapper(
            applicationEntity = mapApplication(response),
            products = mapProducts(response),
            productPromotions = emptyList(),
            approvals = mapApprovals(response),
            stateHistory = mapStateHistory(response)
        )
    }

    /**
     * createdAt and updatedAt may be null in the response and stay null. Otherwise they are parsed
     * with the microsecond zoned pattern and converted to the local time zone.
     */
    fun mapApplication(response: ApplicationResponse): MarkdownIndigoApplicationEntity {
        return MarkdownIndigoApplicationEntity(
            id = response.id,
            createdAt = response.createdAt?.let { parse(it, DateTimePattern.YYYY_MM_DD_T_HH_MM_SS_SSSSSS_Z).withLocalTimeZone() },
            updatedAt = response.updatedAt?.let { parse(it, DateTimePattern.YYYY_MM_DD_T_HH_MM_SS_SSSSSS_Z).withLocalTimeZone() },
            state = response.status,
            extId = response.extId
        )
    }

    /**
     * compositeId joins application and item ids, for example application 15 and item "a7" give
     * "15_a7". oldStock and oldCurrentPrice start equal to stock and currentPrice, because no
     * fresher data is merged here.
     */
    private fun mapProducts(response: ApplicationResponse): List<MarkdownIndigoApplicationProductEntity> {
        return response.items.map { item ->
            MarkdownIndigoApplicationProductEntity(
                id = item.id,
                applicationId = response.id,
                compositeId = "${response.id}_${item.id}",
                name = item.name,
                plu = item.plu,
                photoUrl = item.photoUrl,
                categoryName = item.categoryName,
                unit = item.unit,
                stock = item.totalQuantity,
                quantity = item.quantity,
                expirationDate = parse(item.validUntil, DateTimePattern.YYYY_MM_DD),
                currentPrice = item.currentPrice,
                newPrice = item.discountPrice,
                percent = item.discountPercent,
                comment = item.comment,
                state = item.status,
                oldStock = item.totalQuantity,
                oldCurrentPrice = item.currentPrice
            )
        }
    }

    /**
     * One approval row per approval step, keyed by application id and step id. The date is parsed
     * with the zoned pattern but, unlike mapApplication, is not passed through withLocalTimeZone.
     */
    fun mapApprovals(response: ApplicationResponse): List<MarkdownIndigoApplicationApprovalEntity> {
        return response.approvalSteps.map { item ->
            MarkdownIndigoApplicationApprovalEntity(
                applicationId = response.id,
                stepId = item.stepId,
                stateId = item.statusId,
                date = parse(item.date, DateTimePattern.YYYY_MM_DD_T_HH_MM_SS_SSSSSS_Z)
            )
        }
    }

    /**
     * One history row per history entry, in response order. The date is handled the same way as in
     * mapApprovals.
     */
    fun mapStateHistory(response: ApplicationResponse): List<MarkdownIndigoApplicationStateHistoryEntity> {
        return response.history.map { item ->
            MarkdownIndigoApplicationStateHistoryEntity(
                applicationId = response.id,
                stateId = item.statusId,
                date = parse(item.date, DateTimePattern.YYYY_MM_DD_T_HH_MM_SS_SSSSSS_Z)
            )
        }
    }
}

package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.data.mapper

import kotlinx.datetime.LocalDate
import kotlinx.datetime.atTime
import ru.x5.dalnetra.aura.common.database.entities.MarkdownIndigoApplicationApprovalEntity
import ru.x5.dalnetra.aura.common.database.entities.MarkdownIndigoApplicationEntity
import ru.x5.dalnetra.aura.common.database.entities.MarkdownIndigoApplicationProductEntity
import ru.x5.dalnetra.aura.common.database.entities.MarkdownIndigoApplicationStateHistoryEntity
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.data.api.ApplicationEntitiesWrapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.data.api.ApplicationResponse

internal object ApplicationToEntitiesMapper {

    operator fun invoke(response: ApplicationResponse): ApplicationEntitiesWrapper {
        // Promotions stay empty on this path; ApplicationWithGkInfoToEntitiesMapper builds them
        // from price-check data.
        return ApplicationEntitiesWrapper(
            applicationEntity = mapApplication(response),
            productPromotions = mapProducts(response),
            products = emptyList(),
            approvals = mapApprovals(response),
            stateHistory = mapStateHistory(response),
        )
    }

    /**
     * Shared with ApplicationWithGkInfoToEntitiesMapper, so both paths store the application row
     * the same way. A null createdAt or updatedAt stays null and is not parsed.
     */
    fun mapApplication(response: ApplicationResponse) = MarkdownIndigoApplicationEntity(
        id = response.id,
        extId = response.extId,
        createdAt = response.createdAt?.let { createdAtString ->
            LocalDateTimeFormat.dateTimeIsoWithTimezone.parse(createdAtString)
        },
        updatedAt = response.updatedAt?.let { updatedAtString ->
            LocalDateTimeFormat.dateTimeIsoWithTimezone.parse(updatedAtString)
        },
        state = response.status,
    )

    private fun mapProducts(
        response: ApplicationResponse,
    ): List<MarkdownIndigoApplicationProductEntity> {
        // localId joins the application id and item id, e.g. 42 and "A7" give "42_A7"; promotion
        // rows use the same compositeId. Having no price-check data here, gkTotalQuantity and
        // gkCurrentPrice repeat totalQuantity and currentPrice. validUntil must match
        // LocalDateTimeFormat.yyyy_MM_dd_dash, or LocalDate.parse throws and the whole mapping
        // fails; it is stored at a fixed 00:00.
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
                expirationDate = LocalDate.parse(
                    item.validUntil,
                    LocalDateTimeFormat.yyyy_MM_dd_dash
                ).atTime(0, 0, 0, 0),
                currentPrice = item.currentPrice,
                newPrice = item.discountPrice,
                percent = item.discountPercent,
                comment = item.comment,
                state = item.status,
                oldStock = item.totalQuantity,
                oldCurrentPrice = item.currentPrice,
            )
        }
    }

    /**
     * One row per approval step, in response order, each tied to the application id.
     */
    fun mapApprovals(response: ApplicationResponse) = response.approvalSteps
        .map { approval ->
            MarkdownIndigoApplicationApprovalEntity(
                applicationId = response.id,
                stepId = approval.stepId,
                stateId = approval.statusId,
                date = LocalDateTimeFormat.dateTimeIsoWithTimezone.parse(approval.date),
            )
        }

    fun mapStateHistory(
        response: ApplicationResponse,
    ): List<MarkdownIndigoApplicationStateHistoryEntity> {
        return response.history
            .map { stateHistory ->
                MarkdownIndigoApplicationStateHistoryEntity(
                    applicationId = response.id,
                    stateId = stateHistory.statusId,
                    date = LocalDateTimeFormat.dateTimeIsoWithTimezone.parse(stateHistory.date),
                )
            }
    }

}

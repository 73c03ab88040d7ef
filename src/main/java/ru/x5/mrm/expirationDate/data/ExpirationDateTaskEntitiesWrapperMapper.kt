/*
 * Converts a task server response plus GK price-check results into the entities stored locally.
 * invoke builds the task entity, then makes a single pass over the items to build each item entity
 * and its stack entities. Each item is joined to the first price whose article equals its PLU. GK
 * values take precedence over the server's name and unit, and GK-only fields stay null when
 * nothing matched. Items and stacks share a composite key made of the task id and the item id.
 */
package ru.x5.mrm.expirationDate.data

import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.parse
import ru.x5.mrm.core.ktx.toDefaultUpperCase
import ru.x5.mrm.database.entities.ExpirationDateTaskEntity
import ru.x5.mrm.database.entities.ExpirationDateTaskItemEntity
import ru.x5.mrm.database.entities.ExpirationDateTaskItemStackEntity
import ru.x5.mrm.expirationDate.data.api.ExpirationDateTaskResponse
import ru.x5.mrm.gk.model.priceCheck.PriceCheckResponse
import ru.x5.mrm.markdown.domain.MarkdownProductType
import ru.x5.mrm.markdown.domain.getAffordancesToUnitOfMeasureCodeModel

/**
 * Declared as a Function2 so it is called like a function, as
 * ExpirationDateTaskEntitiesWrapperMapper(response, prices).
 */
object ExpirationDateTaskEntitiesWrapperMapper : Function2<
        ExpirationDateTaskResponse,
        List<PriceCheckResponse>,
        ExpirationDateTaskEntitiesWrapper>
{

    override fun invoke(
        response: ExpirationDateTaskResponse,
        prices: List<PriceCheckResponse>
    ): ExpirationDateTaskEntitiesWrapper {
        val taskItemAndStackEntities = mapTaskItemsAndStacks(response, prices)
        return ExpirationDateTaskEntitiesWrapper(
            taskEntity = mapTaskEntity(response),
            taskItemEntities = taskItemAndStackEntities.first,
            taskItemStackEntities = taskItemAndStackEntities.second
        )
    }

    /**
     * All three timestamps use the same date-time pattern. The state is upper-cased so stored task
     * states share one casing regardless of how the server sends them.
     */
    private fun mapTaskEntity(response: ExpirationDateTaskResponse): ExpirationDateTaskEntity {
        return ExpirationDateTaskEntity(
            id = response.id,
            createdAt = parse(
                text = response.createdAt,
                pattern = DateTimePattern.YYYY_MM_DD_T_HH_MM_SS_SSSSSS_Z
            ),
            updatedAt = parse(
                text = response.updatedAt,
                pattern = DateTimePattern.YYYY_MM_DD_T_HH_MM_SS_SSSSSS_Z
            ),
            deadline = parse(
                text = response.deadline,
                pattern = DateTimePattern.YYYY_MM_DD_T_HH_MM_SS_SSSSSS_Z
            ),
            priority = response.priority,
            shortDescription = response.shortDescription,
            fullDescription = response.fullDescription,
            state = response.state.toDefaultUpperCase(),
            creator = response.creator,
            department = response.department,
            instruction = response.instruction,
            name = response.name,
            typeCode = response.typeCode,
            typeName = response.typeName,
            typeDescription = response.typeDescription,
            assignedTo = response.assignedTo
        )
    }

    private fun mapTaskItemsAndStacks(
        response: ExpirationDateTaskResponse,
        prices: List<PriceCheckResponse>
    ): Pair<List<ExpirationDateTaskItemEntity>, List<ExpirationDateTaskItemStackEntity>> {
        // Items and stacks go into two flat lists; stacks point back to their item through itemId
        // and taskItemId rather than being nested.
        val taskItemEntities = arrayListOf<ExpirationDateTaskItemEntity>()
        val taskItemStackEntities = arrayListOf<ExpirationDateTaskItemStackEntity>()
        // The price lookup is a linear firstOrNull for each item, so n items against n prices take
        // about n squared comparisons. Duplicate articles resolve to the earliest price in the
        // list.
        response.items.forEach { taskItemResponse ->
            val priceCheckResponse = prices.firstOrNull { priceCheckResponse ->
                priceCheckResponse.article == taskItemResponse.plu
            }
            // absentInGk is true only when no price matched the PLU, and the repository later
            // compares it with the server's flag. markdownAllowed falls back to false, and
            // markdownProductType is still computed when the price is null. taskItemId joins the
            // ids, so task T1 and item 7 give T1_7, the same key updateItemStatuses rebuilds.
            taskItemEntities.add(
                element = ExpirationDateTaskItemEntity(
                    id = taskItemResponse.id,
                    taskId = response.id,
                    taskItemId = "${response.id}_${taskItemResponse.id}",
                    plu = taskItemResponse.plu,
                    name = priceCheckResponse?.fullName ?: taskItemResponse.name,
                    category = taskItemResponse.category,
                    categoryCode = priceCheckResponse?.merchandiseGroupId,
                    photoThumbnail = taskItemResponse.photos?.thumbnail,
                    photoFullSize = taskItemResponse.photos?.fullSize,
                    stock = priceCheckResponse?.stock,
                    unit = priceCheckResponse?.unitOfMeasureCode ?: taskItemResponse.unit,
                    sellingPrice = priceCheckResponse?.sellingPrice,
                    regularPrice = priceCheckResponse?.regularPrice,
                    state = taskItemResponse.status,
                    isMarkdownDone = taskItemResponse.isMarkdown,
                    isWriteOffDone = taskItemResponse.isWriteOff,
                    markdownUntil = taskItemResponse.markdownUntil?.let { markdownUntil ->
                        parse(
                            text = markdownUntil,
                            pattern = DateTimePattern.YYYY_MM_DD
                        )
                    },
                    absentInGk = priceCheckResponse == null,
                    markdownProductType = MarkdownProductType.defineMarkdownType(
                        affordancesToUnitOfMeasureCodeModel = priceCheckResponse?.getAffordancesToUnitOfMeasureCodeModel()
                    ).name,
                    markdownAllowed = priceCheckResponse?.createMarkdownAllowed ?: false,
                    minMarkdownPrice = priceCheckResponse?.minMarkdownPrice,
                    alcoholSetSize = priceCheckResponse?.sizeOfAlcoholSet,
                    minRetailPrice = priceCheckResponse?.mrp
                )
            )
            // Each stack gets the same taskItemId as its item, and its expiry is parsed as a plain
            // date. Unlike markdownUntil, dateExpire is parsed without a null check.
            taskItemResponse.itemStacks.forEach { taskItemStackResponse ->
                taskItemStackEntities.add(
                    element = ExpirationDateTaskItemStackEntity(
                        id = taskItemStackResponse.id,
                        taskId = response.id,
                        itemId = taskItemResponse.id,
                        taskItemId = "${response.id}_${taskItemResponse.id}",
                        dateExpire = parse(
                            text = taskItemStackResponse.dateExpire,
                            pattern = DateTimePattern.YYYY_MM_DD
                        ),
                        recommendState = taskItemStackResponse.recommendStatus,
                        recommendQuantity = taskItemStackResponse.recommendedQuantity,
                        state = taskItemStackResponse.status
                    )
                )
            }
        }
        return taskItemEntities to taskItemStackEntities
    }
}

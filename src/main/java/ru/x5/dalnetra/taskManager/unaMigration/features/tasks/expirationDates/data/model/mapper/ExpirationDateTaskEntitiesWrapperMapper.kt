/*
 * Turns one task response plus a list of price-check results into the database entities for that
 * task: one task entity, one item entity per response item and one stack entity per item stack.
 * The entry point invoke builds the item and stack lists in a single pass, then maps the task row.
 * Price data is matched to items by article equal to plu, and it wins over the response's own
 * values wherever it is present. Date strings are parsed with kotlinx.datetime formats, so a
 * malformed timestamp or date throws and aborts the whole mapping.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.data.model.mapper

import kotlinx.datetime.LocalDate
import kotlinx.datetime.atTime
import kotlinx.datetime.format.DateTimeComponents

import ru.x5.dalnetra.aura.common.database.entities.ExpirationDateTaskEntity
import ru.x5.dalnetra.aura.common.database.entities.ExpirationDateTaskItemEntity
import ru.x5.dalnetra.aura.common.database.entities.ExpirationDateTaskItemStackEntity
import ru.x5.dalnetra.aura.common.features.products.data.api.response.PriceCheckResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkdownProductType
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.data.model.ExpirationDateTaskResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.domain.model.ExpirationDateTaskEntitiesWrapper

object ExpirationDateTaskEntitiesWrapperMapper {

    operator fun invoke(
        response: ExpirationDateTaskResponse,
        prices: List<PriceCheckResponse>
    ): ExpirationDateTaskEntitiesWrapper {
        // Items and stacks are mapped before the task entity, so a parse failure in any item or
        // stack surfaces first.
        val (taskItems, taskItemStacks) = mapTaskItemsAndStacks(response, prices)
        return ExpirationDateTaskEntitiesWrapper(
            taskEntity = mapTaskEntity(response),
            taskItemEntities = taskItems,
            taskItemStackEntities = taskItemStacks
        )
    }

    /**
     * Each of the three timestamps is parsed as an ISO date-time with offset, and toLocalDateTime
     * keeps the clock time written in the string while dropping the offset, so a value ending
     * T10:00+03:00 is stored as 10:00. State is upper-cased, so the stored state does not depend
     * on the casing the server sends.
     */
    private fun mapTaskEntity(response: ExpirationDateTaskResponse): ExpirationDateTaskEntity {
        return ExpirationDateTaskEntity(
            id = response.id,
            createdAt = DateTimeComponents.Formats.ISO_DATE_TIME_OFFSET.parse(response.createdAt)
                .toLocalDateTime(),
            updatedAt = DateTimeComponents.Formats.ISO_DATE_TIME_OFFSET.parse(response.updatedAt)
                .toLocalDateTime(),
            deadline = DateTimeComponents.Formats.ISO_DATE_TIME_OFFSET.parse(response.deadline)
                .toLocalDateTime(),
            priority = response.priority,
            shortDescription = response.shortDescription,
            fullDescription = response.fullDescription,
            state = response.state.uppercase(),
            creator = response.creator,
            department = response.department,
            instruction = response.instruction,
            name = response.name,
            typeCode = response.typeCode,
            typeName = response.typeName,
            typeDescription = response.typeDescription,
            assignedTo = response.assignedTo,
        )
    }

    private fun mapTaskItemsAndStacks(
        response: ExpirationDateTaskResponse,
        prices: List<PriceCheckResponse>
    ): Pair<List<ExpirationDateTaskItemEntity>, List<ExpirationDateTaskItemStackEntity>> {
        // Both lists are accumulated in step with response.items, so their order follows the
        // response.
        val taskItems = mutableListOf<ExpirationDateTaskItemEntity>()
        val taskItemStacks = mutableListOf<ExpirationDateTaskItemStackEntity>()
        // firstOrNull scans the whole price list for each item; with duplicate articles the first
        // one wins, and an item with no match gets a null priceCheck.
        response.items.forEach { item ->
            val priceCheck = prices.firstOrNull { it.article == item.plu }

            // taskItemId joins task and item ids with an underscore, for example task "7" and item
            // 15 give "7_15", and the stacks below reuse the same key. Name and unit fall back to
            // the response when there is no price match, while stock, prices, categoryCode and the
            // markdown limits stay null. markdownAllowed defaults to false, absentInGk records the
            // missing match, and markdownProductType is stored as the enum name, which
            // MarkdownProductType.of reads back later.
            val taskItemEntity = ExpirationDateTaskItemEntity(
                id = item.id,
                taskId = response.id,
                taskItemId = response.id + "_" + item.id,
                plu = item.plu,
                name = priceCheck?.fullName ?: item.name,
                category = item.category,
                categoryCode = priceCheck?.merchandiseGroupId,
                photoThumbnail = item.photos?.thumbnail,
                photoFullSize = item.photos?.fullSize,
                stock = priceCheck?.stock,
                unit = priceCheck?.unitOfMeasureCode ?: item.unit,
                sellingPrice = priceCheck?.sellingPrice,
                regularPrice = priceCheck?.regularPrice,
                state = item.status,
                isMarkdownDone = item.isMarkdown,
                isWriteOffDone = item.isWriteOff,
                markdownUntil = item.markdownUntil?.let {
                    // A date-only string becomes midnight of that day, and a null markdownUntil
                    // stays null.
                    LocalDate.Formats.ISO.parse(it).atTime(0, 0)
                },
                absentInGk = priceCheck == null,
                markdownProductType = MarkdownProductType.defineMarkdownType(
                    affordances = priceCheck?.affordances,
                    unitOfMeasureCode = priceCheck?.unitOfMeasureCode
                ).name,
                markdownAllowed = priceCheck?.createMarkdownAllowed ?: false,
                minMarkdownPrice = priceCheck?.minMarkdownPrice,
                alcoholSetSize = priceCheck?.sizeOfAlcoholSet,
                minRetailPrice = priceCheck?.mrp,
            )
            taskItems.add(taskItemEntity)
            // Each stack carries both the plain itemId and the composite taskItemId, and its
            // expiry date is stored as midnight of the parsed ISO date.
            item.itemStacks.forEach { itemStack ->
                val taskItemStackEntity = ExpirationDateTaskItemStackEntity(
                    id = itemStack.id,
                    taskId = response.id,
                    itemId = item.id,
                    taskItemId = response.id + "_" + item.id,
                    dateExpire = LocalDate.Formats.ISO.parse(itemStack.dateExpire).atTime(0, 0),
                    recommendState = itemStack.recommendStatus,
                    recommendQuantity = itemStack.recommendedQuantity,
                    state = itemStack.status
                )
                taskItemStacks.add(taskItemStackEntity)
            }
        }
        // The first list holds the items and the second holds the stacks, which matches the
        // destructuring order in invoke.
        return taskItems to taskItemStacks
    }
}

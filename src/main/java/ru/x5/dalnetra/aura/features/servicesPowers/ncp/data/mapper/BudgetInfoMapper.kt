/*
 * Maps a budget item info DTO to the domain BudgetInfo, converting its status with
 * StoreOrderStatusMapper.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.mapper

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.model.BudgetItemInfoDto
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.BudgetInfo

internal object BudgetInfoMapper {

    operator fun invoke(budgetItemInfoDto: BudgetItemInfoDto): BudgetInfo {
        // A null isZeroOut from the DTO is read as true.
        return BudgetInfo(
            budget = budgetItemInfoDto.budget,
            exceeding = budgetItemInfoDto.exceeding,
            totalCost = budgetItemInfoDto.totalCost,
            status = StoreOrderStatusMapper(budgetItemInfoDto.status),
            isZeroOut = budgetItemInfoDto.isZeroOut ?: true
        )
    }
}

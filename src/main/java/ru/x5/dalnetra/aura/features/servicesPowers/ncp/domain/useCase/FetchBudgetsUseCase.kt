/*
 * Loads the user's budgets and marks each one with whether an order can be placed against it. The
 * stored user info picks which of two repository calls runs, depending on whether it carries the
 * TM permission. Each returned budget then goes through GetBudgetAvailabilityUseCase.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.useCase

import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.Budget
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.ConsumablesPermission
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.hasPermission
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.repository.BudgetRepository

/**
 * Юзкейс получения всех бюджетов пользователя
 */
internal class FetchBudgetsUseCase(
    private val repository: BudgetRepository,
    private val userInfoStorage: UserInfoStorage,
) {
    /**
     * The availability check holds no state, so this one instance is reused for every budget in
     * every call.
     */
    private val getBudgetAvailabilityUseCase = GetBudgetAvailabilityUseCase()

    suspend operator fun invoke(): List<Budget> {
        val isTM = userInfoStorage.get().hasPermission(ConsumablesPermission.AURA_CONSUMABLES_ORDERS_CAN_WORK_AS_TM)

        // Users without the TM permission get fetchBudgets, and TM users get fetchBushBudgets.
        // Only one of the two calls is made.
        val budgets: List<Budget> = if (!isTM) repository.fetchBudgets() else repository.fetchBushBudgets()
        return budgets.map {
            // copy keeps every other field and replaces only isOrderAvailable. An empty list from
            // the repository returns an empty list.
            it.copy(isOrderAvailable = getBudgetAvailabilityUseCase(it))
        }
    }
}

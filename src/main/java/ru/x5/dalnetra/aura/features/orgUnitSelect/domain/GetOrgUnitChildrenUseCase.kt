/*
 * Loads the org units under a given parent id for the current user's commercial network. Only page
 * 1 of size 500 is requested, and no later pages are fetched. The page constants and the
 * requireCommercialNetwork helper declared here are also used by GetOrgUnitsByLevelUseCase.
 */
package ru.x5.dalnetra.aura.features.orgUnitSelect.domain

import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnit
import ru.x5.dalnetra.aura.common.features.userInfo.domain.GetUserInfoUseCase
import ru.x5.dalnetra.aura.common.storage.userInfo.model.UserInfo
import ru.x5.dalnetra.aura.features.orgUnitSelect.domain.repository.OrgUnitSelectRepository

const val HARDCODED_PAGE_SIZE_BIG = 500
const val HARDCODED_PAGE_SIZE_SMALL = 100
const val HARDCODED_PAGE_NUMBER = 1

class GetOrgUnitChildrenUseCase(
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val orgUnitSelectRepository: OrgUnitSelectRepository,
) {

    /**
     * The commercial network argument is evaluated before getAll runs, so a missing network throws
     * before any repository call. Level is not passed, so the default value in getAll applies.
     */
    suspend operator fun invoke(parentId: Long): List<OrgUnit> {
        return orgUnitSelectRepository.getAll(
            commercialNetwork = getUserInfoUseCase.requireCommercialNetwork(),
            pageNumber = HARDCODED_PAGE_NUMBER,
            pageSize = HARDCODED_PAGE_SIZE_BIG,
            parentId = parentId,
        )
    }
}

/**
 * Коммерческая сеть текущего пользователя; бросает IllegalArgumentException, если её нет.
 */
suspend fun GetUserInfoUseCase.requireCommercialNetwork(): String {
    // invoke() is the receiver's own operator, so a null user and a null network both reach
    // requireNotNull.
    val userInfo: UserInfo? = invoke()
    return requireNotNull(userInfo?.commercialNetwork)
}

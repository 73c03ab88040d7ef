/*
 * Shared paging constants and a helper that requires the user's commercial network.
 */
@file:JvmName("GetOrgUnitChildrenUseCaseKt")

package ru.x5.dalnetra.aura.features.reMain.storeSelection.domain

import ru.x5.dalnetra.aura.common.features.userInfo.domain.GetUserInfoUseCase

const val HARDCODED_PAGE_NUMBER = 1

const val HARDCODED_PAGE_SIZE_BIG = 500

const val HARDCODED_PAGE_SIZE_SMALL = 100

/**
 * Throws IllegalArgumentException if the user info or its commercial network is null.
 */
suspend fun GetUserInfoUseCase.requireCommercialNetwork(): String {
    return requireNotNull(this()?.commercialNetwork)
}

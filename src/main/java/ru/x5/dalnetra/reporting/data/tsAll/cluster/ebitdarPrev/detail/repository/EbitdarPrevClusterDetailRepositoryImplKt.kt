/*
 * Maps the detail response and each store entry into their domain types, turning a missing result,
 * data or pagination into null or false rather than an error.
 */
@file:JvmName("EbitdarPrevClusterDetailRepositoryImplKt")

package ru.x5.dalnetra.reporting.data.tsAll.cluster.ebitdarPrev.detail.repository

import ru.x5.dalnetra.reporting.data.tsAll.cluster.ebitdarPrev.detail.model.EbitdarPrevClusterDetailResponse
import ru.x5.dalnetra.reporting.data.tsAll.cluster.ebitdarPrev.detail.model.EbitdarPrevClusterStore
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.ebitdarPrev.detail.model.EbitdarPrevClusterDetailDomain
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.ebitdarPrev.detail.model.EbitdarPrevClusterDetailStore

/**
 * A null result or data gives a null list, null entries stay null, and a missing isLast defaults
 * to false.
 */
fun EbitdarPrevClusterDetailResponse.toDomain() =
    EbitdarPrevClusterDetailDomain(
        result?.data?.map { it?.toDomain() },
        result?.pagination?.isLast ?: false
    )

private fun EbitdarPrevClusterStore.toDomain() =
    EbitdarPrevClusterDetailStore(
        address,
        sap,
        storeLabel,
        factFmt,
        factPctFmt,
        planFmt,
        planPctFmt,
    )

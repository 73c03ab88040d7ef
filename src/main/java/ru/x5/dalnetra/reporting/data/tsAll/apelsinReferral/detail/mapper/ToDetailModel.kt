/*
 * Converts the deserialized referral detail response into domain models by mapping each list entry
 * with the item mapper below.
 */
package ru.x5.dalnetra.reporting.data.tsAll.apelsinReferral.detail.mapper

import ru.x5.dalnetra.reporting.data.tsAll.apelsinReferral.detail.model.ApelsinReferralDetailDataResponse
import ru.x5.dalnetra.reporting.data.tsAll.apelsinReferral.detail.model.ApelsinReferralDetailResponse
import ru.x5.dalnetra.reporting.domain.tsAll.apelsinReferral.detail.model.ApelsinReferralDetailItemModel
import ru.x5.dalnetra.reporting.domain.tsAll.apelsinReferral.detail.model.ApelsinReferralDetailModel

/**
 * A null result or data gives data = null rather than an empty list, and null entries stay null,
 * so list size and order are kept.
 */
internal fun ApelsinReferralDetailResponse.toDomain(): ApelsinReferralDetailModel {
    return ApelsinReferralDetailModel(
        data = result?.data?.map { it?.toDomain() }
    )
}

/**
 * Copies all three fields unchanged; valueN holds the number read from the JSON key "val".
 */
internal fun ApelsinReferralDetailDataResponse.toDomain(): ApelsinReferralDetailItemModel {
    return ApelsinReferralDetailItemModel(
        status = status,
        valueN = valueN,
        value = value
    )
}

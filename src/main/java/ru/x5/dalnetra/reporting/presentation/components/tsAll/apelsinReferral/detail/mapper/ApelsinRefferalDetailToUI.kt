/*
 * Maps the referral detail domain model to its UI form: the list-level toUI hands each non-null
 * element to the item-level toUI, which converts every field with toUi.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.apelsinReferral.detail.mapper

import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.reporting.domain.tsAll.apelsinReferral.detail.model.ApelsinReferralDetailItemModel
import ru.x5.dalnetra.reporting.domain.tsAll.apelsinReferral.detail.model.ApelsinReferralDetailModel
import ru.x5.dalnetra.reporting.presentation.components.tsAll.apelsinReferral.detail.model.ApelsinReferralDetailItemUI
import ru.x5.dalnetra.reporting.presentation.components.tsAll.apelsinReferral.detail.model.ApelsinReferralDetailUI

/**
 * A null list gives an empty data list, and null elements are dropped, so the UI list can be
 * shorter than the source.
 */
fun ApelsinReferralDetailModel.toUI(): ApelsinReferralDetailUI = ApelsinReferralDetailUI(
    data = data.orEmpty().mapNotNull { it?.toUI() }
)

fun ApelsinReferralDetailItemModel.toUI(): ApelsinReferralDetailItemUI = ApelsinReferralDetailItemUI(
    status = status.toUi(),
    valueN = valueN.toUi(),
    value = value.toUi()
)

/*
 * Maps the referral widget domain model to its UI model. The four counters go through toRawData
 * into RawInt, updatedAt is formatted with toUiWithTime, and the remaining text fields go through
 * toUi.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.apelsinReferral.widget.mapper

import ru.x5.dalnetra.analytics.common.noData.toRawData
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.analytics.common.noData.toUiWithTime
import ru.x5.dalnetra.reporting.domain.tsAll.apelsinReferral.widget.model.ApelsinReferralModel
import ru.x5.dalnetra.reporting.presentation.components.tsAll.apelsinReferral.widget.model.ApelsinReferralUI

/**
 * The return type is inferred as ApelsinReferralUI. All nine constructor arguments are passed, so
 * none of that class's defaults apply here.
 */
fun ApelsinReferralModel.toUI() = ApelsinReferralUI(
    monthNum = monthNum.toRawData(),
    revenue = revenue.toRawData(),
    invitations = invitations.toRawData(),
    purchasesOver1000 = purchasesOver1000.toRawData(),
    updatedAt = updatedAt.toUiWithTime(),

    period = period.toUi(),
    primaryText = primaryText.toUi(),
    primaryTextColor = primaryTextColor.toUi(),
    descriptionTextLine1 = descriptionTextLine1.toUi()
)

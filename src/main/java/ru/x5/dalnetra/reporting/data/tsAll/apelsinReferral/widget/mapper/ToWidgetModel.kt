/*
 * Converts the widget's network response into the domain referral model by passing nine values
 * from its nested result data straight through.
 */
package ru.x5.dalnetra.reporting.data.tsAll.apelsinReferral.widget.mapper

import ru.x5.dalnetra.reporting.data.tsAll.apelsinReferral.widget.model.ApelsinReferralWidgetResponse
import ru.x5.dalnetra.reporting.domain.tsAll.apelsinReferral.widget.model.ApelsinReferralModel

/**
 * Every value is read through safe calls, so a null result or null data gives a model whose mapped
 * fields are all null instead of throwing.
 */
fun ApelsinReferralWidgetResponse.toDomain() : ApelsinReferralModel = ApelsinReferralModel(
    monthNum = result?.data?.monthNum,
    revenue = result?.data?.revenue,
    invitations = result?.data?.invitations,
    purchasesOver1000 = result?.data?.purchasesOver1000,
    period = result?.data?.period,
    updatedAt = result?.data?.updatedAt,
    primaryText = result?.data?.primaryText,
    primaryTextColor = result?.data?.primaryTextColor,
    descriptionTextLine1 = result?.data?.descriptionTextLine1
)

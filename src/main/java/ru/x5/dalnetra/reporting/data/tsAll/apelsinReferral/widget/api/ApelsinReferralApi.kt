/*
 * Declares the call that loads the referral widget for one employee number.
 */
package ru.x5.dalnetra.reporting.data.tsAll.apelsinReferral.widget.api

import ru.x5.dalnetra.reporting.data.tsAll.apelsinReferral.widget.model.ApelsinReferralWidgetResponse

interface ApelsinReferralApi {
    suspend fun getWidget(
        employeeNumber: String,
    ): ApelsinReferralWidgetResponse
}

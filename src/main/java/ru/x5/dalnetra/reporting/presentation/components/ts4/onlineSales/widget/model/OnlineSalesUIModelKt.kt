/*
 * Maps the domain OnlineSalesModel into the string-only UI model, and JvmName sets the name of the
 * Java facade class.
 */
@file:JvmName("OnlineSalesUIModelKt")

package ru.x5.dalnetra.reporting.presentation.components.ts4.onlineSales.widget.model

import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.reporting.domain.ts4.onlineSales.widget.model.OnlineSalesModel

fun OnlineSalesModel.toUiModel(): OnlineSalesUIModel {
    // Each of the nine fields goes through toUi from the common noData package and maps one to one
    // onto the field of the same name.
    return OnlineSalesUIModel(
        period = period.toUi(),
        revenueRub = revenueRub.toUi(),
        revenueRatio = revenueRatio.toUi(),
        avgRequest = avgRequest.toUi(),
        avgRequestDelta = avgRequestDelta.toUi(),
        mainColor = mainColor.toUi(),
        revenueColor = revenueColor.toUi(),
        avgRequestColor = avgRequestColor.toUi(),
        updatedAt = updatedAt.toUi()
    )
}

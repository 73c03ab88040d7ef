/*
 * Maps shared-module markdown navigation data to the markdown detail screen's input type.
 */
@file:JvmName("ExpirationDatesProductListScreenKt")

package ru.x5.una.features.expirationDates.presentation

import kotlinx.datetime.toJavaLocalDateTime
import ru.x5.mrm.markdown.ui.detail.DataFromExpirationDatesKmp
import ru.x5.una.kmp.features.processes.markdown.domain.model.KmpToUnaMarkdownNavigationData

/**
 * Keeps the time-of-day-free date from the expiration timestamp. A null expiration stays null, and
 * the other fields are copied unchanged.
 */
internal fun KmpToUnaMarkdownNavigationData.toDataFromExpirationDatesKmp() =
    DataFromExpirationDatesKmp(
        plu = plu,
        markFlag = markFlag,
        expirationDate = expirationDate?.toJavaLocalDateTime()?.toLocalDate(),
        quantity = quantity,
        dataMatrix = dataMatrix,
    )

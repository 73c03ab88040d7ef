/*
 * Asks the auth API to check a marked item, then returns its shelf-life date as a LocalDate, or
 * null if the date is missing or cannot be parsed.
 */
package ru.x5.mrm.markdown.domain

import java.time.LocalDate

import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.parse
import ru.x5.mrm.gk.auth.data.GkKtorAuthApi

class FetchCheckMarkingExpirationDateUseCase(private val gkKtorAuthApi: GkKtorAuthApi) {
    suspend operator fun invoke(dataMatrix: String?): LocalDate? {
        val response = gkKtorAuthApi.checkMarkItem(dataMatrix)
        // Only parsing is wrapped, so errors from the API call itself still reach the caller.
        return runCatching {
            response.shelfLifeDateTime
                ?.parse(DateTimePattern.DD_MM_YYYY_HH_MM_SS)
                ?.toLocalDate()
        }.getOrNull()
    }
}

/*
 * Source of RtoDaily data, exposed as one suspending call that returns a non-null result.
 */
package ru.x5.una.kmp.features.analytics.daily.domain.repository

import ru.x5.una.kmp.features.analytics.daily.domain.model.RtoDaily

interface RtoDailyRepository {
    suspend fun getRtoDaily(): RtoDaily
}

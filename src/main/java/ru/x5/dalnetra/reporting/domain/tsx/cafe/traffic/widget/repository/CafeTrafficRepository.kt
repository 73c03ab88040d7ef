/*
 * Defines the suspending source from which the cafe traffic widget data is fetched.
 */
package ru.x5.dalnetra.reporting.domain.tsx.cafe.traffic.widget.repository

import ru.x5.dalnetra.reporting.domain.tsx.cafe.traffic.widget.model.CafeTraffic

interface CafeTrafficRepository {
    suspend fun getCafeTraffic(): CafeTraffic
}

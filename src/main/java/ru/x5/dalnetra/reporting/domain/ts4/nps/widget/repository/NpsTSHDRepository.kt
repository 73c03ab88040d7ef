/*
 * Declares a suspending source that returns the NpsTSHDModel widget data.
 */
package ru.x5.dalnetra.reporting.domain.ts4.nps.widget.repository

import ru.x5.dalnetra.reporting.domain.ts4.nps.widget.model.NpsTSHDModel

interface NpsTSHDRepository {
    suspend fun getWidget(): NpsTSHDModel
}

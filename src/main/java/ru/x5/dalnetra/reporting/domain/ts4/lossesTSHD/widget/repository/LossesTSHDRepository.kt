/*
 * Declares the suspending source from which the losses widget model is fetched.
 */
package ru.x5.dalnetra.reporting.domain.ts4.lossesTSHD.widget.repository

import ru.x5.dalnetra.reporting.domain.ts4.lossesTSHD.widget.model.LossesTSHDModel

interface LossesTSHDRepository {
    suspend fun getWidget(): LossesTSHDModel
}

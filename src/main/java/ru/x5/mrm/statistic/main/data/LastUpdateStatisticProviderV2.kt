/*
 * Declares a suspending write and a flow-based read of the last update date string.
 */
package ru.x5.mrm.statistic.main.data

import kotlinx.coroutines.flow.Flow

interface LastUpdateStatisticProviderV2 {

    suspend fun setDate(date: String)

    fun getDate(): Flow<String?>
}

/*
 * Contract for a stream of section counts, a stream of sections with their task counters, and a
 * fetch call.
 */
package ru.x5.mrm.home.data.repository

import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.home.data.model.SectionWithTaskCountersData

interface SectionsRepository {
    suspend fun subscribeOnTaskSectionCounter(): Flow<Int>
    suspend fun subscribeSectionWhitTaskCounters(): Flow<List<SectionWithTaskCountersData>>
    suspend fun fetch()
}

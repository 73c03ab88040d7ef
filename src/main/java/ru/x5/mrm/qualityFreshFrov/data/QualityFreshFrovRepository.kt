/*
 * Abstracts completing a task by id, independent of how the request is sent.
 */
package ru.x5.mrm.qualityFreshFrov.data

interface QualityFreshFrovRepository {
    suspend fun completeTask(taskId: Long)
}

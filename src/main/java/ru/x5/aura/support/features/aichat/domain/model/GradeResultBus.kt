/*
 * Contract for announcing that a grade was given, exposed as a shared flow of consumable events.
 */
package ru.x5.aura.support.features.aichat.domain.model

import kotlinx.coroutines.flow.SharedFlow

interface GradeResultBus {
    val gradeFlow: SharedFlow<ConsumableEvent<Boolean>>

    suspend fun onGradeIsGiven()
}

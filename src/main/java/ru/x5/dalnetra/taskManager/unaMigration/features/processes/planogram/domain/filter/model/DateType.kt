/*
 * Two serializable relative-day choices a Filter can carry in dateStatus.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.domain.filter.model

import kotlinx.serialization.Serializable

@Deprecated("")
@Serializable
enum class DateType { TODAY, YESTERDAY }

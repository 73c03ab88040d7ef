/*
 * Holds one fetched happiness index value and the time it was updated; either may be null.
 */
package ru.x5.una.features.statistics.happinessIndex.domain.model

import java.time.LocalDateTime

class HappinessIndex(val index: Float?, val updatedAt: LocalDateTime?)

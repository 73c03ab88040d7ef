/*
 * Holds one chat dialog with nullable identifiers and timestamps, plus flags for grading,
 * activity, expiry and pinning.
 */
package ru.x5.aura.support.features.aichat.domain.model

import kotlin.time.Instant

data class Dialog(
    val id: String?,
    val userId: String?,
    val lastActivity: Instant?,
    val platform: String?,
    val agentId: String?,
    val title: String?,
    val createdAt: Instant?,
    val updatedAt: Instant?,
    val shouldGrade: Boolean,
    val expiredAt: Instant? = null,
    val isActive: Boolean = false,
    val pinnedAt: Instant? = null,
) {
    /**
     * Derived from pinnedAt at construction, so copy() recomputes it; being outside the primary
     * constructor, it is excluded from equals, hashCode and toString.
     */
    val isPinnedDialog = pinnedAt != null
}

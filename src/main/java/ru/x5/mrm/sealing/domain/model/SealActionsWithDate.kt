package ru.x5.mrm.sealing.domain.model

import java.time.LocalDateTime

/**
 * Pairs one date with a list of actions; their own dates are never checked against it.
 */
class SealActionsWithDate(
    val date: LocalDateTime,
    val sealActions: List<SealAction>
)

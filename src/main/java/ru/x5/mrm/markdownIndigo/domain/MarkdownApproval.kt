/*
 * Pairs an approval step with a state and a date, either of which may be null.
 */
package ru.x5.mrm.markdownIndigo.domain

import java.time.LocalDateTime

data class MarkdownApproval(val step: MarkdownApprovalStep,
                            val state: MarkdownApplicationState?,
                            val date: LocalDateTime?)

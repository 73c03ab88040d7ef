/*
 * Predicates for checkAndExchange: replace any current job, or only one that has been cancelled or
 * completed.
 */
package ru.x5.dalnetra.platform.core.utils.coroutines

import kotlinx.coroutines.Job

public val ANY_JOB: (Job) -> Boolean = { true }
public val FINISHED_JOB: (Job) -> Boolean = { job: Job -> job.isCancelled || job.isCompleted }

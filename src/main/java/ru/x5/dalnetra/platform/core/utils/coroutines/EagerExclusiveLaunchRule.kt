package ru.x5.dalnetra.platform.core.utils.coroutines

import kotlinx.coroutines.Job

/**
 * Ensures only one job executes at a time.
 */
public fun <T, J : Job> eagerlyExclusive(job: JobReference<J>): CoroutineLaunchRule<T, J> =
    EagerExclusiveLaunchRule(job)

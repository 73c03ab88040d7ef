/*
 * Declares a suspending source that returns one non-null RtoComplete per call.
 */
package ru.x5.dalnetra.reporting.domain.tsx.cafe.rtoComplete.widget.repository

import ru.x5.dalnetra.reporting.domain.tsx.cafe.rtoComplete.widget.model.RtoComplete

interface RtoCompleteRepository {

    suspend fun getRtoComplete() : RtoComplete

}

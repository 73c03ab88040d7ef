/*
 * Turns a GkErrorData error into the extra input the user must give before a markable position can
 * be added, or null when the error needs none. The enum is @Serializable for
 * kotlinx.serialization.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.addmarkable

import kotlinx.serialization.Serializable
import ru.x5.aura.mgk.common.domain.exception.GkErrorData
import ru.x5.aura.mgk.features.incomings.domain.exception.isCisControlDateInFuture
import ru.x5.aura.mgk.features.incomings.domain.exception.isCisControlNeedDate
import ru.x5.aura.mgk.features.incomings.domain.exception.isCisControlQuantityExceeded

@Serializable
enum class AdditionalRequest {
    QUANTITY_EXCEEDED,
    NEED_PRODUCTION_DATE,
    RECEIPT_PROHIBITED,
    DATE_IN_FUTURE,
    ;

    companion object {
        /**
         * Checks run in order and the first true flag wins, so an error flagged both as needing a
         * date and as over quantity gives NEED_PRODUCTION_DATE; an error with none of the three
         * flags gives null.
         */
        fun fromException(e: GkErrorData): AdditionalRequest? = when {
            e.isCisControlNeedDate -> NEED_PRODUCTION_DATE
            e.isCisControlDateInFuture -> DATE_IN_FUTURE
            e.isCisControlQuantityExceeded -> QUANTITY_EXCEEDED
            else -> null
        }

        fun isAdditionalRequest(e: GkErrorData) = fromException(e) != null
    }
}

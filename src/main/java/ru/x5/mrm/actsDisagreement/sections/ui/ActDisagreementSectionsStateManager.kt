/*
 * Keeps the sections screen's UI state, whose three counts are held as strings and start at "0".
 * updateCounts turns integer counts into that state by copying it and returns the new state.
 */
package ru.x5.mrm.actsDisagreement.sections.ui

import ru.x5.mrm.actsDisagreement.sections.ui.model.ActDisagreementSectionsUiState
import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.core.ktx.toStringOrNull

private const val DEFAULT_VALUE = "0"

class ActDisagreementSectionsStateManager : BaseStateManager<ActDisagreementSectionsUiState>() {

    override var state = ActDisagreementSectionsUiState(
        qualityCount = DEFAULT_VALUE,
        quantityCount = DEFAULT_VALUE,
        shelfLifeCount = DEFAULT_VALUE,
    )

    fun updateCounts(
        qualityCount: Int,
        quantityCount: Int,
        shelfLifeCount: Int,
    ): ActDisagreementSectionsUiState {
        // Each count falls back to DEFAULT_VALUE whenever toStringOrNull yields null, so the
        // screen always gets a non-null string.
        state = state.copy(
            qualityCount = qualityCount.toStringOrNull() ?: DEFAULT_VALUE,
            quantityCount = quantityCount.toStringOrNull() ?: DEFAULT_VALUE,
            shelfLifeCount = shelfLifeCount.toStringOrNull() ?: DEFAULT_VALUE,
        )
        return state
    }
}

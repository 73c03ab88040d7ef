/*
 * Holds the section's UI state, which starts as a default ActsDisagreementSectionUIState instance.
 */
package ru.x5.mrm.actsDisagreement.quality.ui.model

import ru.x5.mrm.base.BaseStateManager

class ActsDisagreementSectionStateManager : BaseStateManager<ActsDisagreementSectionUIState>() {
    override var state: ActsDisagreementSectionUIState = ActsDisagreementSectionUIState()
}

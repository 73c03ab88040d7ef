/*
 * Closed set of user and lifecycle inputs sent to the sections screen; no case carries any data.
 */
package ru.x5.mrm.actsDisagreement.sections.ui.model

sealed class ActDisagreementSectionsUiEvent {
    object Init : ActDisagreementSectionsUiEvent()
    object QuantityClick : ActDisagreementSectionsUiEvent()
    object QualityClick : ActDisagreementSectionsUiEvent()
    object BackClick : ActDisagreementSectionsUiEvent()
    object GkAuthSuccess: ActDisagreementSectionsUiEvent()
}

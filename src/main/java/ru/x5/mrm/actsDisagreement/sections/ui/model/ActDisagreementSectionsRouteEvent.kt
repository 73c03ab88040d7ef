/*
 * Closed set of navigation targets the act-disagreement sections screen can emit, each a stateless
 * singleton.
 */
package ru.x5.mrm.actsDisagreement.sections.ui.model

sealed class ActDisagreementSectionsRouteEvent {
    object OpenQuantity : ActDisagreementSectionsRouteEvent()
    object OpenQuality : ActDisagreementSectionsRouteEvent()
    object Back : ActDisagreementSectionsRouteEvent()
    object GkAuthScreen : ActDisagreementSectionsRouteEvent()
}

/*
 * Holds an act's details together with the field errors last set for it.
 */
package ru.x5.mrm.actsDisagreement.quality.detailsEdit.validator.model

import ru.x5.mrm.actsDisagreement.quality.detailsEdit.domain.model.ActDisagreementDetails

class ActDisagreementDetailsWrapper(
    var act: ActDisagreementDetails,
    var errors: ActDisagreementErrors = ActDisagreementErrors()
)

/*
 * Creates a new ActDisagreementSectionsStateManager on every call; it needs nothing from the
 * scope, so no lookup can fail here.
 */
package ru.x5.mrm.actsDisagreement

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.actsDisagreement.sections.ui.ActDisagreementSectionsStateManager

class ActDisagreementSectionsStateManagerFactory : Function2<Scope, ParametersHolder, ActDisagreementSectionsStateManager> {
    override fun invoke(scope: Scope, params: ParametersHolder): ActDisagreementSectionsStateManager {
        return ActDisagreementSectionsStateManager()
    }
}

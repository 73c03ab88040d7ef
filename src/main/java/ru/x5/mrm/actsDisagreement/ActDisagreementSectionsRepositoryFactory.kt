/*
 * Creates an ActDisagreementSectionsRepository whenever invoked, matching the
 * Scope-plus-parameters shape Koin expects of a definition.
 */
package ru.x5.mrm.actsDisagreement

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.x5.mrm.actsDisagreement.sections.data.ActDisagreementSectionsRepository

class ActDisagreementSectionsRepositoryFactory : Function2<Scope, ParametersHolder, ActDisagreementSectionsRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): ActDisagreementSectionsRepository {
        // The argument type is inferred from the constructor, so Koin must have a definition for
        // it.
        return ActDisagreementSectionsRepository(scope.get())
    }
}

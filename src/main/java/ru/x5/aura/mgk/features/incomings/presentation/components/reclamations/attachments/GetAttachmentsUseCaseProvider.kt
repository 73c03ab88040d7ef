/*
 * Resolves the use case that lists a reclamation's attachments from a captured Koin scope each
 * time the returned function is invoked.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.attachments

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation.GetReclamationAttachmentsUseCase

internal class GetAttachmentsUseCaseProvider(
  private val scope: Scope, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?
) : () -> GetReclamationAttachmentsUseCase {

  /**
   * Qualifier and parameters are the ones given at construction.
   */
  override fun invoke() = scope.get<GetReclamationAttachmentsUseCase>(
    GetReclamationAttachmentsUseCase::class, qualifier, parameters
  )
}

/*
 * Resolves the attachment-content use case lazily: the provider captures a Koin scope, qualifier
 * and parameters, and each call looks the use case up again.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.attachments

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation.GetReclamationAttachmentContentUseCase

internal class AttachmentContentUseCaseProvider(
  private val scope: Scope, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?
) : () -> GetReclamationAttachmentContentUseCase {

  /**
   * A null qualifier or parameters definition is passed through to Koin as-is.
   */
  override fun invoke() = scope.get<GetReclamationAttachmentContentUseCase>(
    GetReclamationAttachmentContentUseCase::class, qualifier, parameters
  )
}

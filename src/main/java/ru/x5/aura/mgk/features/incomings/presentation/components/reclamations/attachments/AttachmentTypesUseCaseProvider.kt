/*
 * Wraps a Koin lookup of the attachment-types use case in a no-argument function, so the use case
 * is obtained only when the function is invoked.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.attachments

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation.GetReclamationAttachmentTypesUseCase

internal class AttachmentTypesUseCaseProvider(
  private val scope: Scope, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?
) : () -> GetReclamationAttachmentTypesUseCase {
  /**
   * Each call repeats the lookup; whether it yields a new instance depends on the Koin definition.
   */
  override fun invoke() = scope.get<GetReclamationAttachmentTypesUseCase>(
    GetReclamationAttachmentTypesUseCase::class, qualifier, parameters
  )
}

/*
 * Defers resolving the delete-attachment use case until the function is called, looking it up in
 * the captured Koin scope with the stored qualifier and parameters.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.attachments

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation.DeleteReclamationAttachmentUseCase

internal class DeleteAttachmentUseCaseProvider(
  private val scope: Scope, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?
) : () -> DeleteReclamationAttachmentUseCase {
  /**
   * The explicit class argument fixes the requested type.
   */
  override fun invoke() =
    scope.get<DeleteReclamationAttachmentUseCase>(DeleteReclamationAttachmentUseCase::class, qualifier, parameters)
}

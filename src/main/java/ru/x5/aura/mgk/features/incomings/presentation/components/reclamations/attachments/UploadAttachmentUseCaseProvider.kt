/*
 * Resolves the upload-attachment use case from the captured Koin scope whenever the returned
 * function is invoked, applying the stored qualifier and parameters.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.attachments

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation.UploadReclamationAttachmentUseCase

internal class UploadAttachmentUseCaseProvider(
  private val scope: Scope, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?
) : () -> UploadReclamationAttachmentUseCase {

  /**
   * No instance is held; every call asks the scope again.
   */
  override fun invoke() =
    scope.get<UploadReclamationAttachmentUseCase>(UploadReclamationAttachmentUseCase::class, qualifier, parameters)
}

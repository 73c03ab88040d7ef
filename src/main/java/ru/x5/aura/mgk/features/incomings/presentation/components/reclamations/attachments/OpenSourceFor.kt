/*
 * Opens a Source for an upload's content, either a file via fileProvider or its in-memory bytes.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.attachments

import kotlinx.io.Buffer
import kotlinx.io.Source
import kotlinx.io.files.Path

// A local file takes precedence over in-memory bytes.
private suspend fun DefaultReclamationAttachmentsComponent.openSourceFor(upload: AttachmentUpload): Source {
  val path = upload.localPath
  val bytes = upload.bytes
  // With neither path nor bytes, error() throws IllegalStateException naming the upload's localId.
  return when {
    path != null -> fileProvider.getSource(Path(path))
    bytes != null -> {
      Buffer().apply {
        write(bytes.bytes)
      }
    }

    else -> error("No source for upload ${upload.localId}")
  }
}

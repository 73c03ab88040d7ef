/*
 * Connects the system open-document picker to a DocumentManager: launching offers files of any
 * MIME type, and a chosen Uri reaches onResult wrapped with the content resolver, while a
 * cancelled pick (null Uri) calls nothing.
 */
package ru.x5.dalnetra.aura.common.features.filePicker.presentation

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

@Composable
fun rememberDocumentManager(onResult: (sharedDocument: SharedDocument) -> Unit): DocumentManager {
    val context = LocalContext.current
    val documentLauncher =
        rememberLauncherForActivityResult(
            contract = ActivityResultContracts.OpenDocument()
        ) { uri ->
            uri?.let { onResult(SharedDocument(context.contentResolver, uri)) }
        }
    // Remembered without keys, so recompositions keep the same manager instance.
    return remember {
        DocumentManager { documentLauncher.launch(arrayOf("*/*")) }
    }
}

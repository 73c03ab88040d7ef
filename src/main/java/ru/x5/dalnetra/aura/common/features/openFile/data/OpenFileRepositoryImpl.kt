/*
 * Opens a file in an external app: the path becomes a URI, wrapped in a view intent with its MIME
 * type, shown through a system chooser.
 */
package ru.x5.dalnetra.aura.common.features.openFile.data

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File
import model.ViewFileParameters
import ru.x5.dalnetra.aura.common.features.openFile.domain.OpenFileRepository
import ru.x5.dalnetra.platform.core.utils.io.FileUtils

class OpenFileRepositoryImpl(
    private val context: Context
): OpenFileRepository {

    override suspend fun openFile(viewFileParameters: ViewFileParameters) {
        val uri = if (FileUtils.isContentUri(viewFileParameters.path)) {
            val parsedUri = Uri.parse(viewFileParameters.path)
            parsedUri
        } else {
            val file = File(viewFileParameters.path)
            // Authority must match a manifest-declared FileProvider; files outside its configured
            // paths make this throw.
            FileProvider.getUriForFile(context, context.packageName + ".provider", file)
        }

        // The read grant lets the chosen app read the URI.
        val intent = Intent(Intent.ACTION_VIEW)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            .setDataAndType(uri, viewFileParameters.mimeType)

        // NEW_TASK is needed because this starts an activity from a non-Activity context.
        val chooserIntent = Intent.createChooser(
            intent,
            "Открыть с помощью…"
        ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        context.startActivity(chooserIntent)
    }
}

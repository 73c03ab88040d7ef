package ru.x5.una.security.compose.clipboard

import android.content.ClipData
import android.content.ClipDescription
import android.content.Context
import android.os.Build
import android.os.PersistableBundle
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString

/**
 * An implementation of [ClipboardManager] that tags clipboard content.
 *
 * This class wraps the standard Android [android.content.ClipboardManager]. When setting text, it adds
 * a special marker to the clip's metadata. When getting text, it only returns the content if the marker
 * is present, so only data set through this manager is read back.
 *
 * It can also flag the content as sensitive via [ClipDescription.EXTRA_IS_SENSITIVE].
 *
 * @param context The context used to obtain the system clipboard service.
 * @param isSensitiveData If `true`, clipboard content is marked as sensitive.
 */
class SecuredClipboardManager(
    context: Context,
    private val isSensitiveData: Boolean,
) : ClipboardManager {

    private val androidClipboardManager =
        context.getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager

    override fun setText(annotatedString: AnnotatedString) {
        val clip = ClipData.newPlainText("plain text", convertToCharSequence(annotatedString))
        val description = clip.description
        val extra = PersistableBundle()

        extra.putBoolean(SECURED_CLIPBOARD_CONTENT, true)
        if (isSensitiveData) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                extra.putBoolean(ClipDescription.EXTRA_IS_SENSITIVE, true)
            } else {
                // Older versions get the same key.
                extra.putBoolean(ClipDescription.EXTRA_IS_SENSITIVE, true)
            }
        }
        // Extras must be attached before setPrimaryClip so the marker and sensitivity flag travel
        // with the clip.
        description.extras = extra
        androidClipboardManager.setPrimaryClip(clip)
    }

    override fun getText(): AnnotatedString? {
        // A missing marker reads as false, so clips set by other apps or by the default manager
        // yield null.
        val clip = androidClipboardManager.primaryClip?.takeIf { clipData ->
            clipData.description.extras?.getBoolean(SECURED_CLIPBOARD_CONTENT) == true
        }

        // The item-count check keeps getItemAt(0) from being called on an empty clip.
        return if (clip != null && clip.itemCount > 0) {
            val item = clip.getItemAt(0)
            convertToAnnotatedString(item?.text)
        } else {
            null
        }
    }

    /**
     * Only the MIME type is checked, not the marker, so this can be true while getText returns
     * null.
     */
    override fun hasText(): Boolean =
        androidClipboardManager.primaryClipDescription?.hasMimeType("text/*") ?: false
}

/**
 * A constant flag used in [ClipDescription] extras to identify content set by this manager.
 */
private const val SECURED_CLIPBOARD_CONTENT = "ru.x5.una.security.SECURED_CLIPBOARD_CONTENT"

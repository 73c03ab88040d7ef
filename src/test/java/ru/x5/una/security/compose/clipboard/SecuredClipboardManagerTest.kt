/*
 * Checks SecuredClipboardManager against the system clipboard under Robolectric. Styled text it
 * copies should come back with its styles, and text it did not put there should not be pasted.
 * Sensitive copies should carry the system's sensitive flag. The system clipboard is also used
 * directly, to seed clips from outside and to read what the manager wrote.
 */
package ru.x5.una.security.compose.clipboard

import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.os.PersistableBundle
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SecuredClipboardManagerTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val systemClipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    @Test
    fun `text copied through the secured clipboard is pasted back with its styles`() {
        // The spans mix color, size, weight and a combined underline with strike-through, so the
        // round trip must keep each kind.
        val copied = buildAnnotatedString {
            append("Order ")
            withStyle(SpanStyle(color = Color.Red, fontSize = 18.sp, fontWeight = FontWeight.Bold)) { append("42") }
            withStyle(SpanStyle(textDecoration = TextDecoration.Underline + TextDecoration.LineThrough)) { append(" due") }
        }
        val clipboard = SecuredClipboardManager(context, isSensitiveData = false)

        clipboard.setText(copied)

        assertEquals(copied, clipboard.getText())
        // A manager made with isSensitiveData false writes no sensitive key at all, not even a
        // false one.
        assertFalse(systemClipboard.primaryClip!!.description.extras.containsKey(ClipDescription.EXTRA_IS_SENSITIVE))
    }

    @Test
    fun `text that another app put on the clipboard is not pasted`() {
        val clipboard = SecuredClipboardManager(context, isSensitiveData = false)

        systemClipboard.setPrimaryClip(ClipData.newPlainText("plain text", "from elsewhere"))
        // hasText reports the foreign clip, while getText withholds it.
        assertTrue(clipboard.hasText())
        assertNull(clipboard.getText())

        // The flagged clip is refused as well, so the sensitive flag alone does not let text
        // through.
        val flagged = ClipData.newPlainText("plain text", "flagged elsewhere")
        flagged.description.extras = PersistableBundle().apply {
            putBoolean(ClipDescription.EXTRA_IS_SENSITIVE, true)
        }
        systemClipboard.setPrimaryClip(flagged)
        assertNull(clipboard.getText())
    }

    @Test
    fun `sensitive data is flagged for the system`() {
        SecuredClipboardManager(context, isSensitiveData = true).setText(AnnotatedString("4276 0000 0000 0000"))

        val clip = systemClipboard.primaryClip!!
        assertTrue(clip.description.extras.getBoolean(ClipDescription.EXTRA_IS_SENSITIVE))
        // The text itself stays readable on the clipboard, and only the description carries the
        // flag.
        assertEquals("4276 0000 0000 0000", clip.getItemAt(0).text.toString())
    }
}

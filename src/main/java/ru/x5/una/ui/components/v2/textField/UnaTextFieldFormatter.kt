package ru.x5.una.ui.components.v2.textField

import androidx.compose.foundation.text.input.TextFieldBuffer
import java.io.IOException

/**
 * Both methods have empty default bodies, so an implementation may override just one. Leaving both
 * unchanged keeps the text as typed. inputTransformation changes the stored text, while
 * outputTransformation only changes what is drawn. Formatting that must hold while the user edits,
 * such as inserted separators, belongs in inputTransformation. inputTransformation declares
 * IOException, so Java callers must handle it.
 */
interface UnaTextFieldFormatter {

    /**
     * Applies the transformation to content as users input text.
     * Use [InputTransformation] classes to filter input or transform the content as
     * users input text.
     *
     */
    @Throws(IOException::class)
    fun inputTransformation(buffer: TextFieldBuffer) {
    }

    /**
     * Applies the transformation as content is drawn. The transformations only affect the
     * visual presentation of the content that was entered by users. They don't affect the underlying
     * content in [TextFieldState], nor do they affect the user's editing experience.
     *
     * For example, a transformation could convert all characters to upper case letters for display.
     * Any transformation that changes individual characters isn't suitable, because it could
     * reorder the characters, which would cause the cursor to jump around. A transformation that
     * displays a different number of characters than the underlying text can cause issues with
     * cursor behavior and text concurrency.
     *
     * Transformations can't change the source content, but you can use [InputTransformation] to
     * adjust the source content. Don't use this function in cases in which changing the source
     * content affects the user's editing experience. For example, don't create a transformation
     * that works with the source text to format it as a credit card number. If you do this,
     * sometimes when a user deletes a character, it deletes two characters: the dash and the number
     * that follows. Instead, use [InputTransformation] to format the source text as a credit card
     * number.
     *
     * @param buffer the buffer to transform.
     */
    fun outputTransformation(buffer: TextFieldBuffer) {
    }
}

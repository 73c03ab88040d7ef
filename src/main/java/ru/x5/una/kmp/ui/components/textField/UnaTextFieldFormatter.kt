package ru.x5.una.kmp.ui.components.textField

import androidx.compose.foundation.text.input.TextFieldBuffer
import java.io.IOException

/**
 * Интерфейс [UnaTextFieldFormatter] предназначен для форматирования как на уровне [OutputTransformation],
 * так и по ходу набора.
 */
interface UnaTextFieldFormatter {
    /**
     * [UnaTextFieldFormatter] должен обеспечивать форматирование по ходу набора.
     */
    @Throws(IOException::class)
    fun inputTransformation(buffer: TextFieldBuffer)

    /**
     * [UnaTextFieldFormatter] должен обеспечивать форматирование на уровне текущего состояния [TextFieldState].
     */
    fun outputTransformation(buffer: TextFieldBuffer)
}

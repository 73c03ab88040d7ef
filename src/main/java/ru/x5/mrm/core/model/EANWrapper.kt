package ru.x5.mrm.core.model

private const val MAX_EAN_LENGTH = 16

private const val MIN_EAN_LENGTH = 3

@JvmInline
value class EANWrapper(
    private val rawString: String
) {

    private val code: String
        get() {
            // Keeps indices 3 to 15, which is 13 characters. A 20-character string loses its first
            // 3 and last 4 characters.
            return rawString.substring(MIN_EAN_LENGTH, MAX_EAN_LENGTH)
        }

    private fun isCodeValid(): Boolean {
        // A string must be at least 16 characters long before it is cut.
        return rawString.length >= MAX_EAN_LENGTH
    }

    fun getCodeOrEmpty(): String {
        // Short or empty input gives an empty string, never an exception.
        return if (isCodeValid()) code else ""
    }
}

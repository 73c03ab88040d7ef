/*
 * An unchecked exception type with no message and no cause.
 */
package androidx.compose.ui.test.android

internal class TransparentBitmapException : RuntimeException()

/*
 * Groups digits in threes from the right: 1234567 becomes "1 234 567".
 */
package io.github.evvenex.internal.extentions

fun Int.formate(): String = this.toString().reversed().chunked(3).joinToString(" ").reversed()

/*
 * Holds the library version name as a fixed string for internal reads.
 */
package io.github.evvenex.axer.generated.configs

internal object BuildKonfig {
  val VERSION_NAME: String = "1.2.12"
}

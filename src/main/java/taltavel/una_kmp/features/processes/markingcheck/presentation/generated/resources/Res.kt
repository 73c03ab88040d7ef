/*
 * An empty internal holder object with a nested, empty string object.
 */
package taltavel.una_kmp.features.processes.markingcheck.presentation.generated.resources

internal object Res {
  object string
}

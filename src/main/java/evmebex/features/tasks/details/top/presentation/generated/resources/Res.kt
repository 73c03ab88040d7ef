/*
 * Internal Res and Res.string objects, so string properties attached to them stay within this
 * module.
 */
package evmebex.features.tasks.details.top.presentation.generated.resources

internal object Res {
  object string
}

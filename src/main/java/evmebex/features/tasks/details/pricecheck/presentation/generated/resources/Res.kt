/*
 * Empty Res and Res.string objects that act as a namespace for string resource properties.
 */
package evmebex.features.tasks.details.pricecheck.presentation.generated.resources

public object Res {
  public object string
}

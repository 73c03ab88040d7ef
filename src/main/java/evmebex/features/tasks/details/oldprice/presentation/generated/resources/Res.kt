/*
 * Empty Res and Res.string objects that act as a namespace for string resource properties.
 */
package evmebex.features.tasks.details.oldprice.presentation.generated.resources

public object Res {
  public object string
}

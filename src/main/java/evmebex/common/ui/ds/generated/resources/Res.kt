/*
 * Empty Res and Res.string objects, the receivers for this package's string resource properties.
 */
package evmebex.common.ui.ds.generated.resources

public object Res {
  public object string
}

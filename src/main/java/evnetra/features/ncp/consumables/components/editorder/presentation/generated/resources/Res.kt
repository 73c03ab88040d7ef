/*
 * Empty holder that generated accessors extend, as Res.string.name.
 */
package evnetra.features.ncp.consumables.components.editorder.presentation.generated.resources

public object Res {
  public object string
}

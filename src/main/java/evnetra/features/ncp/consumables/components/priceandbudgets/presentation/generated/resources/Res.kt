/*
 * Empty holder that generated accessors extend, as Res.string.name.
 */
package evnetra.features.ncp.consumables.components.priceandbudgets.presentation.generated.resources

public object Res {
  public object string
}

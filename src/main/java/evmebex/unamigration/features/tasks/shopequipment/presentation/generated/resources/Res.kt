/*
 * Empty holders that generated accessors extend, as Res.string.name or Res.plurals.name.
 */
package evmebex.unamigration.features.tasks.shopequipment.presentation.generated.resources

public object Res {
  public object string
  public object plurals
}

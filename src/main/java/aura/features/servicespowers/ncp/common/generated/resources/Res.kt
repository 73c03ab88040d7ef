/*
 * Empty Res and Res.string objects that string resource extension properties attach to.
 */
package aura.features.servicespowers.ncp.common.generated.resources

public object Res {
  public object string
}

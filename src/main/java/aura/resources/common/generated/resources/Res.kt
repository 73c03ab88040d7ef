/*
 * Empty Res and Res.string objects that receive the string resource extension properties.
 */
package aura.resources.common.generated.resources

public object Res {
  public object string
}

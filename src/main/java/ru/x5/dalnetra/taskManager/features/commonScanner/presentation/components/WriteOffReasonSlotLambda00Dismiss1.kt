package ru.x5.dalnetra.taskManager.features.commonScanner.presentation.components

/**
 * Slot transformer used when dismissing the write-off reason slot: always clears the slot.
 */
public object WriteOffReasonSlotLambda00Dismiss1 :
    Function1<Any?, Any?> {
  /**
   * Returns null for any input, discarding whatever the slot held.
   */
  public override operator fun invoke(p1: Any?): Any? = null
}

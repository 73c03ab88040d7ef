package ru.x5.dalnetra.taskManager.features.commonScanner.presentation.components

/**
 * Completion callback used when dismissing the write-off reason slot; does nothing.
 */
public object WriteOffReasonSlotLambda00Dismiss2 : Function2<Any?, Any?, Unit> {
  /**
   * Both arguments are ignored, and nothing runs after the dismissal.
   */
  public override operator fun invoke(p1: Any?, configuration: Any?): Unit {
  }
}

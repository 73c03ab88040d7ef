package ru.x5.dalnetra.aura.sap.features.policeReports.presentation;

/**
 * Android resources of the police reports screens (ids pinned in res/values/services_powers.xml and
 * res/values/public_legacy.xml).
 */
public final class R {
  private R() { }

  public static final class drawable {
    public static int ic_attachment = 0x7f08101b;

    public static int ic_document_notes = 0x7f081f00;

    private drawable() { }
  }
}

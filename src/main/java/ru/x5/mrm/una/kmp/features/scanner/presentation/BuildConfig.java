package ru.x5.mrm.una.kmp.features.scanner.presentation;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String LIBRARY_PACKAGE_NAME = "ru.x5.mrm.una.kmp.features.scanner.presentation";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "personalDeviceTsx";
  public static final String FLAVOR_DeviceType = "personalDevice";
  public static final String FLAVOR_RetailChain = "tsx";
  public static final boolean ENCRYPTION_ENABLED = false;
  public static final boolean SECURITY_ENABLED = false;
  public static final boolean IS_PERSONAL_DEVICE = true;
}

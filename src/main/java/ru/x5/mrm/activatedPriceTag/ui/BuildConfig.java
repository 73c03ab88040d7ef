package ru.x5.mrm.activatedPriceTag.ui;

public final class BuildConfig {

    public static final boolean DEBUG = Boolean.parseBoolean("true");

    public static final boolean ENCRYPTION_ENABLED = false;

    public static final String FLAVOR = "personalDeviceTsx";

    public static final boolean IS_AURA = true;

    public static final boolean IS_PERSONAL_DEVICE = true;

    public static final String LIBRARY_PACKAGE_NAME = "ru.x5.mrm.activatedPriceTag.ui";

    public static final boolean SECURITY_ENABLED = false;

    public static final int VERSION_CODE = 239;

    public static final String VERSION_NAME = "2.17.11";

    public static final String FLAVOR_DeviceType = "personalDevice";

    public static final String BUILD_TYPE = "debug";

    public static final String FLAVOR_RetailChain = "tsx";

    public static final int VERSION_CODE_HD = 11;

    public static final String VERSION_NAME_HD = "0.5.6";

}

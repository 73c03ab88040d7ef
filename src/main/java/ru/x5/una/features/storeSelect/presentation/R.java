package ru.x5.una.features.storeSelect.presentation;

/**
 * In release library builds, any resources that belong to the library will be
 * "compiled in" (ie, final resources will have real values. For the non-final
 * resources, there will be a private final R class that's used internally.
 * <p/> To retrieve library resources in a release library build, aliasing needs to take place.
 */
public final class R {

    private R() {
    }

    public static final class string {
        private string() {
        }

        public static int features_store_select__select_object = 2131952708;
        public static int features_store_select__select_this = 2131952709;
        public static int features_store_select__selected = 2131952710;
    }
}

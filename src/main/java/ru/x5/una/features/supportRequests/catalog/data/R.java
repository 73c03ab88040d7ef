package ru.x5.una.features.supportRequests.catalog.data;

/**
 * In release library builds, any resources that belong to the library will be
 * "compiled in" (ie, final resources will have real values. For the non-final
 * resources, there will be a private final R class that's used internally.
 * <p/> To retrieve library resources in a release library build, aliasing needs to take place.
 */
public final class R {

    private R() {
    }

}

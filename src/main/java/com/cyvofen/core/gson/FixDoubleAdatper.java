package com.cyvofen.core.gson;

import com.google.gson.ToNumberPolicy;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.bind.ObjectTypeAdapter;

/**
 * Gson's adapter for Object-typed values, except that a number is read as a Long when it is
 * whole and as a Double otherwise (Gson's own reads every number as a Double, so 12 comes back as
 * 12.0).
 */
public final class FixDoubleAdatper {
    public static final TypeAdapterFactory FACTORY = ObjectTypeAdapter.getFactory(ToNumberPolicy.LONG_OR_DOUBLE);

    private FixDoubleAdatper() {
    }
}

package app.network;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class TokenPolicy {

    /**
     * The argument is ignored, and both subclasses pass null.
     */
    public TokenPolicy(DefaultConstructorMarker marker) {
    }
}

package app.network;

import f1.k.b.f;

public abstract class TokenPolicy {

    /**
     * The argument is ignored, and both subclasses pass null.
     */
    public TokenPolicy(f marker) {
    }
}

/*
 * Reads the logged-in session token from the Koin scope with id "scope_logged_in", looking up the
 * String bound under the qualifier "scope_logged_token". It returns an empty string when either
 * the scope or the token is absent, so callers never receive null.
 */
package app.account.session;

import kotlin.jvm.JvmClassMappingKt;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.scope.Scope;

public final class SessionTokenProvider {
    public final Scope koinScope;

    public SessionTokenProvider(Scope koinScope) {
        this.koinScope = koinScope;
    }

    public String getLoggedToken() {
        Scope scope = this.koinScope.getKoin().getScopeOrNull("scope_logged_in");
        if (scope != null) {
            String token = scope.getOrNull(JvmClassMappingKt.getKotlinClass(String.class), QualifierKt.named("scope_logged_token"), null);
            if (token != null) {
                return token;
            }
        }
        return "";
    }
}

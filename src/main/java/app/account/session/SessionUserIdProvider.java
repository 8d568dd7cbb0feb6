/*
 * Reads the logged-in user id from the Koin scope with id "scope_logged_in", fetching the Long
 * bound under the qualifier "scope_logged_user_id". When that scope is not open, or the lookup
 * yields null, the method returns 0 instead.
 */
package app.account.session;

import kotlin.jvm.JvmClassMappingKt;

import org.koin.core.qualifier.QualifierKt;
import org.koin.core.scope.Scope;

public final class SessionUserIdProvider {
    public final Scope koinScope;

    public SessionUserIdProvider(Scope koinScope) {
        this.koinScope = koinScope;
    }

    public long getLoggedUserId() {
        Scope scope = this.koinScope.getKoin().getScopeOrNull("scope_logged_in");
        if (scope != null) {
            Long userId = scope.get(JvmClassMappingKt.getKotlinClass(Long.class), QualifierKt.named("scope_logged_user_id"), null);
            if (userId != null) {
                return userId.longValue();
            }
        }
        return 0;
    }
}

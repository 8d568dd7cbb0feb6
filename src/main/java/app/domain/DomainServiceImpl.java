/*
 * Resolves a base host for each Module and a full page address for each URL key, and passes every
 * result through local before returning it. getDomain picks its host from the module's ordinal and
 * throws on ordinals above 2. getUrl looks up the fixed urls map and returns null for keys the map
 * lacks. The only state is that read-only map, built when the object is constructed.
 */
package app.domain;

import com.cyvofen.platform.api.IDomainService;

import kotlin.collections.MapsKt;

import java.util.Map;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;

public final class DomainServiceImpl implements IDomainService {
    /**
     * A read-only Kotlin map holding the six page addresses that getUrl serves, keyed by URL
     * constant.
     */
    public final Map<IDomainService.URL, String> urls = MapsKt.mapOf(
            new Pair<>(IDomainService.URL.PROTOCOL_CHILD,
                    "https://passport.app.example/privacy/course/children-privacy.html"),
            new Pair<>(IDomainService.URL.PROTOCOL_USER,
                    "https://passport.app.example/privacy/course/agreement.html"),
            new Pair<>(IDomainService.URL.PROTOCOL_PRIVATE,
                    "https://passport.app.example/privacy/course/privacy.html"),
            new Pair<>(IDomainService.URL.FEEDBACK, "https://assistant.app.example/pages/feedback/?clickFrom=myMagic"),
            new Pair<>(IDomainService.URL.COURSE_PAGE, "https://learn.app.example/app/"),
            new Pair<>(IDomainService.URL.LEARNING_PAGE, "https://learn.app.example/app/study"));

    @Override
    public String getDomain(IDomainService.Module module) {
        // A null module fails fast here with a NullPointerException carrying this message.
        Objects.requireNonNull(module, "module may not null");
        int ordinal = module.ordinal();
        String domain;
        // Ordinals follow the declaration order of the Module constants. Ordinals 0, 1 and 2 each
        // select one host, so reordering those constants would swap the hosts they get.
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    // A fourth or later Module constant falls through to this throw.
                    throw new NoWhenBranchMatchedException();
                }
                domain = "https://avatar.app.example";
            } else {
                domain = "https://system.app.example";
            }
        } else {
            domain = "https://passport.app.example";
        }
        return local(domain);
    }

    @Override
    public String getUrl(IDomainService.URL url) {
        String value = urls.get(url);
        // A key missing from urls yields null instead of a rewritten address.
        return value == null ? null : local(value);
    }

    /**
     * The system property "app.domains" (e.g. http://127.0.0.1:8080) stands in for every
     * https://*.app.example host; unset, the given hosts stay.
     */
    static String local(String url) {
        String base = System.getProperty("app.domains");
        return base == null ? url : url.replaceFirst("^https://[a-z]+\\.app\\.example", base);
    }
}

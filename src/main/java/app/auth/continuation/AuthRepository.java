/*
 * Turns phone or third-party login input into a request flow from the UserApi, hands each emitted
 * LoginResp to a fresh continuation object built from this repository and the login inputs, and
 * runs that upstream work on the IO dispatcher. The third-party path also fetches a user agent and
 * an Android id through Koin, and signs the request with an md5 digest computed over them and a
 * timestamp.
 */
package app.auth.continuation;

import android.content.Context;

import app.bootstrap.lifecycle.PackageUtils;
import app.network.UserAgentProvider;
import app.network.UserAgentSource;
import app.auth.store.UserInfoDao;
import app.user.remote.UserApi;

import com.cyvofen.platform.api.model.ThirdPartyLoginParam;
import com.cyvofen.platform.service.user.api.LoginPhoneParam;
import com.cyvofen.platform.service.user.api.LoginResp;
import com.cyvofen.platform.service.user.api.ThirdPartyLoginRequest;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import okio.ByteString;

import org.koin.java.KoinJavaComponent;

import java.util.Locale;

public final class AuthRepository {

    public final UserApi api;

    public final UserInfoDao basicUserDao;

    public AuthRepository(UserApi api, UserInfoDao basicUserDao) {
        this.api = api;
        this.basicUserDao = basicUserDao;
    }

    public final UserApi getAuthApi() {
        return api;
    }

    public final Flow<LoginResp> loginByPhone(String phone, String code, long partnerId) {
        // The current time is read once and sent with the request. For every response, onEach
        // awaits the continuation before passing the response downstream, and flowOn moves both
        // the request flow and that step onto Dispatchers.IO.
        return FlowKt.flowOn(FlowKt.onEach(api.loginWithPhone(new LoginPhoneParam(phone, code, partnerId), System.currentTimeMillis()), (resp, cont) -> new LoginByPhoneContinuation(this, phone).loginByPhone(resp, cont)), Dispatchers.getIO());
    }

    public final Flow<LoginResp> loginByThirdParty(ThirdPartyLoginParam info, int loginType, long partnerId) {
        // The same ts feeds both the signature and the thirdPartyLogin call, so the signed
        // timestamp and the sent timestamp always match.
        long ts = System.currentTimeMillis();
        // The lookup is made under UserAgentSource but cast to UserAgentProvider, so a binding of
        // any other type fails here with ClassCastException.
        String userAgent = ((UserAgentProvider) KoinJavaComponent.get(UserAgentSource.class)).buildUserAgent();
        String androidId = PackageUtils.getAndroidId(KoinJavaComponent.get(Context.class));
        // Signature example: partnerId 0 adds nothing after the timestamp, while partnerId 42 adds
        // "42". Reordering the parts changes the digest.
        // signature: lower-case md5 of user agent, provider, union id, android id, timestamp and non-zero partner id
        ThirdPartyLoginRequest request = new ThirdPartyLoginRequest(info.getProvider(), info.getNickName(), info.getImageUrl(), info.getGender(), info.getUnionId(), info.getOpenId(), partnerId, ByteString.encodeUtf8(new StringBuilder(userAgent).append(info.getProvider()).append(info.getUnionId()).append(androidId).append(ts).append(partnerId != 0 ? Long.valueOf(partnerId) : "").toString()).md5().hex().toLowerCase(Locale.US)
        );
        // loginType is used only by the continuation, which also receives the original info and
        // partnerId.
        return FlowKt.flowOn(FlowKt.onEach(
                api.thirdPartyLogin(request, ts),
                (resp, cont) -> new LoginByThirdPartyContinuation(this, info, partnerId, loginType).loginByThirdParty(resp, cont)
                ),
                Dispatchers.getIO()
        );
    }
}

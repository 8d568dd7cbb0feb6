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

import d1.a.a.b.l;

import e1.e.a.a.a;

import f1.o.a0.b.q2.l.g2.c;

import g1.a.p0;
import g1.a.q2.d;

import java.util.Locale;

import kotlinx.coroutines.flow.FlowKt__TransformKt$onEach$$inlined$unsafeTransform$1;

public final class UserRepository2 {

    public final UserApi api;

    public final UserInfoDao basicUserDao;

    public UserRepository2(UserApi api, UserInfoDao basicUserDao) {
        this.api = api;
        this.basicUserDao = basicUserDao;
    }

    /**
     * The timestamp is read when this method runs, not when the returned flow is collected. The
     * continuation runs for each response the flow emits.
     */
    public final d<LoginResp> loginByPhone(String phone, String code, long partnerId) {
        return c.b0(new FlowKt__TransformKt$onEach$$inlined$unsafeTransform$1(api.loginWithPhone(new LoginPhoneParam(phone, code, partnerId), System.currentTimeMillis()), new LoginByPhoneContinuation(this, phone, null)), p0.b_3);
    }

    public final d<LoginResp> loginByThirdParty(ThirdPartyLoginParam info, int fromTag, long partnerId) {
        // One timestamp feeds both the signature and the request. Reading the clock twice could
        // let them disagree.
        long ts = System.currentTimeMillis();
        UserApi api2 = this.api;
        // The user agent and android id are resolved anew on every call rather than held in
        // fields.
        j1.a.c.m.c scope = j1.a.f.a.c().a.c();
        f1.o.d clazz = f1.k.b.k.a(UserAgentSource.class);
        Object obj = scope.c(clazz, null, null);
        String str = ((UserAgentProvider) ((UserAgentSource) obj)).buildUserAgent();
        j1.a.c.m.c scope2 = j1.a.f.a.c().a.c();
        f1.o.d clazz2 = f1.k.b.k.a(Context.class);
        Object obj2 = scope2.c(clazz2, null, null);
        String str2 = PackageUtils.getAndroidId((Context) obj2);
        // Signature example: partnerId 0 adds nothing after the timestamp, while partnerId 42 adds
        // "42". Reordering the parts changes the digest.
        // signature: lower-case md5 of user agent, provider, union id, android id, timestamp and non-zero partner id
        ThirdPartyLoginRequest request = new ThirdPartyLoginRequest(info.getProvider(), info.getNickName(), info.getImageUrl(), info.getGender(), info.getUnionId(), info.getOpenId(), partnerId, l.a1(a.p(str).append(info.getProvider()).append(info.getUnionId()).append(str2).append(ts).append(Long.valueOf(partnerId).longValue() != 0 ? Long.valueOf(partnerId) : "").toString()).toLowerCase(Locale.US)
        );
        // fromTag is used only by the continuation, which also receives the original info and
        // partnerId.
        return c.b0(new FlowKt__TransformKt$onEach$$inlined$unsafeTransform$1(
                api2.thirdPartyLogin(request, ts),
                new LoginByThirdPartyContinuation(null, this, info, partnerId, fromTag)
                ),
                p0.b_3
        );
    }
}

// Backend stand-in (stub server): registration, login, sessions, passwords, languages and account binding.
package stubserver;

import static stubserver.Http.o;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class AccountApi {
    private AccountApi() {
    }

    static void register(Map<String, Http.Handler> r) {
        r.put("api/login", AccountApi::login);
        r.put("api/logout", q -> {
            Store.User u = q.meOrNull();
            if (u != null) {
                u.online = false;
            }
            q.session.userId = null;
            return o();
        });
        r.put("api/signup.sms", q -> sendCode(q, false));
        r.put("api/findpwd.sms", q -> sendCode(q, true));
        r.put("api/change.sms", q -> {
            boolean oldNumberChecked = q.session.verified; // the new number's code comes after the old one's check
            Object answer = sendCode(q, null);
            q.session.verified = oldNumberChecked;
            return answer;
        });
        r.put("api/signup.mobile", AccountApi::checkCode);
        r.put("api/findpwd.mobile", AccountApi::checkCode);
        // Changing the phone number: change.sms sends a code, change.phone type 1 checks the old
        // number's code, change.verify checks that the new number is free, change.phone type 2 moves.
        r.put("api/change.verify", q -> {
            q.me();
            if (q.store.userByMobile(q.s("mobile")) != null) {
                throw new Http.Fail("1008", "This number is already registered");
            }
            return o();
        });
        r.put("api/change.phone", q -> {
            Store.User u = q.me();
            Store.Session s = q.session;
            if (s.code == null || !s.mobile.equals(q.s("mobile")) || !s.code.equals(q.s("verify_code"))) {
                throw new Http.Fail("1002", "Wrong verification code");
            }
            s.code = null;
            if ("1".equals(q.s("type"))) {
                if (!u.mobile.equals(q.s("mobile"))) {
                    throw new Http.Fail("1002", "This is not your current number");
                }
                s.verified = true;
                return o();
            }
            if (!s.verified && !u.mobile.isEmpty()) {
                throw new Http.Fail("1002", "Verify the current number first");
            }
            if (q.store.userByMobile(q.s("mobile")) != null) {
                throw new Http.Fail("1008", "This number is already registered");
            }
            u.mobile = q.s("mobile");
            u.lac = q.s("lac");
            if (!q.s("password").isEmpty()) { // binding a number to an account without one: it becomes a phone account
                u.password = q.s("password");
                u.guest = false;
                u.platform = "tourist".equals(u.platform) ? "" : u.platform;
            }
            s.verified = false;
            return o();
        });
        r.put("api/signup.password", q -> {
            Store.Session s = verified(q);
            if (q.store.userByMobile(s.mobile) != null) {
                throw new Http.Fail("1008", "This number is already registered");
            }
            Store.User u = q.store.newUser();
            u.mobile = s.mobile;
            u.lac = s.lac;
            u.password = q.s("password");
            s.verified = false;
            login(q, u);
            return o("_id", u.id);
        });
        r.put("api/findpwd.reset", q -> {
            Store.Session s = verified(q);
            Store.User u = q.store.userByMobile(s.mobile);
            if (u == null) {
                throw new Http.Fail("1006", "No account with this number");
            }
            u.password = q.s("password");
            s.verified = false;
            return o();
        });
        r.put("api/signup.info", AccountApi::perfect);
        r.put("api/signup/onetap", AccountApi::perfect);
        r.put("api/platform.signup", AccountApi::perfect);
        r.put("api/signup/onetap.pre", q -> {
            String device = q.s("UDID", q.session.id);
            Store.User u = null;
            for (Store.User x : q.store.users.values()) {
                if (x.guest && device.equals(x.openid)) {
                    u = x;
                }
            }
            boolean first = u == null;
            if (first) {
                u = q.store.newUser();
                u.guest = true;
                u.platform = "tourist";
                u.openid = device;
                u.lang = q.s("lang", "en");
                u.city = q.s("city");
            }
            login(q, u);
            return o("result", first, "facility_sign", !first, "user", Views.me(q.store, u));
        });
        r.put("api/platform.login", q -> {
            String platform = q.s("platform");
            String openid = q.s("openid");
            if (openid.isEmpty()) {
                throw new Http.Fail("1", "openid is missing");
            }
            Store.User u = null;
            for (Store.User x : q.store.users.values()) {
                if (platform.equals(x.platform) && openid.equals(x.openid)) {
                    u = x;
                }
            }
            boolean first = u == null;
            if (first) {
                u = q.store.newUser();
                u.platform = platform;
                u.openid = openid;
                u.nick = q.s("nick_name", u.nick);
            }
            login(q, u);
            return o("firstlogin", first, "user", Views.me(q.store, u));
        });
        r.put("api/my.status", q -> {
            Store.User u = q.me();
            u.online = !"offline".equals(q.s("status"));
            u.lastLogin = System.currentTimeMillis();
            return o("status", u.online ? "online" : "offline");
        });
        r.put("api/lang", q -> {
            if ("POST".equals(q.method)) {
                Store.User u = q.meOrNull();
                if (u != null && !q.s("lang").isEmpty()) {
                    u.lang = q.s("lang");
                }
                return o("lang", q.s("lang"));
            }
            List<Object> list = new ArrayList<>();
            for (String[] l : Store.LANGS) {
                list.add(o("lang", l[0], "name", l[1]));
            }
            return o("charge", "500", "list", list);
        });
        r.put("api/account.security", q -> {
            Store.User u = q.me();
            return o("login_type", u.guest ? "tourist" : u.platform.isEmpty() ? "mobile" : u.platform, "mobile", u.mobile,
                    "lac", u.lac, "mobile_bind", !u.mobile.isEmpty(), "wechat_bind", "wechat".equals(u.platform),
                    "facebook_bind", "facebook".equals(u.platform), "twitter_bind", "twitter".equals(u.platform),
                    "google_bind", "google".equals(u.platform));
        });
        r.put("api/bindplatform", q -> {
            Store.User u = q.me();
            u.platform = q.s("platform");
            u.openid = q.s("openid");
            u.guest = false;
            return o();
        });
        r.put("api/unbind", q -> {
            Store.User u = q.me();
            if (u.mobile.isEmpty()) {
                throw new Http.Fail("1007", "Bind a phone number first");
            }
            if (u.platform.equals(q.s("platform"))) {
                u.platform = "";
                u.openid = "";
            }
            return o();
        });
    }

    static void login(Http q, Store.User u) {
        q.session.userId = u.id;
        u.online = true;
        u.lastLogin = System.currentTimeMillis();
    }

    private static Object login(Http q) {
        Store.User u = q.store.userByMobile(q.s("mobile"));
        if (u == null) {
            throw new Http.Fail("1006", "No account with this number");
        }
        if (u.password.isEmpty() || !u.password.equalsIgnoreCase(q.s("password"))) {
            throw new Http.Fail("1005", "Wrong password");
        }
        login(q, u);
        return Views.me(q.store, u);
    }

    /** The stand-in has no SMS gateway: the code is returned in msg and printed on the server's console. */
    private static Object sendCode(Http q, Boolean mustExist) {
        String mobile = q.s("mobile");
        if (mobile.isEmpty()) {
            throw new Http.Fail("1001", "Enter your number");
        }
        boolean exists = q.store.userByMobile(mobile) != null;
        if (Boolean.TRUE.equals(mustExist) && !exists) {
            throw new Http.Fail("1006", "No account with this number");
        }
        if (Boolean.FALSE.equals(mustExist) && exists) {
            throw new Http.Fail("1008", "This number is already registered");
        }
        Store.Session s = q.session;
        s.mobile = mobile;
        s.lac = q.s("lac");
        s.code = String.valueOf(1000 + q.store.random.nextInt(9000));
        s.verified = false;
        System.out.println("Backend stand-in: verification code for " + mobile + " is " + s.code);
        return Http.top("msg", "Verification code: " + s.code, "data", o("verify_code", s.code));
    }

    private static Object checkCode(Http q) {
        Store.Session s = q.session;
        String code = q.s("verify_code");
        if (s.code == null || !s.mobile.equals(q.s("mobile")) || !s.code.equals(code)) {
            throw new Http.Fail("1002", "Wrong verification code");
        }
        s.verified = true;
        return o();
    }

    private static Store.Session verified(Http q) {
        if (!q.session.verified) {
            throw new Http.Fail("1002", "Verify the number first");
        }
        return q.session;
    }

    /** Profile completion after sign-up: nickname, gender, birthday and photo. */
    private static Object perfect(Http q) {
        Store.User u = q.me();
        u.nick = q.s("nick_name", u.nick);
        u.gender = q.s("gender", u.gender);
        u.birthday = q.s("birthday", u.birthday);
        u.lang = q.s("language", u.lang);
        u.city = q.s("zone", u.city);
        if (q.p.containsKey("personal_desc")) {
            u.desc = q.s("personal_desc");
        }
        if (q.files.containsKey("photo")) {
            u.avatar = q.files.get("photo");
        }
        String inviter = q.s("invite_code").replaceFirst("^9", "");
        if (!inviter.isEmpty() && q.store.users.containsKey(inviter) && !inviter.equals(u.id)) {
            u.follows.add(inviter);
        }
        u.guest = false;
        return Views.me(q.store, u);
    }
}

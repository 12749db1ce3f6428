// Backend stand-in (stub server): profiles, balances, bills, levels, sign-in, switches, follows, friends and the black list.
package stubserver;

import static stubserver.Http.o;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class UserApi {
    private UserApi() {
    }

    static void register(Map<String, Http.Handler> r) {
        r.put("api/my.info", q -> Views.me(q.store, q.me()));
        r.put("api/rytoken", q -> o("token", "rong-token-" + q.me().id, "userId", q.me().id));
        r.put("api/user.detail", q -> Views.detail(q.store, q.user("user_id"), q.meOrNull()));
        r.put("api/user.info", q -> Views.detail(q.store, q.user("user_id"), q.meOrNull()));
        r.put("api/user.gifts", q -> Views.detail(q.store, q.user("user_id"), q.meOrNull()));
        r.put("api/user.detail.medal", q -> {
            Store.User u = q.user("user_id");
            List<Object> list = new ArrayList<>();
            for (Object[] g : Store.GOODS) {
                if ("medal".equals(g[2]) && Views.owned(u, (String) g[0])) {
                    list.add(o("name", g[1], "cover", "medal/" + g[0] + ".png", "level", 1, "explain", g[1],
                            "create_time", String.valueOf(u.goods.get(g[0]))));
                }
            }
            return o("list", list);
        });
        r.put("api/my.balance", q -> {
            Store.User u = q.me();
            return o("balance", String.valueOf(u.gold), "jewelBalance", String.valueOf(u.jewel), "sign", "");
        });
        r.put("api/bill.list", q -> {
            Store.User u = q.me();
            String cur = q.s("currency_type", "gold");
            List<Object> list = new ArrayList<>();
            for (Store.Bill b : u.bills) {
                if (cur.equals(b.currency)) {
                    list.add(Views.bill(b, "income", "outgo"));
                }
            }
            return o("bills", Http.page(list, q.page(0)));
        });
        r.put("rank/userlevel", UserApi::level);
        r.put("rank/userlevel.info", UserApi::level);
        r.put("rank/sign.in", UserApi::signIn);
        r.put("rank/sign.in.week", q -> {
            Store.User u = q.me();
            List<Object> list = new ArrayList<>();
            int streak = streak(u);
            boolean today = signedToday(u);
            int done = today ? streak : streak % 7;
            for (int i = 0; i < 7; i++) {
                list.add(o("day", String.valueOf(i + 1), "gold", Store.SIGN_IN_GOLD[i], "isSign", i < done,
                        "rewardImg", "sign/day" + (i + 1) + ".png", "rewardMsg", Store.SIGN_IN_GOLD[i] + " gold"));
            }
            int next = (today ? streak - 1 : streak) % 7;
            return o("list", list, "isSign", today, "rewardImg", "sign/day" + (next + 1) + ".png",
                    "rewardMsg", Store.SIGN_IN_GOLD[next] + " gold");
        });
        r.put("api/my.switch", q -> {
            Store.User u = q.me();
            if ("POST".equals(q.method)) {
                u.switches.put(q.s("name"), q.s("status"));
                return o();
            }
            return o("strangerMsgSwitch", u.switches.getOrDefault("strangerMsgSwitch", "on"),
                    "isModify", u.vip() ? "on" : "off", "audio_enable", u.switches.getOrDefault("audio_enable", "on"),
                    "video_enable", u.switches.getOrDefault("video_enable", "on"));
        });
        r.put("api/my.visible", q -> {
            q.me().visible = !"invisible".equals(q.s("visual_status"));
            return o();
        });
        r.put("api/my.sysmsg", q -> {
            q.me().switches.put("sysmsg", q.s("msg_status"));
            return o();
        });
        r.put("api/avatar.update", q -> {
            Store.User u = q.me();
            u.avatar = q.s("avatar", u.avatar);
            return o("avatar", u.avatar);
        });
        r.put("api/feed.list", q -> {
            Store.User u = q.user("user_id");
            List<Object> album = new ArrayList<>();
            for (String a : u.album) {
                album.add(o("res_id", a, "res_type", a.endsWith(".mp4") ? "video" : "image"));
            }
            return o("album", album);
        });
        r.put("api/feed.delete", q -> {
            q.me().album.remove(q.s("res_id"));
            return o();
        });
        r.put("api/share", q -> {
            Store.User u = q.me();
            return o("share_url", "h5/invite.html?code=" + u.inviteCode);
        });
        // follows ("likes" in the app's request names) and the black list
        r.put("api/like.add", q -> follow(q, true));
        r.put("api/like.remove", q -> follow(q, false));
        r.put("api/like.list", q -> o("users", Views.briefs(q.store, q.me().follows)));
        r.put("api/blacklist", q -> o("users", Views.briefs(q.store, q.me().black)));
        r.put("api/blacklist.add", q -> {
            Store.User me = q.me();
            Store.User u = q.user("user_id");
            me.black.add(u.id);
            me.follows.remove(u.id);
            me.friends.remove(u.id);
            u.friends.remove(me.id);
            return Http.top("msg", "Added to the black list");
        });
        r.put("api/blacklist.remove", q -> {
            q.me().black.remove(q.s("user_id"));
            return Http.top("msg", "Removed from the black list");
        });
        r.put("api/blacklist.remove.batch", q -> {
            Store.User me = q.me();
            for (String id : ids(q.s("user_ids"))) {
                me.black.remove(id);
            }
            return Http.top("msg", "Removed from the black list");
        });
        r.put("api/friend", UserApi::friend);
        r.put("api/friend/contact", q -> {
            Store.User me = q.me();
            List<Object> list = new ArrayList<>();
            for (String phone : ids(q.s("phone_list"))) {
                Store.User u = q.store.userByMobile(phone.replaceAll("[^0-9]", ""));
                if (u != null && u != me) {
                    Map<String, Object> m = Views.brief(q.store, u);
                    m.put("mobile", u.mobile);
                    m.put("is_friend", me.friends.contains(u.id));
                    list.add(m);
                }
            }
            return o("list", list);
        });
        r.put("api/friend/facebook", q -> {
            Store.User me = q.me();
            Set<String> fb = new LinkedHashSet<>(ids(q.s("fb_ids")));
            List<Object> list = new ArrayList<>();
            for (Store.User u : q.store.users.values()) {
                if ("facebook".equals(u.platform) && fb.contains(u.openid)) {
                    Map<String, Object> m = Views.brief(q.store, u);
                    m.put("is_friend", me.friends.contains(u.id));
                    list.add(m);
                }
            }
            return o("list", list);
        });
        r.put("api/report", q -> {
            q.me();
            Map<String, Object> report = o("user_id", q.s("user_id"), "type", q.s("report_type", "user"), "video_id", q.s("video_id"));
            q.store.things.put("report" + q.store.nextId(), report);
            return o();
        });
        r.put("api/invite/report", q -> {
            q.me();
            q.store.things.put("report" + q.store.nextId(), o("user_id", q.s("user_id"), "type", "user"));
            return o();
        });
    }

    /** Ids sent as a JSON array or comma separated. */
    static List<String> ids(String s) {
        List<String> out = new ArrayList<>();
        for (String id : s.replaceAll("[\\[\\]\" ]", "").split(",")) {
            if (!id.isEmpty()) {
                out.add(id);
            }
        }
        return out;
    }

    private static Object follow(Http q, boolean on) {
        Store.User me = q.me();
        Store.User u = q.user("user_id");
        if (u == me) {
            throw new Http.Fail("1", "You can't follow yourself");
        }
        if (on) {
            me.follows.add(u.id);
        } else {
            me.follows.remove(u.id);
        }
        return Http.top("msg", on ? "Followed" : "Unfollowed");
    }

    private static Object friend(Http q) {
        Store.User me = q.me();
        if ("GET".equals(q.method)) {
            String type = q.s("type", "list");
            List<String> ids = new ArrayList<>();
            if (type.equals("to_me")) {
                ids.addAll(me.friendRequests);
            } else if (type.equals("from_me")) {
                for (Store.User u : q.store.users.values()) {
                    if (u.friendRequests.contains(me.id)) {
                        ids.add(u.id);
                    }
                }
            } else {
                ids.addAll(me.friends);
            }
            List<Object> list = new ArrayList<>();
            for (Object o : Views.briefs(q.store, ids)) {
                @SuppressWarnings("unchecked") Map<String, Object> m = (Map<String, Object>) o;
                m.put("is_friend", me.friends.contains((String) m.get("_id")));
                m.put("status", type.equals("list") ? "friend" : "request");
                m.put("friendType", type);
                list.add(m);
            }
            return o("list", Http.page(list, q.page(0)), "count", String.valueOf(ids.size()));
        }
        Store.User u = q.user("to");
        switch (q.s("type")) {
            case "request":
                if (u.black.contains(me.id)) {
                    throw new Http.Fail("2005", "This user has blocked you");
                }
                if (me.friendRequests.remove(u.id)) {
                    me.friends.add(u.id);
                    u.friends.add(me.id);
                } else if (!me.friends.contains(u.id)) {
                    u.friendRequests.add(me.id);
                }
                break;
            case "accept":
                if (!me.friendRequests.remove(u.id)) {
                    throw new Http.Fail("1302", "No such friend request");
                }
                me.friends.add(u.id);
                u.friends.add(me.id);
                break;
            case "refuse":
                me.friendRequests.remove(u.id);
                break;
            case "request_delete":
                me.friendRequests.remove(u.id);
                u.friendRequests.remove(me.id);
                break;
            case "delete":
                me.friends.remove(u.id);
                u.friends.remove(me.id);
                break;
            case "blacklist":
                me.black.add(u.id);
                me.friends.remove(u.id);
                u.friends.remove(me.id);
                me.follows.remove(u.id);
                break;
            default:
                throw new Http.Fail("1", "Unknown type");
        }
        return o();
    }

    private static Object level(Http q) {
        Store.User u = q.user("user_id");
        int lv = u.level();
        return o("user_level", o("curr_level", lv, "total_exp", u.exp, "curr_level_exp", Store.expFor(lv),
                "upgrade_exp", Store.expFor(lv + 1), "is_signin", signedToday(u)),
                "level_rule", o("reserved_text", "", "signin_exp", 10, "signin_gold", Store.SIGN_IN_GOLD[streak(u) % 7],
                        "gift_exp_multiple", 1, "vehicle_exp_multiple", 1, "msg_chatroom_exp_multiple", 1));
    }

    static boolean signedToday(Store.User u) {
        return !u.signIns.isEmpty() && u.signIns.get(u.signIns.size() - 1) == Store.startOfDay(System.currentTimeMillis());
    }

    /** Days signed in a row, up to today or yesterday. */
    static int streak(Store.User u) {
        long day = Store.startOfDay(System.currentTimeMillis());
        if (!signedToday(u)) {
            day -= Store.DAY;
        }
        int n = 0;
        for (int i = u.signIns.size() - 1; i >= 0 && u.signIns.get(i) == day; i--, day -= Store.DAY) {
            n++;
        }
        return n;
    }

    private static Object signIn(Http q) {
        Store.User u = q.me();
        if (signedToday(u)) {
            throw new Http.Fail("1401", "Already signed in today");
        }
        int idx = streak(u) % 7;
        u.signIns.add(Store.startOfDay(System.currentTimeMillis()));
        int gold = Store.SIGN_IN_GOLD[idx];
        q.store.pay(u, "gold", gold, "signin", "Sign-in reward");
        u.exp += 10;
        int next = (idx + 1) % 7;
        return o("exp", 10, "gold", gold, "rewardImgToday", "sign/day" + (idx + 1) + ".png", "rewardMsgToday", gold + " gold",
                "rewardImgTomorrow", "sign/day" + (next + 1) + ".png", "rewardMsgTomorrow", Store.SIGN_IN_GOLD[next] + " gold",
                "tip", "Signed in " + (idx + 1) + " days in a row");
    }
}

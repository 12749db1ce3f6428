// Backend stand-in (stub server): the JSON shapes of users, rooms and goods as the app's beans read them.
package stubserver;

import static stubserver.Http.o;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Views {
    private Views() {
    }

    static String headwear(Store.User u) {
        String id = u.equipped.get("headwear");
        return id == null || !owned(u, id) ? "" : "headwear/" + id + ".png";
    }

    static boolean owned(Store.User u, String goodId) {
        Long until = u.goods.get(goodId);
        return until != null && until > System.currentTimeMillis();
    }

    /** The fields every user list reads (ChatRoomUser, HotUserInfo, Friend, RankUser ...). */
    static Map<String, Object> brief(Store store, Store.User u) {
        Store.Clan clan = store.clans.get(u.clanId);
        String hw = headwear(u);
        String car = owned(u, u.drivingVehicle) ? u.drivingVehicle : "";
        return o("_id", u.id, "user_id", u.id, "nick_name", u.nick, "avatar", u.avatar, "gender", u.gender, "age", u.age(),
                "level", u.level(), "specialNum", u.specialNum, "city", u.city, "country", u.country, "lang", u.lang,
                "cover_img", u.cover, "personal_desc", u.desc, "sign", u.desc, "is_vip", u.vip(), "isVip", u.vip(),
                "noble", u.noble() ? u.nobleId : "", "nobleValue", u.nobleValue, "headwear", hw, "headwearsNew", hw,
                "headwearsSvga", "", "headwearWebp", hw, "driveVehicle", car, "audio_pay", 0, "video_pay", 0,
                "audio_enable", !"off".equals(u.switches.get("audio_enable")),
                "video_enable", !"off".equals(u.switches.get("video_enable")), "clan_id", clan == null ? "" : clan.id,
                "clan_name", clan == null ? "" : clan.name, "online", u.online ? "online" : "offline",
                "last_login_time", String.valueOf(u.lastLogin), "is_agent_gm", false);
    }

    static List<Object> briefs(Store store, Iterable<String> ids) {
        List<Object> list = new ArrayList<>();
        for (String id : ids) {
            Store.User u = store.users.get(id);
            if (u != null) {
                list.add(brief(store, u));
            }
        }
        return list;
    }

    /** The logged-in user's own record (Person at login, InfoDetail). */
    static Map<String, Object> me(Store store, Store.User u) {
        Map<String, Object> m = brief(store, u);
        long now = System.currentTimeMillis();
        m.putAll(o("mobile", u.mobile, "lac", u.lac, "birthday", u.birthday, "invite_code", u.inviteCode,
                "token", "rong-token-" + u.id, "rong_token", "rong-token-" + u.id,
                "user_level", o("user_level", u.level(), "sign", u.desc), "follows", ClanApi.followed(store, u).size(),
                "friends", u.friends.size(), "ishaveClan", !u.clanId.isEmpty(), "my_clanid", u.clanId,
                "is_noble", o("noble_type", u.noble() ? u.nobleId : "", "noble_expire_time", String.valueOf(u.nobleUntil)),
                "noble_value", String.valueOf(u.nobleValue), "vip_valid_time", String.valueOf(u.vipUntil),
                "lose_vip_time", String.valueOf(u.vipUntil), "vip_enjoy_time", String.valueOf(u.vipUntil),
                "is_service", false, "is_anchor", false, "isFirstRecharge", firstRecharge(u), "isVisitorsLogin", u.guest,
                "isOpenPrivilegeGold", u.vip(), "isOpenPrivilegeDress", u.vip(),
                "registerDayNum", (int) ((now - u.created) / Store.DAY) + 1, "balance", u.gold, "jewelBalance", u.jewel,
                "packages", packages(u), "nowDriver", nowDriver(u),
                "share", o("title", "Wala", "content", "Join me on Wala", "share_url", "h5/invite.html?code=" + u.inviteCode,
                        "thumbnail", "")));
        return m;
    }

    /** No recharge paid yet: the first one brings the first-recharge gifts. */
    static boolean firstRecharge(Store.User u) {
        for (Store.Bill b : u.bills) {
            if ("recharge".equals(b.type)) {
                return false;
            }
        }
        return true;
    }

    /** Equipped dress-up goods as InfoDetail.packages / UserDetail.packages read them. */
    static Map<String, Object> packages(Store.User u) {
        Map<String, Object> m = o();
        for (Object[] g : Store.GOODS) {
            String kind = (String) g[2];
            String id = u.equipped.get(kind);
            if (id != null && id.equals(g[0]) && owned(u, id)) {
                String img = kind + "/" + id + ".png";
                m.put(kind, kind.equals("bubble")
                        ? o("_id", id, "text_color", "#ffffff", "usecover_android", img, "usecover_android_ar", img,
                        "usecover_ios", img, "usecover_ios_ar", img)
                        : o("_id", id, "cover", img, "headwearsNew", img, "headwearsSvga", "", "headwearWebp", img));
            }
        }
        return m;
    }

    static Map<String, Object> nowDriver(Store.User u) {
        Object[] v = Store.find(Store.VEHICLES, u.drivingVehicle);
        if (v == null || !owned(u, u.drivingVehicle)) {
            return null;
        }
        return vehicle(v, u.goods.get(u.drivingVehicle), true);
    }

    static Map<String, Object> vehicle(Object[] v, Long expire, boolean driving) {
        String id = (String) v[0];
        return o("vehicle_id", id, "_id", id, "name", v[1], "image", "vehicle/" + id + ".png", "animation_url", id,
                "price", v[2], "valid_time", String.valueOf(v[3]), "renewDay", String.valueOf(v[3]), "grade", 1, "type", 0,
                "v_type", "normal", "buy_type", "gold", "desc", v[1], "desc_color", "#ffffff", "popdesc", v[1],
                "is_drive", driving, "equip", driving ? 1 : 0, "expire_time", expire == null ? 0L : expire);
    }

    static Map<String, Object> gift(Object[] g) {
        String id = (String) g[0];
        return o("_id", id, "id", id, "name", g[1], "cost", g[2], "price", g[2], "charm", g[2], "currencyType", g[3],
                "cover", "gift/" + id + ".png", "animation_url", id, "present_url", "gift/" + id + ".png",
                "type", "normal", "discount", "", "popdesc", g[1], "limit_type", "none", "limit_value", 0, "isCombo", 1,
                "num", 1);
    }

    /** A room as ClanInfo reads it. */
    static Map<String, Object> clan(Store store, Store.Clan c, Store.User viewer) {
        Store.User chief = store.users.get(c.chief);
        String vid = viewer == null ? null : viewer.id;
        long now = System.currentTimeMillis();
        long level = Math.min(10, 1 + c.exp / 1000);
        return o("_id", c.id, "clan_id", c.id, "nick_id", c.nickId, "name", c.name, "desc", c.desc, "clan_info", c.desc,
                "nick_name", c.name, "members_num", String.valueOf(c.members.size()),
                "member_num", String.valueOf(c.members.size()), "limit", "500", "avatar", c.avatar, "lang", c.lang,
                "country", c.country, "country_name", countryName(c.country), "flag", "flag/" + c.country + ".png",
                "greeting", c.greeting, "background_image", skinImage(c), "apply_switch", c.applySwitch,
                "is_following", vid != null && c.followers.contains(vid), "myclan", vid != null && c.members.contains(vid),
                "isStickClan", vid != null && c.stickBy.contains(vid), "canLock", c.lockUntil > now,
                "isLock", !c.lockPassword.isEmpty(), "clanLevel", String.valueOf(level), "levelExp", String.valueOf(c.exp),
                "currentExp", String.valueOf(c.exp % 1000), "nextExp", "1000", "totalGold", String.valueOf(c.exp),
                "onlineNum", String.valueOf(c.online.size()), "liveness_num", String.valueOf(c.online.size()),
                "chief_id", c.chief, "position", c.position(vid), "edit_cost", 0, "dissolve_cost", 0);
    }

    static List<Object> clans(Store store, List<Store.Clan> list, Store.User viewer) {
        List<Object> out = new ArrayList<>();
        for (Store.Clan c : list) {
            out.add(clan(store, c, viewer));
        }
        return out;
    }

    static String skinImage(Store.Clan c) {
        return c.skin.isEmpty() ? c.background : "skin/" + c.skin + ".png";
    }

    static String countryName(String code) {
        for (String[] row : Store.COUNTRIES) {
            if (row[0].equalsIgnoreCase(code)) {
                return row[1];
            }
        }
        return code;
    }

    /** A bill row as the bill screens read it: the sum unsigned, its direction named as the screen names it. */
    static Map<String, Object> bill(Store.Bill b, String in, String out) {
        return o("_id", b.id, "type", b.sum < 0 ? out : in, "sum", String.valueOf(Math.abs(b.sum)), "status", "done",
                "create_time", String.valueOf(b.time), "month", new java.text.SimpleDateFormat("yyyy-MM").format(b.time),
                "sub_title", b.title, "title", b.title, "currency_type", b.currency);
    }

    /** A profile as UserDetail reads it, seen by viewer (may be null). */
    static Map<String, Object> detail(Store store, Store.User u, Store.User viewer) {
        Map<String, Object> m = brief(store, u);
        String vid = viewer == null ? "" : viewer.id;
        Map<String, Object> pk = o();
        for (Map.Entry<String, String> e : u.equipped.entrySet()) {
            if (owned(u, e.getValue())) {
                pk.put(e.getKey(), e.getKey() + "/" + e.getValue() + ".png");
            }
        }
        pk.put("headwearsNew", headwear(u));
        pk.put("headwearsWebp", headwear(u));
        List<Object> album = new ArrayList<>();
        for (String a : u.album) {
            album.add(o("res_id", a, "res_type", a.endsWith(".mp4") ? "video" : "image"));
        }
        List<Object> cars = new ArrayList<>();
        for (Object[] v : Store.VEHICLES) {
            if (owned(u, (String) v[0])) {
                cars.add(vehicle(v, u.goods.get(v[0]), v[0].equals(u.drivingVehicle)));
            }
        }
        List<Object> magic = new ArrayList<>();
        for (Object[] g : Store.MAGIC) {
            Integer lv = u.magicLevel.get(g[0]);
            if (lv != null) {
                magic.add(o("_id", g[0], "name", g[1], "cover", "magic/" + g[0] + ".png", "magic_level", lv));
            }
        }
        Object[] noble = Store.find(Store.NOBLES, u.nobleId);
        Store.User cp = store.users.get(u.cpId);
        m.putAll(o("sid", u.id, "level", o("user_level", u.level(), "sign", u.desc),
                "charm", o("rank", rank(store, "to", u.id), "sign", ""), "riche", o("rank", rank(store, "from", u.id), "sign", ""),
                "charmWeek", String.valueOf(weekTotal(store, "to", u.id)), "richeWeek", String.valueOf(weekTotal(store, "from", u.id)),
                "cp", cp == null ? null : o("_id", cp.id, "nick_name", cp.nick, "avatar", cp.avatar, "headwear", headwear(cp),
                        "level", "1", "day", String.valueOf((System.currentTimeMillis() - cp.created) / Store.DAY + 1)),
                "packages", pk, "album", album, "gift_receive", giftCounts(store, "to", u.id),
                "gift_send", giftCounts(store, "from", u.id), "vehicleList", cars, "user_magic", magic,
                "noble_name", noble != null && u.noble() ? noble[1] : "", "invite_code", u.inviteCode,
                "is_online", u.online ? "online" : "offline", "strangerMsgSwitch", u.switches.getOrDefault("strangerMsgSwitch", "on"),
                "is_friend", u.friends.contains(vid), "is_favorite", viewer != null && viewer.follows.contains(u.id),
                "is_block", viewer != null && viewer.black.contains(u.id), "is_blocked", u.black.contains(vid),
                "is_follow", viewer != null && viewer.follows.contains(u.id), "is_service", false, "is_anchor", false,
                "isCountryClan", false, "liveId", "", "isLiver", "false", "isFollowLiver", "false"));
        return m;
    }

    /** Gifts a user received ("to") or sent ("from"), one entry per gift with its count. */
    static List<Object> giftCounts(Store store, String by, String userId) {
        Map<String, Integer> counts = new java.util.LinkedHashMap<>();
        for (Store.GiftEvent e : store.giftLog) {
            if (userId.equals(by.equals("to") ? e.to : e.from)) {
                counts.merge(e.giftId, e.num, Integer::sum);
            }
        }
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            Object[] g = Store.find(Store.GIFTS, e.getKey());
            g = g != null ? g : Store.find(GoodsApi.FREE_GIFTS, e.getKey());
            if (g != null) {
                Map<String, Object> m = gift(g);
                m.put("count", e.getValue());
                m.put("num", e.getValue());
                list.add(m);
            }
        }
        return list;
    }

    /** 1-based place among all senders ("from") or receivers ("to"), 0 when not ranked. */
    static int rank(Store store, String by, String userId) {
        return Store.ranked(store.giftTotals(by, 0, Long.MAX_VALUE, null)).indexOf(userId) + 1;
    }

    static long weekTotal(Store store, String by, String userId) {
        long now = System.currentTimeMillis();
        return store.giftTotals(by, now - 7 * Store.DAY, Long.MAX_VALUE, null).getOrDefault(userId, 0L);
    }
}

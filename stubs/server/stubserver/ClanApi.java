// Backend stand-in (stub server): rooms (clans): create, edit, detail, home lists, follow, members, applications, lock, skins and room ranks.
package stubserver;

import static stubserver.Http.o;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class ClanApi {
    /** The gold that calling a room's members costs (clan/invite.conf announces it, clan/call charges it). */
    static final long CALL_PRICE = 100;

    private ClanApi() {
    }

    static void register(Map<String, Http.Handler> r) {
        r.put("clan/create", ClanApi::create);
        r.put("clan/save", ClanApi::save);
        r.put("clan/detail", ClanApi::detail);
        r.put("clan/apply", ClanApi::apply);
        r.put("clan/agree", q -> decide(q, true));
        r.put("clan/refuse", q -> decide(q, false));
        r.put("clan/all.apply.refuse", q -> {
            Store.Clan c = q.clan("clan_id", "apply_user_id", "user_id");
            manager(q, c);
            c.applies.clear();
            return o();
        });
        r.put("clan/apply.switch", q -> {
            Store.Clan c = q.clan("clan_id", "user_id");
            manager(q, c);
            c.applySwitch = "on".equals(q.s("switch"));
            return o("apply_switch", c.applySwitch);
        });
        r.put("clan/greeting", q -> {
            Store.Clan c = q.clan("clan_id", "user_id");
            manager(q, c);
            c.greeting = q.s("greeting");
            return o("greeting", c.greeting);
        });
        r.put("clan/promotion", q -> {
            Store.Clan c = q.clan("clan_id");
            chief(q, c);
            String id = q.s("p_user_id");
            if (!c.members.contains(id) || id.equals(c.chief)) {
                throw new Http.Fail("1102", "Not a member of this room");
            }
            c.deputies.add(id);
            return o();
        });
        r.put("clan/demote", q -> {
            Store.Clan c = q.clan("clan_id");
            chief(q, c);
            c.deputies.remove(q.s("d_user_id"));
            return o();
        });
        r.put("clan/kick", q -> {
            Store.Clan c = q.clan("clan_id");
            Store.User me = manager(q, c);
            String id = q.s("kick_user_id");
            if (id.equals(c.chief) || (c.deputies.contains(id) && !me.id.equals(c.chief))) {
                throw new Http.Fail("1103", "You can't remove this member");
            }
            leave(q.store, c, id);
            return o();
        });
        r.put("clan/exit", q -> {
            Store.Clan c = q.clan("clan_id", "user_id");
            Store.User me = q.me();
            if (me.id.equals(c.chief)) {
                throw new Http.Fail("1104", "The owner can't leave; dissolve the room instead");
            }
            leave(q.store, c, me.id);
            return o();
        });
        r.put("clan/dissolve", q -> {
            Store.Clan c = q.clan("clan_id", "user_id");
            chief(q, c);
            for (String id : new ArrayList<>(c.members)) {
                leave(q.store, c, id);
            }
            q.store.clans.remove(c.id);
            return o();
        });
        r.put("clan/follow", q -> {
            Store.Clan c = q.clan("clan_id", "user_id");
            Store.User me = q.me();
            if ("cancel".equals(q.s("action"))) {
                c.followers.remove(me.id);
                me.followClans.remove(c.id);
            } else {
                c.followers.add(me.id);
                me.followClans.add(c.id);
            }
            return o("is_following", c.followers.contains(me.id));
        });
        r.put("clan/stick", q -> {
            Store.Clan c = q.clan("clan_id", "user_id");
            Store.User me = q.me();
            if (!c.stickBy.remove(me.id)) {
                int sticks = 0;
                for (Store.Clan x : q.store.clans.values()) {
                    sticks += x.stickBy.contains(me.id) ? 1 : 0;
                }
                if (sticks >= 3) {
                    throw new Http.Fail("2038", "You can pin at most 3 rooms");
                }
                c.stickBy.add(me.id);
            }
            return o("isStickClan", c.stickBy.contains(me.id));
        });
        r.put("api/my.report.room", q -> {
            Store.Clan c = q.clan("roomId");
            c.reports.add(q.me().id);
            return o();
        });
        r.put("clan/invite.join", q -> {
            Store.Clan c = q.clan("clanId");
            Store.User me = q.me();
            Store.User to = q.user("receiverUserId");
            if (!c.members.contains(me.id)) {
                throw new Http.Fail("1102", "Not a member of this room");
            }
            q.store.things.put("invite" + q.store.nextId(), o("clan_id", c.id, "from", me.id, "to", to.id, "time", System.currentTimeMillis()));
            return o();
        });
        // Below CREATE_LEVEL the answer holds the user's level, which the app shows with its sign-in, recharge and share ways up.
        // The dialog reads the needed level as the two characters after the title's last "到".
        r.put("clan/invite.count", q -> {
            Store.User me = q.me();
            Map<String, Object> m = o("count", invites(q.store, me.id).size());
            int lv = me.level();
            if (lv < CREATE_LEVEL) {
                m.put("level", o("curr_level", String.valueOf(lv), "total_exp", String.valueOf(me.exp),
                        "curr_level_exp", String.valueOf(Store.expFor(lv)), "upgrade_exp", String.valueOf(Store.expFor(CREATE_LEVEL)),
                        "is_signin", String.valueOf(UserApi.signedToday(me)), "title", "到" + String.format(java.util.Locale.ROOT, "%02d", CREATE_LEVEL),
                        "avatar", me.avatar, "signin", "10", "charge", "1", "share", "5"));
            }
            return m;
        });
        r.put("clan/invite.detail", q -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> inv : invites(q.store, q.me().id)) {
                Store.User u = q.store.users.get((String) inv.get("to"));
                if (u != null) {
                    list.add(o("user_id", u.id, "avatar", u.avatar, "nick_name", u.nick, "regist_time", u.created,
                            "isapprove", q.store.clans.containsKey((String) inv.get("clan_id"))
                                    && q.store.clans.get((String) inv.get("clan_id")).members.contains(u.id)));
                }
            }
            return o("totalinvit", String.valueOf(list.size()), "yesdayinvit", "0", "invite_list", list);
        });
        r.put("clan/invite.conf", q -> {
            Store.Clan c = q.store.clans.get(q.me().clanId);
            return o("people", String.valueOf(c == null ? 0 : c.members.size() - 1), "gold", String.valueOf(CALL_PRICE));
        });
        r.put("clan/call", q -> {
            Store.Clan c = q.clan("clan_id", "user_id");
            Store.User me = manager(q, c);
            q.store.pay(me, "gold", -CALL_PRICE, "call", "Room call", "203");
            int called = 0;
            for (String id : c.members) {
                if (!id.equals(me.id)) {
                    // pushed through the IM stand-in, as the app's RongCallMessage ("CR:GroupCall") carries it
                    io.rong.imlib.RongIMClient.getInstance().push(me.id, id, "CR:GroupCall", Main.GSON.toJson(
                            o("clan_id", c.id, "clan_name", c.name, "clan_avatar", c.avatar, "user_id", me.id,
                                    "user_name", me.nick, "content", q.s("num"), "lang", c.lang)));
                    called++;
                }
            }
            return Http.top("msg", "Called " + called + " members");
        });
        // ----- lists -----
        r.put("api/clan.hot", q -> o("list", Views.clans(q.store, Http.page(hot(q.store), q.page(0)), q.meOrNull())));
        r.put("api/found.clan", q -> o("list", Views.clans(q.store, Http.page(hot(q.store), q.page(0)), q.meOrNull())));
        r.put("api/clan.new", q -> {
            List<Store.Clan> all = new ArrayList<>(q.store.clans.values());
            all.sort(Comparator.comparingLong((Store.Clan c) -> c.created).reversed());
            return o("list", Views.clans(q.store, Http.page(all, q.page(0)), q.meOrNull()));
        });
        r.put("api/clan.top", q -> {
            List<Store.Clan> all = new ArrayList<>(q.store.clans.values());
            all.sort(Comparator.comparingLong((Store.Clan c) -> c.exp).reversed());
            return o("list", Views.clans(q.store, all.subList(0, Math.min(3, all.size())), q.meOrNull()));
        });
        r.put("api/found", q -> {
            if ("user".equals(q.s("type"))) {
                return o("list", Http.page(Views.briefs(q.store, usersByLevel(q.store)), q.page(0)));
            }
            return o("list", Views.clans(q.store, Http.page(hot(q.store), q.page(0)), q.meOrNull()));
        });
        r.put("clan/list", q -> {
            String country = q.s("country");
            List<Store.Clan> list = new ArrayList<>();
            for (Store.Clan c : hot(q.store)) {
                if (country.isEmpty() || country.equalsIgnoreCase(c.country)) {
                    list.add(c);
                }
            }
            return o("clans", Views.clans(q.store, Http.page(list, q.page(0)), q.meOrNull()));
        });
        r.put("clan/recommend.list", q -> {
            Store.User me = q.meOrNull();
            List<Store.Clan> list = new ArrayList<>();
            for (Store.Clan c : hot(q.store)) {
                if (me == null || !c.members.contains(me.id)) {
                    list.add(c);
                }
            }
            return o("clans", Views.clans(q.store, Http.page(list, q.page(0)), me));
        });
        r.put("clan/batch", q -> {
            List<Store.Clan> list = new ArrayList<>();
            for (String id : UserApi.ids(q.s("clan_ids"))) {
                if (q.store.clans.containsKey(id)) {
                    list.add(q.store.clans.get(id));
                }
            }
            return o("clans", Views.clans(q.store, list, q.meOrNull()));
        });
        r.put("clan/follow.list", q -> {
            Store.User u = q.user("user_id");
            return o("following_clan", Views.clans(q.store, Http.page(followed(q.store, u), q.page(0)), q.meOrNull()));
        });
        r.put("clan/special", q -> {
            Store.User u = q.user("user_id");
            Map<String, Object> m = o();
            for (Store.Clan c : q.store.clans.values()) {
                if (u.id.equals(c.chief)) {
                    m.put("my_clan", Views.clan(q.store, c, u));
                }
            }
            List<Store.Clan> follow = followed(q.store, u);
            if (!follow.isEmpty()) {
                m.put("following_clan", Views.clans(q.store, follow, u));
            }
            return m;
        });
        r.put("api/country.clan.list", q -> {
            List<Store.Clan> list = new ArrayList<>();
            List<String> seen = new ArrayList<>();
            for (Store.Clan c : hot(q.store)) {
                if (!c.country.isEmpty() && !seen.contains(c.country)) {
                    seen.add(c.country);
                    list.add(c);
                }
            }
            List<Object> out = Views.clans(q.store, list, q.meOrNull());
            for (Object o : out) {
                @SuppressWarnings("unchecked") Map<String, Object> m = (Map<String, Object>) o;
                m.put("isCountryClan", true);
            }
            return o("list", out);
        });
        r.put("clan/country.hot", q -> {
            List<Object> out = new ArrayList<>();
            for (String[] country : Store.COUNTRIES) {
                List<Store.Clan> list = new ArrayList<>();
                for (Store.Clan c : hot(q.store)) {
                    if (country[0].equalsIgnoreCase(c.country) && list.size() < 6) {
                        list.add(c);
                    }
                }
                if (!list.isEmpty()) {
                    out.add(o("country", country[0], "country_name", country[1], "flag", "flag/" + country[0] + ".png",
                            "list", Views.clans(q.store, list, q.meOrNull())));
                }
            }
            return out;
        });
        r.put("clan/country.lang", ClanApi::countries);
        r.put("clan/country.list", ClanApi::countries);
        r.put("api/signup.areaCode", q -> o("areaName", Store.COUNTRIES[0][1], "areaCode", Store.COUNTRIES[0][2],
                "list", areaCodes()));
        // ----- room ranks -----
        r.put("api/chatroom.rank.gold", q -> roomRank(q, "gold"));
        r.put("api/chatroom.rank.jewel", q -> roomRank(q, "jewel"));
        r.put("api/clan.rank.jewel", q -> {
            Store.Clan c = q.clan("clanId");
            long day = Store.startOfDay(System.currentTimeMillis());
            Map<String, Long> totals = jewelTotals(q.store, c.id, day);
            List<Object> list = new ArrayList<>();
            for (String id : Store.ranked(totals)) {
                Store.User u = q.store.users.get(id);
                list.add(o("_id", id, "name", u.nick, "avatar", u.avatar, "level", String.valueOf(u.level()),
                        "jewel", String.valueOf(totals.get(id))));
            }
            long total = 0;
            for (long v : totals.values()) {
                total += v;
            }
            return o("jewel", String.valueOf(total), "residueTime", String.valueOf(day + Store.DAY - System.currentTimeMillis()), "list", list);
        });
        r.put("api/rocket.switch", q -> {
            Store.Clan c = q.store.clans.get(q.s("type"));
            long today = c == null ? 0 : FunApi.giftsToday(q.store, c);
            return o("num", (int) Math.min(Integer.MAX_VALUE, today), "defaultNum", 10000, "isOpen", true);
        });
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> invites(Store store, String from) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> e : store.things.entrySet()) {
            if (e.getKey().startsWith("invite") && from.equals(e.getValue().get("from"))) {
                list.add(e.getValue());
            }
        }
        return list;
    }

    private static Object countries(Http q) {
        List<Object> list = new ArrayList<>();
        for (String[] c : Store.COUNTRIES) {
            list.add(o("country", c[0], "country_name", c[1], "flag", "flag/" + c[0] + ".png", "lang", c[3]));
        }
        return o("list", list);
    }

    private static List<Object> areaCodes() {
        List<Object> list = new ArrayList<>();
        for (String[] c : Store.COUNTRIES) {
            list.add(o("areaName", c[1], "areaCode", c[2], "country", c[0]));
        }
        return list;
    }

    /** Rooms by people in them now, then by gifts sent in them today. */
    static List<Store.Clan> hot(Store store) {
        Map<String, Long> today = store.giftTotals("clan", Store.startOfDay(System.currentTimeMillis()), Long.MAX_VALUE, null);
        List<Store.Clan> all = new ArrayList<>(store.clans.values());
        all.sort(Comparator.comparingInt((Store.Clan c) -> c.online.size()).reversed()
                .thenComparing(c -> -today.getOrDefault(c.id, 0L)));
        return all;
    }

    /** The user level that creating a room asks for. */
    static final int CREATE_LEVEL = 5;

    static List<String> usersByLevel(Store store) {
        List<Store.User> all = new ArrayList<>(store.users.values());
        all.sort(Comparator.comparingLong((Store.User u) -> u.exp).reversed());
        List<String> ids = new ArrayList<>();
        for (Store.User u : all) {
            if (u.visible) {
                ids.add(u.id);
            }
        }
        return ids;
    }

    static Store.User manager(Http q, Store.Clan c) {
        Store.User me = q.me();
        if (!c.manager(me.id)) {
            throw new Http.Fail("1105", "Only the room's managers can do this");
        }
        return me;
    }

    static Store.User chief(Http q, Store.Clan c) {
        Store.User me = q.me();
        if (!me.id.equals(c.chief)) {
            throw new Http.Fail("1105", "Only the room's owner can do this");
        }
        return me;
    }

    static void join(Store store, Store.Clan c, String userId) {
        c.members.add(userId);
        c.applies.remove(userId);
        Store.User u = store.users.get(userId);
        if (u != null && u.clanId.isEmpty()) {
            u.clanId = c.id;
        }
    }

    static void leave(Store store, Store.Clan c, String userId) {
        c.members.remove(userId);
        c.deputies.remove(userId);
        Store.User u = store.users.get(userId);
        if (u != null && c.id.equals(u.clanId)) {
            u.clanId = "";
        }
    }

    private static Object create(Http q) {
        Store.User me = q.me();
        for (Store.Clan c : q.store.clans.values()) {
            if (me.id.equals(c.chief)) {
                throw new Http.Fail("3021", "You already have a room");
            }
        }
        String name = q.s("clan_name");
        if (name.isEmpty()) {
            throw new Http.Fail("1", "Enter the room's name");
        }
        Store.Clan c = new Store.Clan();
        c.id = q.store.nextId();
        c.nickId = "6" + c.id; // the ID that users see: the app searches rooms by IDs that begin with 6
        c.chief = me.id;
        c.name = name;
        c.desc = q.s("clan_declar");
        c.greeting = q.s("greeting");
        c.country = q.s("country", me.country);
        c.lang = me.lang;
        c.avatar = q.files.getOrDefault("avatar", me.avatar);
        q.store.clans.put(c.id, c);
        join(q.store, c, me.id);
        me.clanId = c.id;
        return o("clan_id", c.id);
    }

    private static Object save(Http q) {
        Store.Clan c = q.clan("clan_id");
        manager(q, c);
        c.name = q.s("clan_name", c.name);
        c.desc = q.s("clan_declar", c.desc);
        c.country = q.s("country", c.country);
        if (q.files.containsKey("avatar")) {
            c.avatar = q.files.get("avatar");
        }
        return o("clan_id", c.id);
    }

    /** Room detail; the room may be named by clan_id or, as some callers send it, by user_id. */
    private static Object detail(Http q) {
        Store.Clan c = q.clan("clan_id", "user_id");
        Store.User me = q.meOrNull();
        Map<String, Object> clan = Views.clan(q.store, c, me);
        List<Object> members = new ArrayList<>();
        List<Object> deputies = new ArrayList<>();
        for (String id : c.members) {
            Store.User u = q.store.users.get(id);
            if (u != null && !id.equals(c.chief)) {
                (c.deputies.contains(id) ? deputies : members).add(member(q.store, c, u, 0));
            }
        }
        List<Object> apply = new ArrayList<>();
        if (me != null && c.manager(me.id)) {
            for (Map.Entry<String, Long> e : c.applies.entrySet()) {
                Store.User u = q.store.users.get(e.getKey());
                if (u != null) {
                    apply.add(member(q.store, c, u, e.getValue()));
                }
            }
        }
        Store.User chief = q.store.users.get(c.chief);
        clan.putAll(o("members", members, "deputy_chiefs", deputies, "super_admin", new ArrayList<>(), "apply", apply,
                "chief", chief == null ? null : member(q.store, c, chief, 0)));
        return o("position", c.position(me == null ? null : me.id), "clan", clan);
    }

    /** The rooms the user follows that still stand. */
    static List<Store.Clan> followed(Store store, Store.User u) {
        List<Store.Clan> list = new ArrayList<>();
        for (String id : u.followClans) {
            if (store.clans.containsKey(id)) {
                list.add(store.clans.get(id));
            }
        }
        return list;
    }

    static Map<String, Object> member(Store store, Store.Clan c, Store.User u, long time) {
        return o("_id", u.id, "user_id", u.id, "avatar", u.avatar, "age", u.age(), "nick_name", u.nick, "gender", u.gender,
                "level", u.level(), "position", c.position(u.id), "sign", u.desc, "desc", u.desc,
                "time", String.valueOf(time), "bill", "0", // ClanNormalMemberAdapter prints last_login_time as it comes
                "last_login_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.ROOT).format(u.lastLogin));
    }

    private static Object apply(Http q) {
        Store.Clan c = q.clan("clan_id");
        Store.User me = q.me();
        if (c.members.contains(me.id)) {
            return o("is_join", true);
        }
        if (!me.clanId.isEmpty() && q.store.clans.containsKey(me.clanId)) {
            throw new Http.Fail("2006", "You are already in a room");
        }
        if (c.members.size() >= 500) {
            throw new Http.Fail("2003", "This room is full");
        }
        String inviter = q.s("inviter_id");
        boolean invited = !inviter.isEmpty() && c.members.contains(inviter);
        if (!c.applySwitch || invited) {
            join(q.store, c, me.id);
            return o("is_join", true);
        }
        c.applies.put(me.id, System.currentTimeMillis());
        return o("is_join", false);
    }

    /** Approve or refuse an application: the applicant comes as apply_user_id (or user_id). */
    private static Object decide(Http q, boolean agree) {
        Store.Clan c = q.clan("clan_id");
        Store.User me = manager(q, c);
        String applicant = q.s("apply_user_id", q.s("user_id"));
        if (applicant.equals(me.id) || !c.applies.containsKey(applicant)) {
            throw new Http.Fail("1106", "No such application");
        }
        if (agree) {
            join(q.store, c, applicant);
        } else {
            c.applies.remove(applicant);
        }
        return o();
    }

    private static Map<String, Long> jewelTotals(Store store, String clanId, long from) {
        Map<String, Long> m = new java.util.HashMap<>();
        for (Store.GiftEvent e : store.giftLog) {
            if (e.time >= from && clanId.equals(e.clanId) && "jewel".equals(e.currency)) {
                m.merge(e.from, e.value, Long::sum);
            }
        }
        return m;
    }

    /** Senders ranked by what they gave in this room: type "7Days" the last week, else today. */
    private static Object roomRank(Http q, String currency) {
        Store.Clan c = q.clan("clanId");
        Store.User me = q.meOrNull();
        long now = System.currentTimeMillis();
        long from = "7Days".equals(q.s("type")) ? now - 7 * Store.DAY : Store.startOfDay(now);
        Map<String, Long> totals = new java.util.HashMap<>();
        Map<String, Long> rooms = new java.util.HashMap<>();
        for (Store.GiftEvent e : q.store.giftLog) {
            if (e.time >= from && e.clanId != null && currency.equals(e.currency)) {
                rooms.merge(e.clanId, e.value, Long::sum);
                if (c.id.equals(e.clanId)) {
                    totals.merge(e.from, e.value, Long::sum);
                }
            }
        }
        List<String> roomOrder = Store.ranked(rooms);
        int place = roomOrder.indexOf(c.id);
        long gap = place > 0 ? rooms.get(roomOrder.get(place - 1)) - rooms.get(c.id) : 0;
        List<String> ids = Store.ranked(totals);
        List<Object> list = new ArrayList<>();
        long total = 0;
        for (int i = 0; i < ids.size(); i++) {
            list.add(rankRow(q.store, ids.get(i), totals.get(ids.get(i)), i + 1, currency));
            total += totals.get(ids.get(i));
        }
        Object mine = me == null ? null : rankRow(q.store, me.id, totals.getOrDefault(me.id, 0L), ids.indexOf(me.id) + 1, currency);
        return o("totalGold", String.valueOf(total), "totaljewel", String.valueOf(total), "updateTime", String.valueOf(now),
                "result", "", "mine", mine, "clan", o("rank", place < 0 ? "" : String.valueOf(place + 1), "difference", String.valueOf(gap)),
                "list", list);
    }

    private static Map<String, Object> rankRow(Store store, String id, long value, int rank, String currency) {
        Store.User u = store.users.get(id);
        return o("userId", id, "nickName", u.nick, "avatar", u.avatar, "gender", u.gender, "age", u.age(), "level", u.level(),
                currency, String.valueOf(value), "headwear", Views.headwear(u), "specialNum", u.specialNum, "is_vip", u.vip(),
                "rank", String.valueOf(rank), "difference", "0");
    }
}

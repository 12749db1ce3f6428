// Backend stand-in (stub server): ranks, wheels, red packets, treasure boxes, slot machine, mentor, CP, radio, posts, videos, games and room entry.
package stubserver;

import static stubserver.Http.o;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class FunApi {
    private FunApi() {
    }

    /** Seed: radio stations, their kinds and countries (no app action creates them). */
    static final String[][] RADIOS = {{"r1", "Morning talk", "talk", "SA"}, {"r2", "Classic songs", "music", "EG"}, {"r3", "News hour", "news", "US"}};
    static final String[][] RADIO_TYPES = {{"talk", "Talk"}, {"music", "Music"}, {"news", "News"}};
    /** Seed: the game catalogue. */
    static final String[][] GAMES = {{"1", "Ludo"}, {"2", "Dominoes"}, {"3", "Quiz"}};
    /** Seed: mic expressions. */
    static final String[] EXPRESSIONS = {"laugh", "cry", "clap", "heart"};
    /** Treasure box levels: room gift value needed today, and the gold each opener gets. */
    static final long[] BOX_EXP = {10000, 50000, 100000};
    static final int[] BOX_GOLD = {20, 100, 300};
    /** The slot machine's cost of one spin at a bet of 1. */
    static final int SLOT_COST = 10;

    /** The room's gifts today, which fill its treasure box and earn its red packet. */
    static long giftsToday(Store store, Store.Clan c) {
        return store.giftTotals("clan", Store.startOfDay(System.currentTimeMillis()), Long.MAX_VALUE, c.id).getOrDefault(c.id, 0L);
    }

    /** The treasure box levels that the room's gifts today reach. */
    static int boxLevel(long exp) {
        int level = 0;
        while (level < BOX_EXP.length && exp >= BOX_EXP[level]) {
            level++;
        }
        return level;
    }

    /** A gift in the room tells everyone in it the box's progress (TB:AddExp), and one that fills a box level the
     *  level (TB:TreasureBox), as ChatRoomAddExpMessage and ChatRoomTreasureBoxMessage read them. */
    static void boxReached(Store store, Store.Clan c, Store.User giver, long before) {
        long after = giftsToday(store, c);
        int level = boxLevel(after);
        for (String id : c.online) {
            io.rong.imlib.RongIMClient.getInstance().pushInRoom(c.id, giver.id, id, "TB:AddExp", Main.GSON.toJson(o("clan_id", c.id,
                    "newExp", String.valueOf(after), "newLevel", String.valueOf(level))));
        }
        for (int i = boxLevel(before); i < level; i++) {
            for (String id : c.online) {
                io.rong.imlib.RongIMClient.getInstance().pushInRoom(c.id, giver.id, id, "TB:TreasureBox", Main.GSON.toJson(o("level", String.valueOf(i + 1),
                        "userId", giver.id, "user", o("id", giver.id, "name", giver.nick, "portrait", giver.avatar.isEmpty() ? "box/giver.png" : giver.avatar))));
            }
        }
    }

    static void register(Map<String, Http.Handler> r) {
        Main.registerFiles(r);
        registerRanks(r);
        registerRoom(r);
        registerSocial(r);
        registerMisc(r);
    }

    // ---------- ranks (all computed from the gift log and the users' experience) ----------
    static void registerRanks(Map<String, Http.Handler> r) {
        r.put("api/rank.catalogue", q -> {
            long now = System.currentTimeMillis();
            return o("desc", "", "charm", top3(userRows(q.store, q.store.giftTotals("to", Store.startOfDay(now), Long.MAX_VALUE, null))),
                    "riche", top3(userRows(q.store, q.store.giftTotals("from", Store.startOfDay(now), Long.MAX_VALUE, null))),
                    "person", top3(userRows(q.store, levels(q.store))), "clan", top3(clanRows(q.store)),
                    "magic", top3(userRows(q.store, magicTotals(q.store, ""))));
        });
        r.put("api/leader_board", q -> {
            long[] span = span(q.s("time"));
            String by = "charm".equals(q.s("type")) ? "to" : "from";
            return board(q, userRows(q.store, q.store.giftTotals(by, span[0], span[1], null)));
        });
        r.put("api/rank.person", q -> board(q, userRows(q.store, levels(q.store))));
        r.put("api/rank.clan", q -> {
            Store.User me = q.meOrNull();
            List<Map<String, Object>> rows = clanRows(q.store);
            Object mine = null;
            for (Map<String, Object> row : rows) {
                if (me != null && row.get("_id").equals(me.clanId)) {
                    mine = row;
                }
            }
            return o("mine", mine, "list", Http.page(rows, q.page(0))); // the user's own room, none without one
        });
        r.put("api/rank.magic", q -> board(q, userRows(q.store, magicTotals(q.store, q.s("magic")))));
        r.put("api/cp_rank", q -> {
            long[] span = span(q.s("time"));
            List<Object> list = new ArrayList<>();
            Map<String, Long> pairs = cpPairs(q.store, span[0], span[1]);
            for (String pair : Store.ranked(pairs)) {
                String[] ids = pair.split("/");
                list.add(o("user1", cpUser(q.store.users.get(ids[0])), "user2", cpUser(q.store.users.get(ids[1])),
                        "score", String.valueOf(pairs.get(pair))));
            }
            return Http.top("data", list);
        });
        r.put("api/my.cp", q -> {
            Store.User me = q.me();
            Map<String, Long> pairs = cpPairs(q.store, 0, Long.MAX_VALUE);
            List<Object> list = new ArrayList<>();
            for (String pair : Store.ranked(pairs)) {
                String[] ids = pair.split("/");
                String other = ids[0].equals(me.id) ? ids[1] : ids[1].equals(me.id) ? ids[0] : null;
                Store.User u = other == null ? null : q.store.users.get(other);
                if (u != null) {
                    list.add(o("_id", u.id, "nick_name", u.nick, "avatar", u.avatar, "level", String.valueOf(pairs.get(pair) / 1000 + 1),
                            "day", String.valueOf((System.currentTimeMillis() - u.created) / Store.DAY + 1)));
                }
            }
            return Http.top("id", me.id, "name", me.nick, "avatar", me.avatar, "data", Http.page(list, q.page(0)));
        });
    }

    /** today / this (week) / last (week) / thismonth / lastmonth, as [from, to). */
    static long[] span(String time) {
        long now = System.currentTimeMillis();
        long day = Store.startOfDay(now);
        java.time.LocalDate d = java.time.Instant.ofEpochMilli(now).atZone(java.time.ZoneOffset.UTC).toLocalDate();
        long week = day - (d.getDayOfWeek().getValue() - 1) * Store.DAY;
        long month = day - (d.getDayOfMonth() - 1) * Store.DAY;
        long lastMonth = d.withDayOfMonth(1).minusMonths(1).atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toEpochMilli();
        switch (time == null ? "" : time) {
            case "today":
                return new long[]{day, Long.MAX_VALUE};
            case "last":
                return new long[]{week - 7 * Store.DAY, week};
            case "thismonth":
            case "thisMonth":
                return new long[]{month, Long.MAX_VALUE};
            case "lastmonth":
                return new long[]{lastMonth, month};
            default:
                return new long[]{week, Long.MAX_VALUE};
        }
    }

    static Map<String, Long> levels(Store store) {
        Map<String, Long> m = new HashMap<>();
        for (Store.User u : store.users.values()) {
            m.put(u.id, u.exp);
        }
        return m;
    }

    /** Magic levels by user: of the one spell the board names, or of all spells. */
    static Map<String, Long> magicTotals(Store store, String magic) {
        Map<String, Long> m = new HashMap<>();
        for (Store.User u : store.users.values()) {
            long sum = 0;
            for (Map.Entry<String, Integer> lv : u.magicLevel.entrySet()) {
                sum += magic.isEmpty() || magic.equals(lv.getKey()) ? lv.getValue() : 0;
            }
            if (sum > 0) {
                m.put(u.id, sum);
            }
        }
        return m;
    }

    /** Gift value exchanged between two users, keyed "a/b" with a < b. */
    static Map<String, Long> cpPairs(Store store, long from, long to) {
        Map<String, Long> m = new HashMap<>();
        for (Store.GiftEvent e : store.giftLog) {
            if (e.time >= from && e.time < to && e.from != null && !e.from.equals(e.to)) { // a spell's charm has no sender
                String key = e.from.compareTo(e.to) < 0 ? e.from + "/" + e.to : e.to + "/" + e.from;
                m.merge(key, e.value, Long::sum);
            }
        }
        return m;
    }

    static Map<String, Object> cpUser(Store.User u) {
        return o("_id", u.id, "nick_name", u.nick, "avatar", u.avatar);
    }

    static List<Map<String, Object>> userRows(Store store, Map<String, Long> totals) {
        List<Map<String, Object>> rows = new ArrayList<>();
        int rank = 0;
        for (String id : Store.ranked(totals)) {
            Store.User u = store.users.get(id);
            if (u == null) {
                continue;
            }
            rows.add(o("_id", u.id, "name", u.nick, "avatar", u.avatar, "gender", u.gender, "level", String.valueOf(u.level()),
                    "score", String.valueOf(totals.get(id)), "exp", String.valueOf(u.exp), "rank", rank++,
                    "isVip", u.vip(), "headwearsWebp", Views.headwear(u), "specialNum", u.specialNum, "medals", new ArrayList<>()));
        }
        for (int i = 0; i < rows.size(); i++) { // the gap to the place above; the first place's lead over the second
            long other = i > 0 ? totals.get(rows.get(i - 1).get("_id")) : rows.size() > 1 ? totals.get(rows.get(1).get("_id")) : 0;
            rows.get(i).put("distance", String.valueOf(Math.abs(other - totals.get(rows.get(i).get("_id")))));
        }
        return rows;
    }

    static List<Map<String, Object>> clanRows(Store store) {
        List<Store.Clan> all = new ArrayList<>(store.clans.values());
        all.sort(Comparator.comparingLong((Store.Clan c) -> c.exp).reversed());
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.Clan c : all) {
            rows.add(o("_id", c.id, "name", c.name, "avatar", c.avatar, "level", String.valueOf(Math.min(10, 1 + c.exp / 1000)),
                    "score", String.valueOf(c.exp), "exp", String.valueOf(c.exp), "rank", rows.size()));
        }
        return rows;
    }

    static List<Map<String, Object>> top3(List<Map<String, Object>> rows) {
        return rows.subList(0, Math.min(3, rows.size()));
    }

    /** A board page with the caller's own row ("mine"); ranks count from 0, and 1000 means unranked. */
    static Object board(Http q, List<Map<String, Object>> rows) {
        Store.User me = q.meOrNull();
        Object mine = null;
        for (Map<String, Object> row : rows) {
            if (me != null && me.id.equals(row.get("_id"))) {
                mine = row;
            }
        }
        if (mine == null && me != null) {
            mine = o("_id", me.id, "name", me.nick, "avatar", me.avatar, "gender", me.gender, "level", String.valueOf(me.level()), "score", "0", "rank", 1000);
        }
        return o("mine", mine, "list", Http.page(rows, q.page(0)));
    }

    // ---------- rooms: entry, lock, wheels, red packets, treasure boxes ----------
    static void registerRoom(Map<String, Http.Handler> r) {
        r.put("api/chatroom.enter", q -> {
            Store.Clan c = q.clan("clanId");
            Store.User me = q.me();
            if (c.kicked.getOrDefault(me.id, 0L) > System.currentTimeMillis()) {
                throw new Http.Fail("3003", "You were put out of this room; try again later");
            }
            if (!c.lockPassword.isEmpty() && !c.manager(me.id) && !q.session.id.equals(q.store.things.getOrDefault("unlock" + c.id + me.id, o()).get("s"))) {
                return Http.top("code", 3000, "msg", "This room is locked", "data", o("enterNewChatRoom", "on"));
            }
            return o("enterNewChatRoom", "on");
        });
        r.put("api/chatroom.lock.verify", q -> {
            Store.Clan c = q.clan("clanId");
            Store.User me = q.me();
            if (!c.lockPassword.equals(q.s("password"))) {
                throw new Http.Fail("2114", "Wrong password");
            }
            q.store.things.put("unlock" + c.id + me.id, o("s", q.session.id));
            return o("enterNewChatRoom", "on");
        });
        r.put("api/chatroom.lock.use", q -> {
            Store.Clan c = q.clan("clanId");
            ClanApi.manager(q, c);
            if ("lock".equals(q.s("type"))) {
                if (c.lockUntil < System.currentTimeMillis()) {
                    c.lockPassword = "";
                    throw new Http.Fail("2111", "The room lock has expired; buy one first");
                }
                if (q.s("password").isEmpty()) {
                    throw new Http.Fail("1", "Enter a password");
                }
                c.lockPassword = q.s("password");
            } else {
                c.lockPassword = "";
            }
            return o("isLock", !c.lockPassword.isEmpty());
        });
        r.put("api/chatroom.join", q -> {
            Store.Clan c = q.clan("clanId");
            c.online.add(q.me().id);
            return o("onlineNum", c.online.size());
        });
        r.put("api/chatroom.signout", q -> {
            Store.Clan c = q.clan("clanId");
            Store.User me = q.me();
            c.online.remove(me.id);
            for (int i = 0; i < c.mic.length; i++) {
                if (me.id.equals(c.mic[i])) {
                    c.mic[i] = null;
                    c.micStatus[i] = c.micStatus[i] == 3 ? 3 : 0;
                }
            }
            return o("onlineNum", c.online.size());
        });
        r.put("api/chatroom.mic.status", q -> {
            Store.Clan c = q.clan("chatroom_id");
            List<Object> seats = new ArrayList<>();
            long now = System.currentTimeMillis();
            for (int i = 0; i < c.mic.length; i++) {
                Store.User u = q.store.users.get(c.mic[i]);
                Map<String, Object> seat = o("index", i, "status", c.micStatus[i]);
                if (u != null) {
                    Map<String, Object> user = Views.brief(q.store, u);
                    user.put("position", c.position(u.id));
                    user.put("inSilence", String.valueOf(c.silenced.getOrDefault(u.id, 0L) > now));
                    seat.put("user", user);
                }
                seats.add(seat);
            }
            return o("micstatus", seats);
        });
        r.put("api/chatroom.mic.change", FunApi::changeMic);
        r.put("api/chatroom.banned", q -> {
            Store.Clan c = q.clan("chatroomId");
            ClanApi.manager(q, c);
            Store.User u = q.user("userId");
            int minute = q.i("minute", 60);
            c.silenced.put(u.id, System.currentTimeMillis() + minute * 60000L);
            return o("minute", String.valueOf(minute), "nickname", u.nick);
        });
        r.put("api/chatroom.banned.remove", q -> {
            Store.Clan c = q.clan("chatroomId");
            ClanApi.manager(q, c);
            Store.User u = q.user("userId");
            c.silenced.remove(u.id);
            return o("nickname", u.nick);
        });
        r.put("api/chatroom.banned.query", q -> {
            Store.Clan c = q.clan("chatroomId");
            Store.User u = q.user("userId");
            long left = c.silenced.getOrDefault(u.id, 0L) - System.currentTimeMillis();
            return o("status", left > 0 ? String.valueOf((left + 59999) / 60000) : "0");
        });
        r.put("api/chatroom.kickout", q -> {
            Store.Clan c = q.clan("chatroom_id");
            Store.User me = ClanApi.manager(q, c);
            Store.User u = q.user("user_id");
            if (u.id.equals(c.chief) || (c.deputies.contains(u.id) && !me.id.equals(c.chief))) {
                throw new Http.Fail("1103", "You can't put this user out");
            }
            c.online.remove(u.id);
            for (int i = 0; i < c.mic.length; i++) {
                if (u.id.equals(c.mic[i])) {
                    c.mic[i] = null;
                    c.micStatus[i] = 0;
                }
            }
            c.kicked.put(u.id, System.currentTimeMillis() + 3600000L);
            return o("nickname", u.nick);
        });
        r.put("api/zego.kickout", q -> {
            Store.Clan c = q.clan("room_id");
            ClanApi.manager(q, c);
            return o("user_ids", q.s("user_ids"));
        });
        // world messages cost 100 gold each (VIP members pay nothing)
        r.put("api/world.news", q -> {
            Store.User me = q.me();
            return o("type", me.vip() ? "free" : "gold", "num", me.vip() ? "0" : "100");
        });
        r.put("api/chatroom.global", q -> {
            Store.User me = q.me();
            if (!me.vip()) {
                q.store.pay(me, "gold", -100, "world", "World message");
            }
            return o("balance", String.valueOf(me.gold));
        });
        r.put("api/my.mic.record", q -> {
            Store.User me = q.me();
            q.store.things.put("mic" + me.id, o("type", q.s("mic_type"), "time", System.currentTimeMillis()));
            return o();
        });
        r.put("api/invite/chatroom.users", q -> {
            Store.Clan c = q.store.clans.get(q.s("clan_id"));
            List<String> ids = UserApi.ids(q.s("user_ids"));
            if (ids.isEmpty() && c != null) {
                ids.addAll(c.online);
            }
            List<Object> users = Views.briefs(q.store, ids);
            for (Object o : users) {
                @SuppressWarnings("unchecked") Map<String, Object> m = (Map<String, Object>) o;
                int seat = c == null ? -1 : java.util.Arrays.asList(c.mic).indexOf(m.get("_id"));
                m.put("index", seat);
                m.put("isOnMic", seat >= 0);
                if (seat >= 0) {
                    m.put("user", Views.brief(q.store, q.store.users.get((String) m.get("_id"))));
                }
            }
            return o("users", users);
        });
        r.put("api/chatroom.expression.list", q -> {
            List<Object> list = new ArrayList<>();
            for (String e : EXPRESSIONS) {
                list.add(o("_id", e, "desc", e, "image", "expression/" + e + ".png", "image_gif", "expression/" + e + ".png"));
            }
            return o("list", list);
        });
        r.put("api/chatroom.send.luckynumber", q -> {
            q.me();
            int n = q.store.random.nextInt(1000);
            return Http.top("msg", "Lucky number " + n, "data", o("lucky_number", String.valueOf(n)));
        });
        r.put("api/chatroom.luckywheel.info", q -> {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < Store.WHEEL_PRIZES.length; i++) {
                int p = Store.WHEEL_PRIZES[i];
                list.add(o("reward_id", String.valueOf(i), "type", p == 0 ? "none" : "gold", "desc", p + " gold",
                        "image", "wheel/" + i + ".png", "position", String.valueOf(i), "hint_info", p == 0 ? "Try again" : "You won " + p + " gold"));
            }
            return o("gold", String.valueOf(Store.WHEEL_COST), "list", list);
        });
        r.put("api/chatroom.luckywheel.send", q -> {
            Store.User me = q.me();
            q.store.pay(me, "gold", -Store.WHEEL_COST, "wheel", "Lucky wheel");
            int pos = q.store.random.nextInt(Store.WHEEL_PRIZES.length);
            q.store.pay(me, "gold", Store.WHEEL_PRIZES[pos], "wheel", "Lucky wheel prize");
            Store.Clan c = q.store.clans.get(q.s("clan_id"));
            if (c != null) {
                c.exp += Store.WHEEL_COST;
            }
            return o("position", pos, "gold", Store.WHEEL_PRIZES[pos]);
        });
        // multi-player wheel: players pay the admission into a pot, one of them takes it
        r.put("api/new.mp.wheel.create", q -> {
            if ("GET".equals(q.method)) {
                return o("admission", new String[]{"100", "500", "1000"}, "max", new String[]{"4", "6", "8"});
            }
            Store.Clan c = q.clan("roomId");
            Store.User me = ClanApi.manager(q, c);
            Map<String, Object> w = wheel(q.store, c.id);
            if (w != null && !"end".equals(w.get("status"))) {
                throw new Http.Fail("2007", "A wheel is already running in this room");
            }
            int admission = Math.max(0, q.i("admission", 100));
            w = o("gameId", q.store.nextId(), "roomId", c.id, "status", "start", "admission", String.valueOf(admission),
                    "max", String.valueOf(Math.max(2, q.i("max", 6))), "creator", me.id, "players", new ArrayList<String>());
            // the app sends selfJoin 0 when its "join it myself" box is ticked (MPWheelModelImpl)
            if (q.i("selfJoin", 0) == 0) {
                if (me.gold < admission) {
                    throw new Http.Fail("2008", "Not enough gold to join");
                }
                joinWheel(q.store, w, me);
            }
            q.store.things.put("wheel" + c.id, w);
            pushWheel(q.store, w, me.id, wheelView(q.store, w));
            return o("gameId", w.get("gameId"));
        });
        r.put("api/new.mp.wheel.join", q -> {
            Map<String, Object> w = runningWheel(q);
            joinWheel(q.store, w, q.me());
            pushWheel(q.store, w, q.me().id, wheelView(q.store, w));
            return wheelView(q.store, w);
        });
        r.put("api/new.mp.wheel.dissolution", q -> {
            Map<String, Object> w = runningWheel(q);
            Store.User me = q.me();
            if (!me.id.equals(w.get("creator"))) {
                throw new Http.Fail("1105", "Only the creator can do this");
            }
            for (String id : players(w)) {
                q.store.pay(q.store.users.get(id), "gold", Long.parseLong((String) w.get("admission")), "wheel", "Wheel refund");
            }
            w.put("status", "end");
            return o();
        });
        r.put("api/new.mp.wheel.start", q -> {
            Map<String, Object> w = runningWheel(q);
            if (!q.me().id.equals(w.get("creator"))) {
                throw new Http.Fail("1105", "Only the creator can do this");
            }
            List<String> players = players(w);
            if (players.size() < 2) {
                throw new Http.Fail("2009", "At least two players are needed");
            }
            String winner = players.get(q.store.random.nextInt(players.size()));
            long pot = Long.parseLong((String) w.get("admission")) * players.size();
            // the winner takes nine tenths of the pot, as the app's winner dialog says
            q.store.pay(q.store.users.get(winner), "gold", pot * 9 / 10, "wheel", "Wheel pot");
            // the room's members see the wheel turn: it drops the others one by one, in a random order
            List<String> losers = new ArrayList<>(players);
            losers.remove(winner);
            java.util.Collections.shuffle(losers, q.store.random);
            Map<String, Object> spin = wheelView(q.store, w);
            spin.put("status", "process");
            spin.put("winUser", winner);
            spin.put("loseUsers", losers);
            pushWheel(q.store, w, winner, spin);
            // decided and paid at once: the room can make its next wheel
            w.put("status", "end");
            w.put("winner", winner);
            return o("winner", winner, "totalGold", pot);
        });
        r.put("api/new.mp.wheel.info", q -> {
            Map<String, Object> w = wheel(q.store, q.s("roomId"));
            // an ended wheel is none: the room can make the next one
            return w == null || "end".equals(w.get("status")) ? o() : wheelView(q.store, w);
        });
        // red packets: a room whose gifts today pass 10000 gold gets one packet of a tenth of it
        r.put("api/chatroom.redPacket.trigger", q -> {
            Store.Clan c = q.clan("clanId");
            q.me();
            long today = giftsToday(q.store, c);
            String key = "packet" + c.id + "/" + Store.startOfDay(System.currentTimeMillis());
            if (today < 10000) {
                throw new Http.Fail("2101", "The room has not earned a red packet yet");
            }
            if (!q.store.things.containsKey(key)) {
                q.store.things.put(key, o("id", key, "gold", today / 10, "left", today / 10, "count", 10L, "got", new LinkedHashMap<String, Long>()));
            }
            return o("redPacketId", key);
        });
        r.put("api/chatroom.redPacket.info", q -> packetView(q, packet(q), false));
        r.put("api/chatroom.redPacket.get", q -> packetView(q, packet(q), true));
        // treasure boxes: levels reached by the room's gifts today
        r.put("api/treasureBox.getFlag", q -> o("flag", "1"));
        r.put("api/treasureBox.getClanTreasureBoxInfo", q -> {
            Store.Clan c = q.clan("clan_id");
            long exp = giftsToday(q.store, c);
            int level = boxLevel(exp);
            Map<String, Object> data = o("level", level, "exp", (int) Math.min(Integer.MAX_VALUE, exp),
                    "lv1", (int) BOX_EXP[0], "lv2", (int) BOX_EXP[1], "lv3", (int) BOX_EXP[2]);
            Map<String, Long> givers = new HashMap<>();
            for (Store.GiftEvent e : q.store.giftLog) {
                if (c.id.equals(e.clanId) && e.time >= Store.startOfDay(System.currentTimeMillis())) {
                    givers.merge(e.from, e.value, Long::sum);
                }
            }
            List<String> top = Store.ranked(givers);
            for (int i = 0; i < Math.min(3, top.size()); i++) {
                Store.User u = q.store.users.get(top.get(i));
                data.put("superWinner" + (i + 1), o("avatar", u.avatar, "user_name", u.nick));
            }
            Map<String, Object> rewar = o();
            for (int i = 0; i < 3; i++) {
                List<Object> items = new ArrayList<>();
                // the box screen shows five prize slots a level: each holds the level's gold, which every opener gets
                for (int sort = 1; sort <= 5; sort++) {
                    items.add(o("sort", sort, "level", i + 1, "type", "bill", "image", "box/gold.png", "cover", "box/gold.png", "num", BOX_GOLD[i]));
                }
                rewar.put("lv" + (i + 1), items);
            }
            data.put("rewar", rewar);
            return Http.top("data", data);
        });
        r.put("api/treasureBox.open", q -> {
            Store.Clan c = q.clan("clan_id");
            Store.User me = q.me();
            int level = q.i("level", 1);
            long exp = giftsToday(q.store, c);
            if (level < 1 || level > 3 || exp < BOX_EXP[level - 1]) {
                throw new Http.Fail("2201", "This box is not open yet");
            }
            String key = "box" + c.id + "/" + level + "/" + me.id + "/" + Store.startOfDay(System.currentTimeMillis());
            if (q.store.things.containsKey(key)) {
                throw new Http.Fail("2202", "Already received");
            }
            q.store.things.put(key, o());
            q.store.pay(me, "gold", BOX_GOLD[level - 1], "box", "Treasure box level " + level);
            return Http.top("data", o("sort", 1, "level", level, "type", "bill", "num", BOX_GOLD[level - 1], "day", 0, "image", "box/gold.png"));
        });
        // slot machine: bet in gold (or jewel), three reels, a pair pays double, three of a kind pays x10
        r.put("api/slot.machine.info", q -> slot(q, q.me(), null));
        r.put("api/slot.machine.spin", q -> {
            Store.User me = q.me();
            // the app's pages send "gold" or "diamond", and a bet of 1 to 10 times the cost that the info announces
            String cur = "diamond".equals(q.s("type")) ? "jewel" : "gold";
            int bet = SLOT_COST * Math.max(1, q.i("bet", 1));
            q.store.pay(me, cur, -bet, "slot", "Slot machine");
            Store.Random3 reels = new Store.Random3(q.store.random);
            long win = reels.a == reels.b && reels.b == reels.c ? bet * 10L : reels.a == reels.b || reels.b == reels.c || reels.a == reels.c ? bet * 2L : 0;
            q.store.pay(me, cur, win, "slot", "Slot machine win");
            Map<String, Object> m = slot(q, me, String.valueOf(win));
            m.put("results", new int[]{reels.a, reels.b, reels.c});
            return m;
        });
    }

    @SuppressWarnings("unchecked")
    static List<String> players(Map<String, Object> w) {
        return (List<String>) w.get("players");
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> wheel(Store store, String roomId) {
        return store.things.get("wheel" + roomId);
    }

    static Map<String, Object> runningWheel(Http q) {
        Map<String, Object> w = wheel(q.store, q.s("roomId"));
        if (w == null || !w.get("gameId").equals(q.s("gameId")) || !"start".equals(w.get("status"))) {
            throw new Http.Fail("2006", "No such wheel");
        }
        return w;
    }

    static void joinWheel(Store store, Map<String, Object> w, Store.User me) {
        List<String> players = players(w);
        if (players.contains(me.id)) {
            throw new Http.Fail("2004", "Already joined");
        }
        if (players.size() >= Integer.parseInt((String) w.get("max"))) {
            throw new Http.Fail("2005", "The wheel is full");
        }
        store.pay(me, "gold", -Long.parseLong((String) w.get("admission")), "wheel", "Wheel admission", "2008");
        players.add(me.id);
    }

    /** Tells the wheel's room's members of it (CR:NewMPWheel): a made or joined wheel is still "start", so they see it
     *  running; a started one is "process", with its losers and winner, so it turns. */
    static void pushWheel(Store store, Map<String, Object> w, String senderId, Map<String, Object> view) {
        Store.Clan c = store.clans.get((String) w.get("roomId"));
        for (String id : c == null ? new ArrayList<String>() : c.online) {
            io.rong.imlib.RongIMClient.getInstance().pushInRoom(c.id, senderId, id, "CR:NewMPWheel", Main.GSON.toJson(view));
        }
    }

    static Map<String, Object> wheelView(Store store, Map<String, Object> w) {
        List<Object> list = new ArrayList<>();
        for (String id : players(w)) {
            Store.User u = store.users.get(id);
            list.add(o("id", u.id, "_id", u.id, "avatar", u.avatar, "nick_name", u.nick, "name", u.nick, "image", u.avatar));
        }
        long pot = Long.parseLong((String) w.get("admission")) * list.size();
        return o("gameId", w.get("gameId"), "roomId", w.get("roomId"), "status", w.get("status"), "admission", w.get("admission"),
                "max", w.get("max"), "currentNum", String.valueOf(list.size()), "totalGold", String.valueOf(pot),
                "winner", w.get("winner"), "list", list);
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> packet(Http q) {
        Map<String, Object> p = q.store.things.get(q.s("redPacketId"));
        if (p == null || !p.containsKey("got")) {
            throw new Http.Fail("2102", "No such red packet");
        }
        return p;
    }

    @SuppressWarnings("unchecked")
    static Object packetView(Http q, Map<String, Object> p, boolean draw) {
        Store.User me = q.me();
        Map<String, Long> got = (Map<String, Long>) p.get("got");
        long count = (Long) p.get("count");
        if (draw && !got.containsKey(me.id) && got.size() >= count) {
            throw new Http.Fail("2009", "All red packets are taken");
        }
        if (draw && !got.containsKey(me.id) && got.size() < count) {
            long left = (Long) p.get("left");
            long share = got.size() == count - 1 ? left : Math.min(left, 1 + q.store.random.nextInt((int) Math.max(1, 2 * left / (count - got.size()))));
            got.put(me.id, share);
            p.put("left", left - share);
            q.store.pay(me, "gold", share, "redpacket", "Red packet");
        }
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, Long> e : got.entrySet()) {
            Store.User u = q.store.users.get(e.getKey());
            list.add(o("_id", u.id, "nick_name", u.nick, "avatar", u.avatar, "gold", String.valueOf(e.getValue())));
        }
        String status = got.containsKey(me.id) ? "got" : got.size() >= count ? "end" : "process";
        return o("status", status, "gold", String.valueOf(got.getOrDefault(me.id, 0L)), "totalCount", String.valueOf(count),
                "gotCount", String.valueOf(got.size()), "list", list);
    }

    static Map<String, Object> slot(Http q, Store.User me, String result) {
        return o("cost", String.valueOf(SLOT_COST), "goldBalance", String.valueOf(me.gold), "diamondBalance", String.valueOf(me.jewel),
                "resultGold", result == null ? "0" : result, "doubleTimes", 0, "currentEnergy", 0, "totalEnergy", 100, "countDown", 0L);
    }

    /**
     * One seat change: change is the new status (0 empty, 1 taken, 2 muted, 3 banned, 4 closed), user_id
     * who sits there afterwards (empty for nobody). Users move themselves; anything else needs a manager.
     */
    static Object changeMic(Http q) {
        Store.Clan c = q.clan("chatroom_id");
        Store.User me = q.me();
        int index = q.i("index", -1);
        int change = q.i("change", -1);
        if (index < 0 || index >= c.mic.length || change < 0 || change > 4) {
            throw new Http.Fail("1", "Wrong seat or status");
        }
        String userId = q.s("user_id");
        String sitting = c.mic[index];
        boolean self = (userId.isEmpty() ? me.id.equals(sitting) : userId.equals(me.id)) && change != 4
                && (change != 3 || c.micStatus[index] == 3);
        if (!self && !c.manager(me.id)) {
            throw new Http.Fail("1105", "Only the room's managers can do this");
        }
        if (!userId.isEmpty()) {
            if (!q.store.users.containsKey(userId)) {
                throw new Http.Fail("1004", "No such user");
            }
            if (sitting != null && !sitting.equals(userId)) {
                throw new Http.Fail("2020", "This seat is taken");
            }
            if (c.micStatus[index] == 4 && !c.manager(me.id)) {
                throw new Http.Fail("2021", "This seat is closed");
            }
            for (int i = 0; i < c.mic.length; i++) {
                if (userId.equals(c.mic[i]) && i != index) {
                    c.mic[i] = null;
                    c.micStatus[i] = c.micStatus[i] == 3 ? 3 : 0;
                }
            }
        }
        c.mic[index] = userId.isEmpty() || change == 0 || change == 4 ? null : userId;
        c.micStatus[index] = change;
        return o("index", index, "status", change);
    }

    // ---------- mentor, posts, videos, radio, games, rob chat ----------
    static void registerSocial(Map<String, Http.Handler> r) {
        r.put("api/mentor/random", q -> {
            Store.User me = q.me();
            boolean masters = "master".equals(q.s("type"));
            List<Object> list = new ArrayList<>();
            for (Store.User u : q.store.users.values()) {
                if (u != me && (masters ? u.level() >= 10 : u.level() < 10 && u.mentorId.isEmpty()) && list.size() < 20) {
                    list.add(o("_id", u.id, "nick_name", u.nick, "avatar", u.avatar, "gender", u.gender, "level", u.level()));
                }
            }
            return o("list", list);
        });
        r.put("api/mentor.apply", q -> {
            Store.User me = q.me();
            Store.User to = q.user("to_userid");
            String action = q.s("action", "build");
            boolean meApprentice = "apprentice".equals(q.s("type"));
            Store.User master = meApprentice ? to : me;
            Store.User apprentice = meApprentice ? me : to;
            if ("build".equals(action)) {
                if (master == apprentice || !apprentice.mentorId.isEmpty()) {
                    throw new Http.Fail("2301", "This user already has a master");
                }
                q.store.things.put("mentorAsk" + apprentice.id + "/" + master.id, o("from", me.id));
            } else if ("agree".equals(action)) {
                if (q.store.things.remove("mentorAsk" + apprentice.id + "/" + master.id) == null) {
                    throw new Http.Fail("2302", "No such request");
                }
                apprentice.mentorId = master.id;
                master.apprentices.add(apprentice.id);
            } else {
                q.store.things.remove("mentorAsk" + apprentice.id + "/" + master.id);
            }
            return o();
        });
        r.put("relation/reward/rule", q -> o("graduate_master", 500, "graduate_apprentice", 200));
        r.put("relation/list", q -> {
            Store.User u = q.user("user_id");
            List<String> ids = new ArrayList<>(u.apprentices);
            String type = "master";
            if (ids.isEmpty() && !u.mentorId.isEmpty()) {
                ids.add(u.mentorId);
                type = "apprentice";
            }
            List<Object> list = new ArrayList<>();
            for (String id : ids) {
                Store.User o = q.store.users.get(id);
                Store.User apprentice = type.equals("master") ? o : u;
                List<Object> rewards = new ArrayList<>();
                for (int lv : new int[]{10, 20, 30}) {
                    rewards.add(o("level", lv, "status", apprentice.level() >= lv ? "done" : "process"));
                }
                Map<String, Object> m = Views.brief(q.store, o);
                m.put("reward", rewards);
                list.add(m);
            }
            return o("user_level", u.level(), "type", type, "list", list);
        });
        // posts (dynamics)
        r.put("api/dynamic.publish", q -> {
            Store.User me = q.me();
            List<String> images = new ArrayList<>(q.files.values());
            if (q.s("text").isEmpty() && q.s("content").isEmpty() && images.isEmpty()) {
                throw new Http.Fail("1", "Write something first");
            }
            String id = q.store.nextId();
            q.store.things.put("dynamic" + id, o("dynamicID", id, "userID", me.id, "text", q.s("text", q.s("content")), "time",
                    System.currentTimeMillis(), "images", images, "likes", new ArrayList<String>(), "comments", new ArrayList<Object>(),
                    "hidden", new ArrayList<String>()));
            me.album.addAll(images);
            return o("msg", "Published", "dynamicID", id);
        });
        r.put("api/dynamic.list", q -> {
            Store.User me = q.me();
            List<Object> list = new ArrayList<>();
            List<String> keys = new ArrayList<>(q.store.things.keySet());
            java.util.Collections.reverse(keys);
            for (String k : keys) {
                Map<String, Object> d = q.store.things.get(k);
                if (k.startsWith("dynamic") && !((List<?>) d.get("hidden")).contains(me.id) && !me.black.contains(d.get("userID"))) {
                    list.add(dynamicView(q.store, d, me));
                }
            }
            return o("list", Http.page(list, q.page(0)));
        });
        r.put("api/dynamic.like", q -> {
            Map<String, Object> d = dynamic(q);
            @SuppressWarnings("unchecked") List<String> likes = (List<String>) d.get("likes");
            likes.remove(q.me().id);
            if (q.i("is_like", 1) == 1) {
                likes.add(q.me().id);
            }
            return o("likesCount", likes.size());
        });
        r.put("api/dynamic.comment", q -> {
            Map<String, Object> d = dynamic(q);
            Store.User me = q.me();
            if (q.s("content").isEmpty()) {
                throw new Http.Fail("1", "Write a comment first");
            }
            Map<String, Object> c = o("commentID", q.store.nextId(), "userID", me.id, "userName", me.nick, "content", q.s("content"));
            @SuppressWarnings("unchecked") List<Object> comments = (List<Object>) d.get("comments");
            comments.add(c);
            return c;
        });
        r.put("api/dynamic.comment.delete", q -> {
            Store.User me = q.me();
            for (Map<String, Object> d : q.store.things.values()) {
                if (d.containsKey("comments")) {
                    ((List<?>) d.get("comments")).removeIf(c -> q.s("commentID").equals(((Map<?, ?>) c).get("commentID"))
                            && (me.id.equals(((Map<?, ?>) c).get("userID")) || me.id.equals(d.get("userID"))));
                }
            }
            return o();
        });
        r.put("api/dynamic.delete", q -> {
            Map<String, Object> d = dynamic(q);
            if (!q.me().id.equals(d.get("userID"))) {
                throw new Http.Fail("1105", "Not your post");
            }
            q.store.things.remove("dynamic" + d.get("dynamicID"));
            return o();
        });
        r.put("api/dynamic.hide", q -> {
            @SuppressWarnings("unchecked") List<String> hidden = (List<String>) dynamic(q).get("hidden");
            hidden.add(q.me().id);
            return o();
        });
        // short videos
        r.put("api/video.upload", q -> {
            Store.User me = q.me();
            if (q.files.isEmpty()) {
                throw new Http.Fail("1", "No video");
            }
            String id = q.store.nextId();
            q.store.things.put("video" + id, o("videoId", id, "userId", me.id, "file", q.files.values().iterator().next(),
                    "time", System.currentTimeMillis(), "likes", new ArrayList<String>(), "watched", 0));
            return o("videoId", id);
        });
        r.put("api/video.recommend.list", q -> o("list", Http.page(videos(q, null, false), q.page(0))));
        r.put("api/video.like.list", q -> o("list", Http.page(videos(q, null, true), q.page(0))));
        r.put("api/user.video.list", q -> o("list", Http.page(videos(q, q.s("userId", q.me().id), false), q.page(0))));
        r.put("api/video.watched", q -> {
            Map<String, Object> v = video(q);
            v.put("watched", (Integer) v.get("watched") + 1);
            return o();
        });
        r.put("api/video.like", q -> {
            Map<String, Object> v = video(q);
            @SuppressWarnings("unchecked") List<String> likes = (List<String>) v.get("likes");
            likes.remove(q.me().id);
            if (q.i("isLike", 1) == 1) {
                likes.add(q.me().id);
            }
            return o("likesCount", String.valueOf(likes.size()), "isLike", likes.contains(q.me().id) ? 1 : 0);
        });
        r.put("api/video.delete", q -> {
            Map<String, Object> v = video(q);
            if (!q.me().id.equals(v.get("userId"))) {
                throw new Http.Fail("1105", "Not your video");
            }
            q.store.things.remove("video" + v.get("videoId"));
            return o();
        });
        // radio
        r.put("api/radio.home", q -> o("recommend", radios(q, null, null), "rank", radios(q, null, null), "type", radioTypes()));
        r.put("api/radio.rank.list", q -> o("list", radios(q, null, null)));
        r.put("api/radio.local.recommend.list", q -> o("list", radios(q, null, null)));
        r.put("api/radio.list.type", q -> o("list", radios(q, q.s("type"), null)));
        r.put("api/radio.list.country", q -> o("list", radios(q, null, q.s("countryId"))));
        r.put("api/radio.listener.list", q -> o("list", radios(q, q.s("radioTypeId"), null)));
        r.put("api/radio.listener.type", q -> o("list", radioTypes()));
        r.put("api/radio.list.id", q -> {
            List<String> ids = UserApi.ids(q.s("ids"));
            List<Object> list = new ArrayList<>();
            for (Object o : radios(q, null, null)) {
                if (ids.contains(((Map<?, ?>) o).get("radioId"))) {
                    list.add(o);
                }
            }
            return o("list", list);
        });
        r.put("api/radio.follow.list", q -> {
            List<Object> list = new ArrayList<>();
            for (Object o : radios(q, null, null)) {
                if (Boolean.TRUE.equals(((Map<?, ?>) o).get("follow"))) {
                    list.add(o);
                }
            }
            return o("list", list);
        });
        r.put("api/radio.search", q -> {
            List<Object> list = new ArrayList<>();
            for (Object o : radios(q, null, null)) {
                if (((String) ((Map<?, ?>) o).get("radioName")).toLowerCase().contains(q.s("text").toLowerCase())) {
                    list.add(o);
                }
            }
            return o("list", list, "rank", radios(q, null, null));
        });
        r.put("api/radio.country", q -> {
            List<Object> list = new ArrayList<>();
            for (String[] c : Store.COUNTRIES) {
                list.add(o("countryId", c[0], "countryName", c[1]));
            }
            return o("curCountryId", Store.COUNTRIES[0][0], "list", list);
        });
        r.put("api/radio.room.info", q -> {
            String[] radio = radio(q.s("radioId"));
            Store.User me = q.meOrNull();
            return o("radioId", radio[0], "radioName", radio[1], "radioImg", "radio/" + radio[0] + ".png", "radioContent", radio[1],
                    "follow", me != null && me.followRadios.contains(radio[0]), "radioListenerNum", String.valueOf(listeners(q.store, radio[0])),
                    "liveContent", radio[1], "radioReferral", radio[1], "followNum", String.valueOf(followers(q.store, radio[0])),
                    "recommendContent", "", "recommendAvatar", "", "background_image", "");
        });
        r.put("api/radio.room.info.list", q -> {
            List<String> list = new ArrayList<>();
            for (String[] radio : RADIOS) {
                list.add(radio[0]);
            }
            return o("list", list);
        });
        r.put("api/radio.follow", q -> {
            Store.User me = q.me();
            String id = radio(q.s("radioId"))[0];
            if (q.i("type", 1) == 1) {
                me.followRadios.add(id);
            } else {
                me.followRadios.remove(id);
            }
            return o();
        });
        r.put("api/radio.join", q -> radioPresence(q, true));
        r.put("api/radio.enter", q -> radioPresence(q, true));
        r.put("api/radio.leave", q -> radioPresence(q, false));
        // games
        r.put("api/game.list", q -> o("list", games()));
        r.put("api/hot.game", q -> o("list", games()));
        r.put("api/game.match", q -> {
            Store.User me = q.me();
            String key = "match" + q.s("id");
            if ("cancel".equals(q.s("type"))) {
                q.store.things.remove(key);
                return o();
            }
            Map<String, Object> waiting = q.store.things.get(key);
            if (waiting != null && !me.id.equals(waiting.get("user"))) {
                q.store.things.remove(key);
                return o("matched", waiting.get("user"));
            }
            q.store.things.put(key, o("user", me.id));
            return o("matched", "");
        });
        r.put("api/game.invite", q -> {
            Store.User me = q.me();
            Store.User other = q.user("inviteId");
            q.store.things.put("gameInvite" + me.id + "/" + other.id, o("game", q.s("id"), "type", q.s("type")));
            return o("time", 30000L);
        });
        r.put("api/game.result", q -> {
            q.store.things.put("gameResult" + q.store.nextId(), o("rid", q.s("rid"), "user", q.me().id, "mine", q.s("my_chengji"),
                    "other", q.s("fighter_chengji")));
            return o();
        });
        r.put("web/user/game.in.out.statistics", q -> o());
        // rob chat (accompany): a user posts an order, another takes it
        r.put("api/accompany.create", q -> {
            Store.User me = q.me();
            q.store.things.put("accompany" + me.id, o("id", me.id, "gender", q.s("gender"), "type", q.s("type"), "taken", ""));
            return o();
        });
        r.put("api/accompany.list", q -> {
            List<Object> list = new ArrayList<>();
            for (Map.Entry<String, Map<String, Object>> e : q.store.things.entrySet()) {
                Map<String, Object> a = e.getValue();
                if (e.getKey().startsWith("accompany") && "".equals(a.get("taken"))) {
                    Map<String, Object> m = Views.brief(q.store, q.store.users.get((String) a.get("id")));
                    m.put("type", a.get("type"));
                    list.add(m);
                }
            }
            return o("accompany", list);
        });
        r.put("api/accompany.rob", q -> {
            Store.User me = q.me();
            Map<String, Object> a = q.store.things.get("accompany" + q.s("type"));
            if (a == null || !"".equals(a.get("taken")) || me.id.equals(a.get("id"))) {
                throw new Http.Fail("2401", "This order is gone");
            }
            a.put("taken", me.id);
            List<Object> one = new ArrayList<>();
            one.add(Views.brief(q.store, q.store.users.get((String) a.get("id"))));
            return o("accompany", one);
        });
        r.put("api/accompany.heartbeat", q -> o());
        r.put("api/accompany.ending", q -> {
            q.store.things.remove("accompany" + q.me().id);
            return o();
        });
    }

    static Object radioPresence(Http q, boolean in) {
        Store.User me = q.me();
        String id = radio(q.s("radioId"))[0];
        if (in) {
            q.store.things.put("listen" + me.id, o("radio", id));
        } else {
            q.store.things.remove("listen" + me.id);
        }
        return o("radioListenerNum", String.valueOf(listeners(q.store, id)));
    }

    static String[] radio(String id) {
        for (String[] radio : RADIOS) {
            if (radio[0].equals(id)) {
                return radio;
            }
        }
        throw new Http.Fail("2501", "No such radio");
    }

    static int listeners(Store store, String id) {
        int n = 0;
        for (Map.Entry<String, Map<String, Object>> e : store.things.entrySet()) {
            if (e.getKey().startsWith("listen") && id.equals(e.getValue().get("radio"))) {
                n++;
            }
        }
        return n;
    }

    static int followers(Store store, String id) {
        int n = 0;
        for (Store.User u : store.users.values()) {
            n += u.followRadios.contains(id) ? 1 : 0;
        }
        return n;
    }

    static List<Object> radios(Http q, String type, String country) {
        Store.User me = q.meOrNull();
        List<Object> list = new ArrayList<>();
        for (String[] radio : RADIOS) {
            if ((type == null || type.isEmpty() || type.equals(radio[2])) && (country == null || country.isEmpty() || country.equals(radio[3]))) {
                list.add(o("radioId", radio[0], "radioImg", "radio/" + radio[0] + ".png", "radioName", radio[1],
                        "radioOnlineNum", String.valueOf(listeners(q.store, radio[0])), "radioListenerNum", String.valueOf(listeners(q.store, radio[0])),
                        "liveContent", radio[1], "radioContent", radio[1], "follow", me != null && me.followRadios.contains(radio[0])));
            }
        }
        return list;
    }

    static List<Object> radioTypes() {
        List<Object> list = new ArrayList<>();
        for (String[] t : RADIO_TYPES) {
            list.add(o("radioTypeId", t[0], "radioTypeName", t[1], "radioTypeImg", "radio/type_" + t[0] + ".png"));
        }
        return list;
    }

    static List<Object> games() {
        List<Object> list = new ArrayList<>();
        for (String[] g : GAMES) {
            list.add(o("gameId", g[0], "gameName", g[1], "gamePicUrl", "game/" + g[0] + ".png", "gameUrl", "h5/game" + g[0] + ".html"));
        }
        return list;
    }

    static Map<String, Object> dynamic(Http q) {
        Map<String, Object> d = q.store.things.get("dynamic" + q.s("dynamicID"));
        if (d == null) {
            throw new Http.Fail("2601", "No such post");
        }
        return d;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> dynamicView(Store store, Map<String, Object> d, Store.User me) {
        Store.User u = store.users.get((String) d.get("userID"));
        List<Object> likes = new ArrayList<>();
        for (String id : (List<String>) d.get("likes")) {
            Store.User l = store.users.get(id);
            likes.add(o("userID", id, "userName", l == null ? "" : l.nick));
        }
        return o("dynamicID", d.get("dynamicID"), "userID", u.id, "userName", u.nick, "avatar", u.avatar, "age", u.age(),
                "gender", u.gender, "specialNum", u.specialNum, "text", d.get("text"), "time", d.get("time"), "vip", u.vip(),
                "like", ((List<String>) d.get("likes")).contains(me.id), "images", d.get("images"), "likes", likes,
                "comments", d.get("comments"));
    }

    static Map<String, Object> video(Http q) {
        Map<String, Object> v = q.store.things.get("video" + q.s("videoId"));
        if (v == null) {
            throw new Http.Fail("2701", "No such video");
        }
        return v;
    }

    @SuppressWarnings("unchecked")
    static List<Object> videos(Http q, String userId, boolean liked) {
        Store.User me = q.me();
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> e : q.store.things.entrySet()) {
            Map<String, Object> v = e.getValue();
            List<String> likes = (List<String>) v.get("likes");
            if (e.getKey().startsWith("video") && (userId == null || userId.equals(v.get("userId"))) && (!liked || likes.contains(me.id))) {
                Store.User u = q.store.users.get((String) v.get("userId"));
                list.add(o("videoId", v.get("videoId"), "userId", v.get("userId"), "likesCount", String.valueOf(likes.size()),
                        "like", likes.contains(me.id), "videoUrl", v.get("file"), "cover", v.get("file"), "nickName", u.nick,
                        "avatar", u.avatar));
            }
        }
        java.util.Collections.reverse(list);
        return list;
    }

    // ---------- settings, home extras and events ----------
    static void registerMisc(Map<String, Http.Handler> r) {
        r.put("api/sys.config", q -> o("client", "android", "gift", "2", "google", "2", "chatroomLock", "2", "video", "1", "audio", "1",
                "recharge", "2", "withdraw", "1", "lottery", "2", "red_envelope", "2", "member", "2", "chatlive", "2", "iap", "2",
                "isOpenLawLessCheck", "0", "isEnableZegoKick", "1", "activityAlert", "1", "chatroomBackRun", "2",
                "intelligentCustomerService", "1", "accompany", o("heartbeat", 30)));
        r.put("api/banner", q -> {
            List<Object> list = new ArrayList<>();
            long now = System.currentTimeMillis();
            for (Object[] b : Store.BANNERS) {
                list.add(o("id", b[0], "title", b[1], "content", b[1], "image_url", "banner/" + b[0] + ".png", "thumbnail", "banner/" + b[0] + ".png",
                        "action_url", b[2], "share_url", b[2], "begin_time", String.valueOf(now - Store.DAY), "end_time", String.valueOf(now + 30 * Store.DAY)));
            }
            return o("banner", list);
        });
        r.put("api/update", q -> o("update", "false", "version", q.s("version"), "info", ""));
        r.put("api/effect.images", q -> o("launch", new ArrayList<>(), "update_time", "0"));
        r.put("api/event.record", q -> {
            q.store.things.put("event" + q.store.nextId(), o("name", q.s("name"), "time", q.s("time"), "code", q.s("code"), "msg", q.s("msg")));
            return o();
        });
        r.put("api/user.upmic.time", q -> o("list", Http.page(Views.briefs(q.store, onMic(q.store)), q.page(0))));
        r.put("api/user.list.online", q -> {
            List<String> ids = new ArrayList<>();
            for (Store.User u : q.store.users.values()) {
                if (u.online && u.visible) {
                    ids.add(u.id);
                }
            }
            return o("list", Http.page(Views.briefs(q.store, ids), q.page(0)));
        });
        r.put("api/invite/user.batch", q -> o("users", search(q)));
        r.put("api/invite/user.head", q -> o("users", Views.briefs(q.store, UserApi.ids(q.s("user_ids")))));
        r.put("clan/share.list", q -> {
            Store.User me = q.me();
            List<Object> list = new ArrayList<>();
            for (String id : me.friends) {
                Store.User u = q.store.users.get(id);
                list.add(o("userId", u.id, "name", u.nick, "avatar", u.avatar, "gender", u.gender, "age", u.age(), "level", u.level(),
                        "specialNum", u.specialNum, "isFriend", true));
            }
            return o("shareTitle", "Wala", "shareMsg", "Join my room on Wala", "shareUrl", "h5/invite.html?code=" + me.inviteCode,
                    "thumbNailImage", me.avatar, "list", list);
        });
        r.put("clan/share.send", q -> {
            Store.User me = q.me();
            q.store.things.put("share" + q.store.nextId(), o("from", me.id, "clan", q.s("clanId"), "to", q.s("userIds"), "msg", q.s("txtMsg")));
            Store.Clan c = q.clan("clanId");
            for (String id : UserApi.ids(q.s("userIds"))) { // as the app's ChatShareMessage ("SPD:ChatShare") carries it
                io.rong.imlib.RongIMClient.getInstance().push(me.id, id, "SPD:ChatShare", Main.GSON.toJson(
                        o("clanId", c.id, "title", c.name, "avatar", c.avatar)));
            }
            return o();
        });
        r.put("clan/search", q -> {
            for (Store.Clan c : q.store.clans.values()) {
                if (c.nickId.equals(q.s("nick_id")) || c.id.equals(q.s("nick_id"))) {
                    Map<String, Object> clan = Views.clan(q.store, c, q.meOrNull());
                    Store.User chief = q.store.users.get(c.chief);
                    if (chief != null) {
                        clan.put("chiefs", ClanApi.member(q.store, c, chief, 0));
                    }
                    return o("clan", clan);
                }
            }
            throw new Http.Fail("2002", "No such room");
        });
        r.put("api/page.record", q -> {
            q.store.things.put("page" + q.store.nextId(), o("page", q.s("page"), "begin", q.s("begin_time"), "content", q.s("content")));
            return o();
        });
        r.put("api/agency.recharge", q -> {
            q.me();
            return Http.top("data", o("recharge_sum", "0", "award_sum", "0", "list", new ArrayList<>()));
        });
        r.put("api/effect.image", q -> {
            String id = q.s("_id");
            List<String> frames = new ArrayList<>();
            for (int i = 0; i < 3; i++) {
                frames.add("effect/" + q.s("type") + "/" + id + "/" + i + ".png");
            }
            return o(id, frames, "last_update", "0");
        });
        r.put("api/notice", q -> {
            q.me();
            return o("list", new ArrayList<>());
        });
        r.put("api/zego.state", q -> o("state", "on"));
        r.put("api/verify.zhima", q -> {
            throw new Http.Fail("1503", "Identity verification is not available");
        });
        r.put("api/verify.zhima.check", q -> {
            throw new Http.Fail("1503", "Identity verification is not available");
        });
        r.put("api/av.payment", q -> {
            q.me();
            throw new Http.Fail("1501", "The payment was not completed");
        });
        r.put("api/answer.status", q -> {
            q.store.things.put("answer" + q.me().id, o("status", q.s("status")));
            return o();
        });
        r.put("api/mentor", q -> {
            Store.User u = q.user("user_id");
            List<String> ids = new ArrayList<>(u.apprentices);
            if (!u.mentorId.isEmpty()) {
                ids.add(0, u.mentorId);
            }
            return o("list", Views.briefs(q.store, ids));
        });
        r.put("api/group.call.text", q -> o("text", "Come and join my room!"));
        r.put("api/group.call", q -> {
            q.store.things.put("groupcall" + q.store.nextId(), o("user", q.me().id, "text", q.s("text")));
            return o();
        });
        r.put("api/invite/user.list", q -> o("users", Http.page(Views.briefs(q.store, ClanApi.usersByLevel(q.store)), q.page(0))));
        r.put("api/invite/hot", q -> o("users", Http.page(Views.briefs(q.store,
                Store.ranked(q.store.giftTotals("to", 0, Long.MAX_VALUE, null))), q.page(0))));
        r.put("api/invite/newest", q -> {
            List<String> ids = new ArrayList<>(q.store.users.keySet());
            java.util.Collections.reverse(ids);
            return o("users", Http.page(Views.briefs(q.store, ids), q.page(0)));
        });
        r.put("api/invite/free.user", q -> {
            List<String> ids = new ArrayList<>();
            for (Store.User u : q.store.users.values()) {
                if (u.online && u.visible) {
                    ids.add(u.id);
                }
            }
            return o("users", Http.page(Views.briefs(q.store, ids), q.page(0)));
        });
        r.put("api/invite/call.list", q -> {
            Store.User me = q.me();
            List<Object> list = new ArrayList<>();
            for (Map.Entry<String, Map<String, Object>> e : q.store.things.entrySet()) {
                if (e.getKey().startsWith("call") && me.id.equals(e.getValue().get("user"))) {
                    list.add(e.getValue());
                }
            }
            return o("list", list);
        });
        r.put("api/invite/send", q -> {
            Store.User me = q.me();
            Store.User to = q.user("user_id");
            q.store.things.put("callInvite" + q.store.nextId(), o("from", me.id, "to", to.id));
            return o();
        });
        r.put("api/invite/unlock", q -> {
            Store.User me = q.me();
            me.black.remove(q.s("user_id"));
            return o();
        });
        r.put("api/call.count", q -> {
            q.store.things.put("call" + q.store.nextId(), o("user", q.me().id, "type", q.s("type"), "status", q.s("status"), "sec", q.s("sec")));
            return o();
        });
    }

    static List<String> onMic(Store store) {
        List<String> ids = new ArrayList<>();
        for (Store.Clan c : store.clans.values()) {
            for (String id : c.mic) {
                if (id != null && !ids.contains(id)) {
                    ids.add(id);
                }
            }
        }
        return ids;
    }

    /** Users by id, special ID or part of the nickname (is_special=1 searches special IDs only). */
    static List<Object> search(Http q) {
        List<String> keys = UserApi.ids(q.s("user_ids"));
        boolean special = "1".equals(q.s("is_special")) || "true".equals(q.s("is_special"));
        List<String> found = new ArrayList<>();
        for (String k : keys) {
            for (Store.User u : q.store.users.values()) {
                boolean hit = special ? k.equals(u.specialNum)
                        : k.equals(u.id) || k.equals(u.specialNum) || u.nick.toLowerCase().contains(k.toLowerCase());
                if (hit && !found.contains(u.id)) {
                    found.add(u.id);
                }
            }
        }
        return Views.briefs(q.store, found);
    }
}
